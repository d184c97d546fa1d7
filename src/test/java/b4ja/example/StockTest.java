/*
 * Exercises the purchasing, stock-count, transfer, manufacturing and pricing forms end to end
 * through their live JavaFX views, with the database as the judge. Each test seeds or resets rows
 * with App.exec, opens a form from a menu button, and drives it with the helpers at the bottom.
 * Those helpers fire keys, select cells, answer lookups and open documents from the list. Results
 * are then read back with App.scalar, or from the PDF and XLS files the forms write. start()
 * creates the shared supplier SUP and items 97301 and 97302 once; later tests change their
 * category, stock levels and price rows, so each test resets what it relies on. Any step that
 * raises a modal window runs through later or App.clickLater, so the test thread stays free to
 * answer it with App.answer, pick or App.input.
 */
package b4ja.example;

import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Window;
import javafx.application.Platform;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Purchasing, stock and pricing forms opened from main's menus, worked through their views as the user does. */
@SuppressWarnings("unchecked")
class StockTest {
    /**
     * Description of the shared supplier; its "ST " prefix lets start() clear every leftover test
     * supplier with one like pattern.
     */
    static final String SUP = "ST Supplier";

    @BeforeAll
    static void start() throws Exception {
        // Logs in before any data or menu call, since every test opens forms of the running
        // program.
        App.login();
        // a supplier and two items of the main shop whose code (Barcode) is their id, as the posting queries join
        App.exec("delete from clsuppliers where Description like 'ST %'");
        App.exec("insert into clsuppliers (Description, Code) values (?, ?)", SUP, "ST1");
        // Both item tables are cleared for the fixed ids, so the inserts below, which give
        // explicit ids and codes, do not collide with rows from an earlier run.
        App.exec("delete from clinventory where id in (97301, 97302)");
        App.exec("delete from clinventoryshop where InventoryCode in ('97301', '97302')");
        // Two passes: i = 1 makes id 97301 "ST Apples" and i = 2 makes 97302 "ST Pears", each with
        // cost 10, VAT 15 and SUP as preferred supplier.
        for (int i = 1; i <= 2; i++) {
            App.exec("insert into clinventory (id, Barcode, Description, PurchaseUnit, DefaultUnit, VatRate, CurrentCost, PreferedSupplier) values (?, ?, ?, 'EA', 'EA', 15, 10, ?)",
                    97300 + i, String.valueOf(97300 + i), i == 1 ? "ST Apples" : "ST Pears", App.scalar("select id from clsuppliers where Description = ?", SUP));
            // Each item starts in shop '1' with stock 2 against a minimum of 5 and a reorder
            // quantity of 10, below its minimum, which the order tests build on.
            App.exec("insert into clinventoryshop (InventoryCode, ShopCode, CurrentStock, MinQuant, ReOrderQuant, AverageCost, LastCost, TypeOfInventory) values (?, '1', 2, 5, 10, 10, 10, 'Traditional Inventory')",
                    String.valueOf(97300 + i));
        }
    }

    /** A dialog an earlier test left open would take this test's answers. */
    @BeforeEach
    void noLeftDialogs() throws Exception {
        App.closeLeftDialogs();
    }

    /** An account for each ledger category the postings use, where there is none yet, and the EA-to-EA unit factor. */
    static void ledgers(String... cats) throws Exception {
        for (String c : cats)
            if ("0".equals(App.scalar("select count(*) from claccounts where FinancialCat = ?", c)))
                App.exec("insert into claccounts (Code, Description, FinancialCat) values (?, ?, ?)", "ST" + c, "ST " + c, c);
        // The factor of 1 from EA to EA is what the postings use when purchase and default units
        // are both EA, as on both seeded items.
        if ("0".equals(App.scalar("select count(*) from clconversionfactors where UnitFrom = 'EA' and UnitTo = 'EA'")))
            App.exec("insert into clconversionfactors (CFactor, UnitFrom, UnitTo) values (1, 'EA', 'EA')");
    }

    @Test
    void deliveryWithTwoLinesPostsStockAndLedgers() throws Exception {
        ledgers("Inventory", "Vat", "Suppliers");
        App.menu("btnDeliveries");
        App.click("btnadd");
        // The reference is read from the new document's field at once, because it is the only key
        // later used to find its postings.
        String ref = App.<TextInputControl>view("reference").getText();
        // Processing before a supplier is chosen must show exactly this error message, and the
        // document is left unprocessed.
        process("Please select a Supplier");
        // Releasing the backquote key on the supplier field opens the supplier lookup; it runs on
        // its own thread so pick can answer the modal window.
        later(() -> key("suppliername", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Suppliers", SUP);
        // 4 @ 4.00 and 24 @ 2.00 with 15% VAT: the unit cost typed over the item's average cost
        for (String[] l : new String[][] {{"ST Apples", "4", "4"}, {"ST Pears", "24", "2"}}) {
            // Insert acts on the key release on this form; the quantity is column 2 of the new
            // last row.
            line(KeyEvent.KEY_RELEASED, 2, l[0], l[1]);
            // Column 4 of the line just added holds the unit cost, which the next input types
            // over.
            cell("tbllines", App.rows("tbllines").size() - 1, 4);
            later(() -> key("tbllines", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
            App.input("Input", l[2]);
        }
        // a line left blank is dropped on save
        key("tbllines", KeyCode.INSERT, KeyEvent.KEY_RELEASED);
        // Saving is what drops the blank line added by Insert, so the row count must be back to
        // two afterwards.
        App.click("btnsave");
        assertEquals(2, App.rows("tbllines").size());
        // The process button raises a confirm dialog, so it is clicked on another thread and the
        // test answers OK.
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("1", App.scalar("select Processed from tbldeliveries where Reference = ?", ref));
        // Stock movements for the delivery must total 4 + 24 = 28.
        assertEquals("28", App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = ? and TypeOfTrans = 'Delivery'", ref));
        assertEquals("73.6000 73.6000", App.scalar("select concat(sum(dramount), ' ', sum(cramount)) from claccountstransactions where SourceDocRef = ?", ref));
        // Posting the delivery writes exactly one supplier transaction for the whole document, not
        // one per line.
        assertEquals("1", App.scalar("select count(*) from clsuppliertransactions where SourceDocRef = ?", ref));
    }

    @Test
    void returnCopiesDeliveryLinesAndPostsNegativeStock() throws Exception {
        ledgers("Inventory", "Vat", "Suppliers");
        String sup = App.scalar("select id from clsuppliers where Description = ?", SUP);
        // A processed delivery STDEL1 from the test supplier is seeded, so the return form can
        // offer it as the delivery to return against.
        App.exec("delete from tbldeliveries where Reference = 'STDEL1'");
        App.exec("insert into tbldeliveries (Reference, Supplier, SupplierName, Processed, shopid, userid, DeliveryDate) values ('STDEL1', ?, ?, 1, 1, 1, now())", sup, SUP);
        String del = App.scalar("select id from tbldeliveries where Reference = 'STDEL1'");
        // Line quantities are i + 1, that is 2 for Apples and 3 for Pears, which is where the -5
        // checked after processing comes from.
        for (int i = 1; i <= 2; i++)
            App.exec("insert into tbldeliverylines (Deliveryid, StockId, Description, AmountDelivered, DeliveryUnit, exclPrice, inculPrice, VatAmount, vatrate, uCostExcl, uCostIncl) values (?, ?, 'ST line', ?, 'EA', 20, 23, 3, 15, 10, 11.5)",
                    del, 97300 + i, i + 1);
        // STRETA is a second return with no reason, used below to check that saving it does not
        // pick up this return's reason.
        App.exec("delete from tblstockreturns where Reference = 'STRETA'");
        App.exec("insert into tblstockreturns (Reference, Supplier, shopid, userid, F_Date) values ('STRETA', ?, 1, 1, now())", sup);
        App.menu("btnReturnToSuppliers");
        App.click("btnadd");
        String ref = App.<TextInputControl>view("reference").getText();
        process("Please select a Supplier");
        later(() -> key("suppliername", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Suppliers", SUP);
        // The delivery lookup opened from DeliveryRef is answered as a window titled "Suppliers",
        // the same title as the supplier lookup.
        later(() -> key("DeliveryRef", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Suppliers", "STDEL1");
        // Adding lines copies the chosen delivery's two lines onto the return.
        App.click("btnaddlines");
        assertEquals(2, App.rows("tbllines").size());
        App.type("reasongiven", "Damaged");
        App.click("btnsave");
        // a return with no reason, picked after this one and saved untouched, keeps no reason
        App.type("txtfind", "STRETA");
        App.click("btnsave");
        // The reason typed on the first return must not leak into STRETA when STRETA is shown and
        // saved without changes.
        assertEquals(null, App.scalar("select ReasonGiven from tblstockreturns where Reference = 'STRETA'"));
        App.type("txtfind", ref);
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        // Returning both copied lines issues -(2 + 3) = -5 units under the return's reference.
        assertEquals("-5", App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = ?", ref));
        assertEquals("1", App.scalar("select Processed from tblstockreturns where Reference = ?", ref));
    }

    @Test
    void stockCountBySupplierPostsVariances() throws Exception {
        ledgers("Inventory", "InventoryVariance");
        App.menu("btnStockAdjustmentsBySupplier");
        App.click("btnadd");
        // The document just added is taken as the newest adjustment of user 1, the user the seeded
        // rows also carry; its reference is then read from that row.
        String id = App.scalar("select max(id) from tblstockadjustments where userid = 1");
        String ref = App.scalar("select Reference from tblstockadjustments where id = ?", id);
        // The new count is found in the list and clicked open, as the user does, before the
        // supplier filter is typed.
        open(ref);
        // ST1 is the supplier code seeded in start(); adding lines then lists both items of that
        // supplier.
        App.type("supplier", "ST1");
        App.click("btnaddlines");
        assertEquals(2, App.rows("tbldr").size());
        // Counts of 7 and 1 are typed into column 1 of the two lines, 8 in all, which the expected
        // movement total uses.
        cell("tbldr", 0, 1);
        key("tbldr", KeyCode.DIGIT7, KeyEvent.KEY_RELEASED);
        cell("tbldr", 1, 1);
        key("tbldr", KeyCode.DIGIT1, KeyEvent.KEY_RELEASED);
        App.click("btnsave");
        // The start time is set a second back, so a report file stamped within the same coarse
        // second still counts as new.
        long t = System.currentTimeMillis() - 1000;
        App.click("btnprintcountsheets");
        assertTrue(printedSince(t, "Stock Count List", "ST Apples"));
        t = System.currentTimeMillis() - 1000;
        App.click("btnprintvariance");
        assertTrue(printedSince(t, "Stock Count Variance", "ST Pears"));
        // The system quantities are read before processing, because the movements must equal the
        // counted 8 less their sum.
        int system = Integer.parseInt(App.scalar("select cast(sum(SystemOriginal) as signed) from tblstockadjustmentslines where AdjustmentID = ?", id));
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals(String.valueOf(8 - system), App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = ?", ref));
        assertEquals("1", App.scalar("select Processed from tblstockadjustments where id = ?", id));
    }

    @Test
    void wasteWithTwoLinesWritesOffStock() throws Exception {
        ledgers("Inventory", "WasteAccount");
        // The waste account in tblversion is only filled when it is empty, so a value already
        // configured is left as it was.
        App.exec("update tblversion set WasteAccount = (select Code from claccounts where FinancialCat = 'WasteAccount' limit 1) where WasteAccount is null or WasteAccount = ''");
        App.menu("btnWaste");
        App.click("btnadd");
        String ref = last("tblwaste");
        // the quantity is edited from its own column (Quant, the fourth one shown)
        line(KeyEvent.KEY_PRESSED, 4, "ST Apples", "2");
        line(KeyEvent.KEY_PRESSED, 4, "ST Pears", "1");
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        // Writing off 2 + 1 units must post -3 under the waste reference.
        assertEquals("-3", App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = ?", ref));
        assertEquals("1", App.scalar("select Processed from tblwaste where Reference = ?", ref));
    }

    @Test
    void manufactureConsumesRecipeAndAddsItem() throws Exception {
        ledgers("Inventory");
        // The manufactured item 97303 and its recipe are rebuilt each run, so quantities from an
        // earlier run cannot add to the totals.
        App.exec("delete from clinventory where id = 97303");
        App.exec("delete from clinventoryshop where InventoryCode = '97303'");
        App.exec("delete from clinventoryconstruction where Stockid = 97303");
        App.exec("insert into clinventory (id, Barcode, Description, PurchaseUnit, DefaultUnit, VatRate) values (97303, '97303', 'ST Jam', 'EA', 'EA', 15)");
        App.exec("insert into clinventoryshop (InventoryCode, ShopCode, CurrentStock, AverageCost, TypeOfInventory) values ('97303', '1', 0, 0, 'Manufactured Inventory')");
        // The recipe uses 1 of 97301 and 2 of 97302 for each unit made.
        for (int i = 1; i <= 2; i++)
            App.exec("insert into clinventoryconstruction (Stockid, StockUsedID, Quantity, UnitOfMeasure, Description) values (97303, ?, ?, 'EA', 'ST part')", 97300 + i, i);
        App.menu("btnManufac");
        App.click("btnadd");
        String ref = last("tblmanufacture");
        // processing with no item chosen is refused
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        // After the confirm, the refusal comes as an Error dialog, which must be closed before
        // anything else is done.
        App.answer("Error", "btnok");
        assertEquals("0", App.scalar("select count(*) from clstockmovements where RefNumber = ?", ref));
        later(() -> key("description", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Stock Items", "ST Jam");
        // Picking the item fills the lines from its two recipe rows.
        assertEquals(2, App.rows("tbllines").size());
        App.type("quant", "2");
        long t = System.currentTimeMillis() - 1000;
        App.click("btnprint");
        assertTrue(printedSince(t, "Manufacture", ref, "ST Jam"));
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        // Making 2 units adds 2 of ST Jam to stock.
        assertEquals("2", App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = ? and StockCode = '97303'", ref));
        // The parts used are 2 × 1 + 2 × 2 = 6 units, posted as -6 across items other than the one
        // made.
        assertEquals("-6", App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = ? and StockCode <> '97303'", ref));
    }

    @Test
    void specialStockCountNeedsVarianceAccountAndPostsVariances() throws Exception {
        ledgers("Inventory");
        // The category, variance account and its ledger account are each added only when missing,
        // so reruns reuse them.
        if ("0".equals(App.scalar("select count(*) from clinventorycategories where Code = 'STCAT'")))
            App.exec("insert into clinventorycategories (Code, Description) values ('STCAT', 'ST category')");
        // Both fixture items are put into STCAT, so adding lines by that category lists exactly
        // them.
        App.exec("update clinventory set fGroup = (select id from clinventorycategories where Code = 'STCAT' limit 1) where id in (97301, 97302)");
        if ("0".equals(App.scalar("select count(*) from clvarianceaccounts where Description = 'ST Variance'"))) {
            App.exec("insert into clvarianceaccounts (Description) values ('ST Variance')");
            App.exec("insert into claccounts (Code, Description, FinancialCat) values ('STVAR', 'ST Variance', 'Expenses')");
        }
        App.menu("btnSpecialStockAdjustments");
        App.click("btnadd");
        String ref = last("tblstockadjustments");
        App.type("inventorycategory", "STCAT");
        App.click("btnaddlines");
        assertEquals(2, App.rows("tbldr").size());
        cell("tbldr", 0, 1);
        // Only the first line is counted, at 9; the expected total below takes 9 less the system
        // quantity of both lines, so the uncounted line counts as zero.
        key("tbldr", KeyCode.DIGIT9, KeyEvent.KEY_RELEASED);
        App.click("btnsave");
        // processing without a variance account is refused
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        App.answer("Error", "btnok");
        later(() -> key("VarianceAccount", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        // Choosing the variance account through its lookup is what lets the second attempt to
        // process go through.
        pick("Account", "ST Variance");
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        // The system quantities are read through the adjustment's reference, since this test has
        // no id of the document.
        String system = App.scalar("select cast(sum(SystemOriginal) as signed) from tblstockadjustmentslines where AdjustmentID = (select id from tblstockadjustments where Reference = ?)", ref);
        assertEquals(String.valueOf(9 - Integer.parseInt(system)), App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = ?", ref));
    }

    /** An item of category STCAT2 whose code (Barcode) is not its id, with movements of 4 in the main shop; returns the category. */
    static String countedItem() throws Exception {
        if ("0".equals(App.scalar("select count(*) from clinventorycategories where Code = 'STCAT2'")))
            App.exec("insert into clinventorycategories (Code, Description) values ('STCAT2', 'ST category 2')");
        App.exec("delete from clinventory where id = 97305");
        App.exec("delete from clinventoryshop where InventoryCode = '97305'");
        App.exec("delete from clstockmovements where StockCode = '97305'");
        // Its Barcode ST-PLUMS differs from its id 97305, while its movement below carries the id
        // as StockCode, so only a lookup by id finds the movement.
        App.exec("insert into clinventory (id, Barcode, Description, PurchaseUnit, DefaultUnit, VatRate, fGroup) values (97305, 'ST-PLUMS', 'ST Plums', 'EA', 'EA', 15, (select id from clinventorycategories where Code = 'STCAT2' limit 1))");
        App.exec("insert into clinventoryshop (InventoryCode, ShopCode, CurrentStock, AverageCost, TypeOfInventory) values ('97305', '1', 4, 10, 'Traditional Inventory')");
        // A single movement of 4 under STPLUMS matches the CurrentStock of 4 in the shop row.
        App.exec("insert into clstockmovements (f_date, pending, userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity) values (now(), 1, 1, '97305', '1', 'Delivery', 'STPLUMS', 4)");
        return "STCAT2";
    }

    /** On an added count: lists the lines of category cat, counts 9 on the first and saves. */
    static void countNineAndSave(String cat) throws Exception {
        // Typing the category and adding lines lists that category's items; the 9 goes into column
        // 1 of the first line.
        App.type("inventorycategory", cat);
        App.click("btnaddlines");
        cell("tbldr", 0, 1);
        key("tbldr", KeyCode.DIGIT9, KeyEvent.KEY_RELEASED);
        App.click("btnsave");
    }

    @Test
    void specialStockCountVarianceIsAgainstItsMovements() throws Exception {
        ledgers("Inventory");
        String cat = countedItem();
        App.menu("btnSpecialStockAdjustments");
        App.click("btnadd");
        String ref = last("tblstockadjustments");
        countNineAndSave(cat);
        // Variance 9 counted less 4 in movements gives 5; a count that found no movements for the
        // item would give 9 instead.
        assertEquals("5", App.scalar("select cast(TotalDif as signed) from tblstockadjustmentslines where AdjustmentID = (select id from tblstockadjustments where Reference = ?)", ref));
    }

    @Test
    void transferOutIssuesStock() throws Exception {
        ledgers("Inventory", "InterShopTransfers");
        // Branch STB is added once and used as the transfer's destination.
        if ("0".equals(App.scalar("select count(*) from clshops where Code = 'STB'")))
            App.exec("insert into clshops (Code, description) values ('STB', 'ST Branch')");
        // the lines offer the items the destination shop stocks
        String shop = App.scalar("select id from clshops where Code = 'STB'");
        // The destination's rows for both items are rebuilt at stock 0, so the line lookup can
        // offer them.
        App.exec("delete from clinventoryshop where ShopCode = ? and InventoryCode in ('97301', '97302')", shop);
        for (int i = 1; i <= 2; i++)
            App.exec("insert into clinventoryshop (InventoryCode, ShopCode, CurrentStock, AverageCost, TypeOfInventory) values (?, ?, 0, 10, 'Traditional Inventory')", String.valueOf(97300 + i), shop);
        App.menu("btnTransfersOut");
        App.click("btnadd");
        String ref = last("tbltransfers");
        // Without a destination shop, processing is refused with this message and nothing is
        // posted.
        process("Please select a Destination Shop");
        assertEquals("0", App.scalar("select count(*) from clstockmovements where RefNumber = ?", ref));
        later(() -> key("shopname", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Shops", "ST Branch");
        // Insert on key press, quantity in column 4: 2 Apples and 3 Pears leave the main shop as
        // -5.
        line(KeyEvent.KEY_PRESSED, 4, "ST Apples", "2");
        line(KeyEvent.KEY_PRESSED, 4, "ST Pears", "3");
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("-5", App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = ?", ref));
        // The form marks an issued transfer with Processed 4, the same value incomingTransfer
        // seeds for a transfer waiting to be received.
        assertEquals("4", App.scalar("select Processed from tbltransfers where Reference = ?", ref));
    }

    @Test
    void transferOutKeepsTheDateInItsDateBox() throws Exception {
        App.menu("btnTransfersOut");
        App.click("btnadd");
        String ref = last("tbltransfers");
        // The date typed into f_date must reach TransferDate unchanged on save.
        App.type("f_date", "2026-01-15");
        App.click("btnsave");
        assertEquals("2026-01-15", App.scalar("select TransferDate from tbltransfers where Reference = ?", ref));
    }

    @Test
    void orderCreateLinesOrdersOnlyItemsBelowMinimum() throws Exception {
        // Apples sit below minimum (2 < 5) and Pears above it (8 ≥ 5), so only Apples should be
        // ordered.
        App.exec("update clinventoryshop set CurrentStock = 2, MinQuant = 5, ReOrderQuant = 10 where ShopCode = '1' and InventoryCode = '97301'");
        App.exec("update clinventoryshop set CurrentStock = 8, MinQuant = 5, ReOrderQuant = 10 where ShopCode = '1' and InventoryCode = '97302'");
        String id = orderWithCreatedLines();
        // The expected 8 matches the reorder quantity 10 less the stock of 2; group_concat of a
        // single line leaves no separator.
        assertEquals("97301:8", App.scalar("select group_concat(concat(stockid, ':', cast(quantity as signed))) from tblorderslines where orderid = ?", id));
    }

    /** A new order for the test supplier, its lines created from the items below their minimum. */
    private static String orderWithCreatedLines() throws Exception {
        App.menu("btnOrders");
        App.click("btnadd");
        // _csid is read right after the add, before any other document can be opened on the form.
        String id = main._fm_orders._csid;
        later(() -> key("suppliername", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Suppliers", SUP);
        App.click("btncreatelines");
        return id;
    }

    @Test
    void orderBestPriceLowersOnlyDearerLines() throws Exception {
        // Called with no categories, this only makes sure of the EA-to-EA factor.
        ledgers();
        // Both items are set below minimum, so each gets a line of 8, with last costs of 6 for
        // Apples and 12 for Pears against an average of 10.
        App.exec("update clinventoryshop set CurrentStock = 2, MinQuant = 5, ReOrderQuant = 10, AverageCost = 10, LastCost = case InventoryCode when '97301' then 6 else 12 end where ShopCode = '1' and InventoryCode in ('97301', '97302')");
        String id = orderWithCreatedLines();
        App.click("btncheckforbestprice");
        // Worked lines: Apples at 6.00 × 8 = 48.00 and Pears at 10.00 × 8 = 80.00, ordered by
        // stockid so the string is stable.
        assertEquals("97301:6.00:48.00,97302:10.00:80.00", App.scalar("select group_concat(concat(stockid, ':', format(uCostExcl, 2), ':', format(exclPrice, 2)) order by stockid) from tblorderslines where orderid = ?", id));
    }

    @Test
    void orderDeleteAsksFirst() throws Exception {
        App.menu("btnOrders");
        App.click("btnadd");
        String id = main._fm_orders._csid;
        App.clickLater("btndelete");
        // Cancelling the confirm must leave the order in place.
        App.answer("Confirm Delete", "btnCancel");
        assertEquals("1", App.scalar("select count(*) from tblorders where id = ?", id));
        // The find box is emptied and then given the order's reference, so the order is found
        // again before the second delete.
        App.type("txtfind", "");
        App.type("txtfind", App.scalar("select Reference from tblorders where id = ?", id));
        App.clickLater("btndelete");
        App.answer("Confirm Delete", "btnOK");
        assertEquals("0", App.scalar("select count(*) from tblorders where id = ?", id));
    }

    @Test
    void stockCountByCategoryExcludedLinesPostNothing() throws Exception {
        ledgers("Inventory", "InventoryVariance");
        // priceMatrix makes sure category STCAT exists before the items are moved into it.
        priceMatrix();
        App.exec("update clinventory set fGroup = (select id from clinventorycategories where Code = 'STCAT' limit 1) where id in (97301, 97302)");
        App.menu("btnStockAdjustments");
        App.click("btnadd");
        String id = App.scalar("select max(id) from tblstockadjustments where userid = 1");
        App.type("inventorycategory", "STCAT");
        App.click("btnaddlines");
        assertEquals(2, App.rows("tbldr").size());
        cell("tbldr", 0, 1);
        key("tbldr", KeyCode.DIGIT9, KeyEvent.KEY_RELEASED);
        // Excluding all lines after a count of 9 is typed must zero the difference of every line
        // on save.
        App.click("btnexcludeall");
        App.click("btnsave");
        // Both lines must be flagged as excluded with a TotalDif of 0.
        assertEquals("2", App.scalar("select count(*) from tblstockadjustmentslines where AdjustmentID = ? and ItemExclude = 1 and TotalDif = 0", id));
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("1", App.scalar("select Processed from tblstockadjustments where id = ?", id));
        // An adjustment whose lines are all excluded is still marked processed, but posts no
        // movements.
        assertEquals("0", App.scalar("select count(*) from clstockmovements where RefNumber = (select Reference from tblstockadjustments where id = ?)", id));
    }

    @Test
    void stockCountByCategoryVarianceIsAgainstItsMovements() throws Exception {
        ledgers("Inventory", "InventoryVariance");
        String cat = countedItem();
        App.menu("btnStockAdjustments");
        App.click("btnadd");
        String id = App.scalar("select max(id) from tblstockadjustments where userid = 1");
        countNineAndSave(cat);
        // Same figure as the special count: 9 counted less 4 in movements gives 5, here on the
        // category count form.
        assertEquals("5", App.scalar("select cast(TotalDif as signed) from tblstockadjustmentslines where AdjustmentID = ?", id));
    }

    @Test
    void manufactureLineEditUpdatesMasterRecipe() throws Exception {
        ledgers("Inventory");
        App.exec("delete from clinventory where id = 97304");
        App.exec("delete from clinventoryshop where InventoryCode = '97304'");
        // Juice 97304 gets a fresh one-line recipe using 1 of 97301 each run.
        App.exec("delete from clinventoryconstruction where Stockid = 97304");
        App.exec("insert into clinventory (id, Barcode, Description, PurchaseUnit, DefaultUnit, VatRate) values (97304, '97304', 'ST Juice', 'EA', 'EA', 15)");
        App.exec("insert into clinventoryshop (InventoryCode, ShopCode, CurrentStock, AverageCost, TypeOfInventory) values ('97304', '1', 0, 0, 'Manufactured Inventory')");
        App.exec("insert into clinventoryconstruction (Stockid, StockUsedID, Quantity, UnitOfMeasure, Description) values (97304, 97301, 1, 'EA', 'ST part')");
        App.menu("btnManufac");
        App.click("btnadd");
        later(() -> key("description", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Stock Items", "ST Juice");
        // Column 1 of the first line holds its quantity, which is typed over with 4.
        cell("tbllines", 0, 1);
        later(() -> key("tbllines", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        App.input("Input", "4");
        // The update-to-master action asks for confirmation, so it runs on another thread and is
        // answered OK.
        App.clickLater("btnupdatemaster");
        App.answer("Confirm Process", "btnOK");
        // The recipe row itself must now read 4 for 97301.
        assertEquals("97301:4", App.scalar("select group_concat(concat(StockUsedID, ':', cast(Quantity as signed))) from clinventoryconstruction where Stockid = 97304"));
    }

    /** A transfer of both items issued by another shop to the main shop, waiting to be received. */
    static String incomingTransfer(String ref, String type) throws Exception {
        App.exec("delete from tbltransfers where Reference = ?", ref);
        App.exec("delete from clstockmovements where RefNumber = ?", ref);
        App.exec("insert into tbltransfers (Reference, Processed, destinationshopid, shopid, userid, ShopName, TypeOfTransfer, TransferDate, DeliveryDate) values (?, 4, '1', 2, 1, 'Replica of Main', ?, curdate(), curdate())", ref, type);
        String id = App.scalar("select id from tbltransfers where Reference = ?", ref);
        // Lines send and receive i + 2 units: 3 of Apples and 4 of Pears, 7 in all.
        for (int i = 1; i <= 2; i++)
            App.exec("insert into tbltransferslines (Deliveryid, StockId, Description, AmountDelivered, AmountReceived, DeliveryUnit, exclPrice, inculPrice, VatAmount, vatrate, uCostExcl, uCostIncl) values (?, ?, 'ST line', ?, ?, 'EA', 10, 11.5, 1.5, 15, 10, 11.5)",
                    id, 97300 + i, i + 2, i + 2);
        return id;
    }

    @Test
    void transferInReceivesStock() throws Exception {
        receiveIncoming("btnTransfersIn", "STIN1", "Transfer");
    }

    @Test
    void transferInShowsTheSendingShopsStockAsTheirs() throws Exception {
        // The sending shop 2 holds 7 of each item, a figure that differs from the main shop's
        // stock, so the check can tell which shop's figure is shown.
        App.exec("delete from clinventoryshop where ShopCode = '2' and InventoryCode in ('97301', '97302')");
        App.exec("insert into clinventoryshop (InventoryCode, ShopCode, CurrentStock, AverageCost, TypeOfInventory) values ('97301', '2', 7, 10, 'Traditional Inventory'), ('97302', '2', 7, 10, 'Traditional Inventory')");
        try {
            incomingTransfer("STIN5", "Transfer");
            App.menu("btnTransfersIn");
            open("STIN5");
            // A table row is an array of cell nodes; cell 3 is the label showing the item's stock.
            Object[] row = (Object[]) App.rows("tbllines").get(0);
            assertEquals(App.scalar("select CurrentStock from clinventoryshop where ShopCode = '2' and InventoryCode = '97301'"),
                    App.fx(((javafx.scene.control.Label) row[3])::getText));
        } finally {
            // Shop 2's rows are removed even when the check fails, so other tests do not see them.
            App.exec("delete from clinventoryshop where ShopCode = '2' and InventoryCode in ('97301', '97302')");
        }
    }

    /** An incoming transfer of that kind, opened from the menu, saved and processed: its stock comes in. */
    private static void receiveIncoming(String menu, String ref, String kind) throws Exception {
        // The category for transfer fees is included, since receiving posts to it as well as to
        // stock and inter-shop transfers.
        ledgers("Inventory", "InterShopTransfers", "IntershopTransferFeesAccount");
        incomingTransfer(ref, kind);
        App.menu(menu);
        open(ref);
        // Opening the incoming transfer must show both seeded lines before it is saved and
        // processed.
        assertEquals(2, App.rows("tbllines").size());
        App.click("btnsave");
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        // Receiving brings in 3 + 4 = 7 units under the transfer's own reference.
        assertEquals("7", App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = ?", ref));
        assertEquals("1", App.scalar("select Processed from tbltransfers where Reference = ?", ref));
    }

    @Test
    void transferReturnOutKeepsShortWithinReceived() throws Exception {
        ledgers("Inventory", "InterShopTransfers", "IntershopTransferFeesAccount");
        incomingTransfer("STIN2", "Transfer");
        // STIN2 is set to Processed 1, so it can be picked as the received transfer to return
        // from.
        App.exec("update tbltransfers set Processed = 1 where Reference = 'STIN2'");
        App.menu("btnTransfersReturnsOut");
        App.click("btnadd");
        String ref = last("tbltransfers");
        later(() -> key("OriginalRef", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Shops", "STIN2");
        assertEquals(2, App.rows("tbllines").size());
        String id = App.scalar("select id from tbltransfers where Reference = ?", ref);
        // a short above the received 3 is refused, 2 is taken
        for (String q : new String[] {"9", "2"}) {
            // Column 2 of the first line takes the short quantity; its received amount is 3.
            cell("tbllines", 0, 2);
            later(() -> key("tbllines", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
            App.input("Input", q);
            // A short of 9 exceeds the 3 received and leaves the line at 0; a short of 2 is
            // stored.
            assertEquals(q.equals("9") ? "0" : "2", App.scalar("select cast(sum(AmountDelivered) as signed) from tbltransferslines where Deliveryid = ?", id));
        }
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("4", App.scalar("select Processed from tbltransfers where id = ?", id));
        // Returning the short of 2 issues -2 from stock, and the return is marked with Processed
        // 4.
        assertEquals("-2", App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = ?", ref));
    }

    @Test
    void transferReturnInReceivesStock() throws Exception {
        receiveIncoming("btnTransfersReturnsIn", "STRET1", "Return");
    }

    /** Flagged price-matrix rows of both items in the main shop, category STCAT and price list STPL, at cost 10, GP 25 and no price yet. */
    static void priceMatrix() throws Exception {
        if ("0".equals(App.scalar("select count(*) from clinventorycategories where Code = 'STCAT'")))
            App.exec("insert into clinventorycategories (Code, Description) values ('STCAT', 'ST category')");
        if ("0".equals(App.scalar("select count(*) from clpricelists where Code = 'STPL'")))
            App.exec("insert into clpricelists (Code, Description) values ('STPL', 'ST price list')");
        App.exec("delete from clpricematrix where InventoryCode in ('97301', '97302')");
        // Cost 10, target and shop GP 25, VAT 15 and prices of 0, flagged for a price change, in
        // shop '1', category STCAT and list STPL.
        for (int i = 1; i <= 2; i++)
            App.exec("insert into clpricematrix (StoreCode, InvCatCode, PriceListCode, InventoryCode, CostEx, TargetGP, ShopGP, InvCatGP, PriceListGP, VatRate, PriceExcl, PriceIncl, FlaggedForPriceChenge) "
                    + "values ('1', (select id from clinventorycategories where Code = 'STCAT' limit 1), (select id from clpricelists where Code = 'STPL' limit 1), ?, 10, 25, 25, 0, '0', 15, 0, 0, 1)", String.valueOf(97300 + i));
    }

    @Test
    void bulkPriceChangeRefusesZeroPriceThenTakesSuggested() throws Exception {
        priceMatrix();
        App.menu("btnPriceChanges");
        App.type("categories", "STCAT");
        assertEquals(2, App.rows("tbllines").size());
        App.clickLater("btnsave");
        // Saving while prices are still 0 shows the OOPS message and marks no row as updated.
        App.answer("OOPS", "btnOK");
        assertEquals("0", App.scalar("select count(*) from clpricematrix where InventoryCode in ('97301', '97302') and Updated = 1"));
        // Accepting the suggested prices fills both lines, which processing then stores at 15.49
        // incl and unflags.
        App.click("btnacceptsuggested");
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("2", App.scalar("select count(*) from clpricematrix where InventoryCode in ('97301', '97302') and PriceIncl = 15.49 and FlaggedForPriceChenge = 0"));
    }

    /** Sets the items' price-matrix rows onto the default price list as updated at 15.49, as the printouts read them. */
    static void defaultPrices() throws Exception {
        // The printouts read the default price list from tblversion, so the rows are moved onto it
        // and marked updated with a price.
        App.exec("update clpricematrix set PriceListCode = (select DefaultPriceList from tblversion limit 1), Updated = 1, PriceIncl = 15.49 where InventoryCode in ('97301', '97302')");
    }

    @Test
    void bulkPriceChangeExportsAndPrintsPriceListAndLabels() throws Exception {
        priceMatrix();
        App.menu("btnPriceChanges");
        App.type("categories", "STCAT");
        // Exported and printed files are matched by time, so t is taken a second back from the
        // click.
        long t = System.currentTimeMillis() - 1000;
        App.click("btnexporttoexcel");
        // Matches one workbook in the report folder whose rows carry the seeded values of each
        // item under STCAT and STPL.
        assertTrue(exported(main._csprintedreportfolder, t, "|STCAT|STPL||ST Apples|10|25|15|0|0|1|", "|STCAT|STPL||ST Pears|"));
        defaultPrices();
        App.click("btnprint");
        // Printing writes PriceList.xls in the working folder, which is read back as text; on a
        // failed check the message is that text.
        String list = cells(new java.io.File("PriceList.xls"));
        assertTrue(list.contains("Main|ST Apples|EA|15.49|") && list.contains("Main|ST Pears|EA|15.49|"), list);
        // Printing labels writes over the same PriceList.xls, so it is read again.
        App.click("btnprintlabels");
        String labels = cells(new java.io.File("PriceList.xls"));
        assertTrue(twoLabels(labels), labels);
    }

    @Test
    void competitivePricingPrintsPriceListAndDynamicLabels() throws Exception {
        priceMatrix();
        defaultPrices();
        // Only Apples is marked for dynamic pricing, so the label sheet must hold its label alone.
        App.exec("update clinventory set includeasdynamicpricing = case id when 97301 then 'Yes' else 'No' end where id in (97301, 97302)");
        App.menu("btnCompetitivePricing");
        App.type("categories", "STCAT");
        App.click("btnprint");
        String list = cells(new java.io.File("PriceList.xls"));
        assertTrue(list.contains("Main|ST Apples|EA|15.49|") && list.contains("Main|ST Pears|EA|15.49|"), list);
        App.click("btnprintlabels");
        assertEquals("h|15.49|ST Apples|\n", cells(new java.io.File("PriceList.xls")));
    }

    @Test
    void specialsPrintPriceListAndLabels() throws Exception {
        priceMatrix();
        defaultPrices();
        App.menu("btnSpecials");
        App.type("categories", "STCAT");
        App.click("btnprint");
        String list = cells(new java.io.File("PriceList.xls"));
        assertTrue(list.contains("Main|ST Apples|EA|15.49|") && list.contains("Main|ST Pears|EA|15.49|"), list);
        App.click("btnprintlabels");
        // Specials print the same price list, and one label row for both items.
        assertTrue(twoLabels(cells(new java.io.File("PriceList.xls"))));
    }

    /** Whether the label sheet is one row of the two items' labels at 15.49, side by side. */
    static boolean twoLabels(String sheet) {
        // Either order is accepted, since nothing fixes which item comes first.
        return sheet.equals("h|15.49|ST Apples|h|15.49|ST Pears|\n") || sheet.equals("h|15.49|ST Pears|h|15.49|ST Apples|\n");
    }

    /** Whether a workbook showing all those texts was written into that folder since that time. */
    static boolean exported(String dir, long t, String... texts) throws Exception {
        // A workbook counts only if it was modified at or after t and its cell text contains every
        // given text.
        for (java.io.File f : new java.io.File(dir).listFiles((d, n) -> n.endsWith(".xls")))
            if (f.lastModified() >= t && java.util.Arrays.stream(texts).allMatch(cells(f)::contains))
                return true;
        return false;
    }

    /** The text of the cells of a workbook's first sheet, each followed by |, a row a line. */
    static String cells(java.io.File f) throws Exception {
        // Cells are read through DataFormatter, so numbers come out as the sheet displays them and
        // not as raw doubles.
        StringBuilder b = new StringBuilder();
        // The try-with-resources block closes the workbook, so the file is not held open while the
        // next print writes it.
        try (org.apache.poi.ss.usermodel.Workbook w = org.apache.poi.ss.usermodel.WorkbookFactory.create(f)) {
            for (org.apache.poi.ss.usermodel.Row r : w.getSheetAt(0)) {
                for (org.apache.poi.ss.usermodel.Cell c : r)
                    b.append(new org.apache.poi.ss.usermodel.DataFormatter().formatCellValue(c)).append('|');
                b.append('\n');
            }
        }
        return b.toString();
    }

    @Test
    void competitivePricingTakesSuggestedPrices() throws Exception {
        priceMatrix();
        // Both items take part in dynamic pricing, so the form lists two lines.
        App.exec("update clinventory set includeasdynamicpricing = 'Yes' where id in (97301, 97302)");
        App.menu("btnCompetitivePricing");
        App.type("categories", "STCAT");
        assertEquals(2, App.rows("tbllines").size());
        App.click("btnacceptsuggested");
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("2", App.scalar("select count(*) from clpricematrix where InventoryCode in ('97301', '97302') and PriceIncl = 15.49 and FlaggedForPriceChenge = 0"));
    }

    @Test
    void viewingAnItemKeepsTheSuggestedPriceThatAcceptTakes() throws Exception {
        // items whose code is their id, so that their row's view button opens them
        App.exec("update clinventory set Code = id, includeasdynamicpricing = 'Yes' where id in (97301, 97302)");
        try {
            for (String menu : new String[] {"btnPriceChanges", "btnCompetitivePricing"}) {
                // The price rows are rebuilt for each form, then given a price of 11.5, so
                // accepting must replace a price that is not zero.
                priceMatrix();
                App.exec("update clpricematrix set PriceIncl = 11.5 where InventoryCode in ('97301', '97302')");
                App.menu(menu);
                App.type("categories", "STCAT");
                Object[] row = (Object[]) App.rows("tbllines").get(0);
                // Cell 12 is the row's view button; firing it opens the item window, so it is
                // posted to the FX thread without waiting, and itemView then polls for that
                // window.
                Platform.runLater(() -> ((javafx.scene.control.Button) row[12]).fire());
                Parent item = itemView();
                App.fx(() -> {
                    ((javafx.scene.control.ButtonBase) App.find(item, "btnclose")).fire();
                    return null;
                });
                // After the item window is closed, accepting and processing must still store the
                // suggested 15.49 for both rows.
                App.click("btnacceptsuggested");
                App.clickLater("btnprocess");
                App.answer("Confirm Process", "btnOK");
                assertEquals("2", App.scalar("select count(*) from clpricematrix where InventoryCode in ('97301', '97302') and PriceIncl = 15.49 and FlaggedForPriceChenge = 0"), menu);
            }
        } finally {
            App.exec("update clinventory set Code = null where id in (97301, 97302)");
        }
    }

    @Test
    void deadStockTickedLinesLoseMinAndReorder() throws Exception {
        priceMatrix();
        App.exec("update clinventory set fGroup = (select id from clinventorycategories where Code = 'STCAT' limit 1) where id in (97301, 97302)");
        // Stock, minimum and reorder are set to non-zero values, so the zero sum after saving
        // shows the save cleared them.
        App.exec("update clinventoryshop set CurrentStock = 5, MinQuant = 5, ReOrderQuant = 10 where ShopCode = '1' and InventoryCode in ('97301', '97302')");
        // With their sales movements removed, neither item sold in the date range, so both are
        // listed as dead stock.
        App.exec("delete from clstockmovements where StockCode in ('97301', '97302') and TypeOfTrans = 'Sales'");
        App.menu("btnRemoveDeadStock");
        App.type("StartDate", "2020-01-01");
        App.type("EndDate", "2030-01-01");
        App.type("shops", "Main");
        App.type("categories", "STCAT");
        assertEquals(2, App.rows("tbllines").size());
        App.click("btnselectallcheckboxes");
        App.click("btnsave");
        assertEquals("0", App.scalar("select cast(sum(MinQuant + ReOrderQuant) as signed) from clinventoryshop where ShopCode = '1' and InventoryCode in ('97301', '97302')"));
    }

    @Test
    void specialsAddTwoItemsAndRefuseZeroPrice() throws Exception {
        priceMatrix();
        App.exec("update clinventory set fGroup = (select id from clinventorycategories where Code = 'STCAT' limit 1) where id in (97301, 97302)");
        App.exec("delete from clinventoryspecials where StockID in ('97301', '97302')");
        App.menu("btnSpecials");
        App.type("StartDate", "2026-01-01");
        App.type("EndDate", "2026-12-31");
        App.type("categories", "STCAT");
        for (String item : new String[] {"ST Apples", "ST Pears"}) {
            // Insert on key press opens the item lookup, so it runs on another thread while pick
            // answers it, once for each item.
            later(() -> key("tbllines", KeyCode.INSERT, KeyEvent.KEY_PRESSED));
            pick("Stock Items", item);
        }
        assertEquals(2, App.rows("tbllines").size());
        App.clickLater("btnsave");
        // Saving while special prices are 0 is refused with OOPS, and nothing is stored.
        App.answer("OOPS", "btnOK");
        for (int r = 0; r < 2; r++) {
            // Column 10 takes the special price; the keys 1 then 2 type 12 into each line.
            cell("tbllines", r, 10);
            key("tbllines", KeyCode.DIGIT1, KeyEvent.KEY_RELEASED);
            key("tbllines", KeyCode.DIGIT2, KeyEvent.KEY_RELEASED);
        }
        App.click("btnsave");
        // Both specials must be stored at 12 incl from the typed start date.
        assertEquals("2", App.scalar("select count(*) from clinventoryspecials where StockID in ('97301', '97302') and PriceInc = 12 and StartDate = '2026-01-01'"));
    }

    @Test
    void specialsGpKeptWhenTheItemIsPickedAgain() throws Exception {
        priceMatrix();
        // Cost is 10 both on the item and in the shop rows, so the GP does not depend on which of
        // the two the form reads.
        App.exec("update clinventory set fGroup = (select id from clinventorycategories where Code = 'STCAT' limit 1), CurrentCost = 10 where id in (97301, 97302)");
        App.exec("update clinventoryshop set AverageCost = 10 where InventoryCode in ('97301', '97302')");
        App.exec("delete from clinventoryspecials where StockID in ('97301', '97302')");
        App.menu("btnSpecials");
        App.type("categories", "STCAT");
        later(() -> key("tbllines", KeyCode.INSERT, KeyEvent.KEY_PRESSED));
        pick("Stock Items", "ST Apples");
        int r = App.rows("tbllines").size() - 1;
        // The special price 23 goes into column 10 of the new line.
        cell("tbllines", r, 10);
        key("tbllines", KeyCode.DIGIT2, KeyEvent.KEY_RELEASED);
        key("tbllines", KeyCode.DIGIT3, KeyEvent.KEY_RELEASED);
        // Column 4 is the item cell; re-picking it changes the item while keeping the typed price.
        cell("tbllines", r, 4);
        later(() -> key("tbllines", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Stock Items", "ST Pears");
        // 23 incl at 15% VAT is 20 excl, so a cost of 10 is a GP of 50
        javafx.scene.control.Label gp = (javafx.scene.control.Label) ((Object[]) App.rows("tbllines").get(r))[11];
        assertEquals(50.0, Double.parseDouble(App.fx(gp::getText)), 0.01);
    }

    @Test
    void loyaltySpecialsFactorFallsBackToOneOnBadInput() throws Exception {
        priceMatrix();
        App.exec("delete from clloyaltyspecials where inCatName = 'STCAT'");
        App.menu("btnLoyaltySpecials");
        App.type("StartDate", "2026-01-01");
        App.type("EndDate", "2026-12-31");
        App.type("categories", "STCAT");
        // Two empty lines are added with Insert on key press before their factors are typed.
        key("tbllines", KeyCode.INSERT, KeyEvent.KEY_PRESSED);
        key("tbllines", KeyCode.INSERT, KeyEvent.KEY_PRESSED);
        assertEquals(2, App.rows("tbllines").size());
        // The second factor is not a number, so the save stores 1 for it, giving the sorted list
        // "1,2".
        String[] typed = {"2", "x"};
        for (int r = 0; r < 2; r++) {
            // Column 8 holds the factor.
            cell("tbllines", r, 8);
            later(() -> key("tbllines", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
            App.input("Input", typed[r]);
        }
        App.click("btnsave");
        assertEquals("1,2", App.scalar("select group_concat(cast(Factor as signed) order by Factor) from clloyaltyspecials where inCatName = 'STCAT'"));
    }

    @Test
    void inventoryJournalNeedsContraThenPostsCountedLines() throws Exception {
        priceMatrix();
        // The VAT type, category and contra account are each added only when missing.
        if ("0".equals(App.scalar("select count(*) from clvattpes where Code = 'STV'")))
            App.exec("insert into clvattpes (Code, description, VatRate) values ('STV', 'ST vat', 15)");
        App.exec("update clinventory set VatType = (select id from clvattpes where Code = 'STV' limit 1), fGroup = (select id from clinventorycategories where Code = 'STCAT' limit 1) where id in (97301, 97302)");
        if ("0".equals(App.scalar("select count(*) from claccounts where Code = 'STCONTRA'")))
            App.exec("insert into claccounts (Code, Description, FinancialCat) values ('STCONTRA', 'ST Contra', '')");
        App.menu("btnInventoryJournal");
        App.click("btnadd");
        // The journal just added is taken as the newest inventory journal of user 1.
        String id = App.scalar("select max(id) from tblgeneraljournal where JournalType = 'Inventory' and userid = 1");
        // without a contra account no lines are made
        App.click("btncategorylines");
        assertEquals("0", App.scalar("select count(*) from tblgeneraljournallines where JournalID = ?", id));
        // The field node is read before leftover dialogs are closed, so the focus loop below works
        // on the form's own field.
        Node contra = App.view("contraaccount");
        App.closeLeftDialogs();
        // the user clicks into the field: its window takes the focus (not at once when another window had it), then the field
        for (int i = 0; i < 100 && !App.fx(contra::isFocused); i++) {
            App.fx(() -> {
                contra.getScene().getWindow().requestFocus();
                contra.requestFocus();
                return null;
            });
            Thread.sleep(100);
        }
        assertTrue(App.fx(contra::isFocused), "the contra account field has the focus");
        // Typing into the focused contra field opens the account search, which pick then answers.
        later(() -> App.type("contraaccount", "S"));
        pick("Accounts Search", "ST Contra");
        // With the contra set, category lines open a category lookup; STCAT adds both items
        // against STCONTRA.
        later(() -> App.click("btncategorylines"));
        pick("Category", "STCAT");
        assertEquals("2", App.scalar("select count(*) from tblgeneraljournallines where JournalID = ? and contraaccount = 'STCONTRA'", id));
        // Supplier lines add the supplier's two items again, so the journal has 4 lines.
        later(() -> App.click("btnsupplierlines"));
        pick("Suppliers", SUP);
        assertEquals("4", App.scalar("select count(*) from tblgeneraljournallines where JournalID = ? and contraaccount = 'STCONTRA'", id));
        for (int r = 0; r < 2; r++) {
            // Column 6 of the first two lines takes a quantity of 3.
            cell("tbldr", r, 6);
            later(() -> key("tbldr", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
            App.input("Input", "3");
        }
        App.click("btnsave");
        long t = System.currentTimeMillis() - 1000;
        App.click("btnexport");
        // The export must show both items, the direction Increase and a last cell of 3 on a row.
        assertTrue(exported(main._csprintedreportfolder, t, "|ST Apples|", "|ST Pears|", "|Increase|", "|3|\n"));
        String ref = App.scalar("select Reference from tblgeneraljournal where id = ?", id);
        // the saved journal, found in the list and printed before it is processed
        open(ref);
        App.click("btnprint");
        assertTrue(printedSince(t, ref, "ST Apples", "ST Pears"));
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("1", App.scalar("select Processed from tblgeneraljournal where id = ?", id));
        // Processing posts 3 + 3 = 6 units under the journal's reference.
        assertEquals("6", App.scalar("select cast(sum(Quantity) as signed) from clstockmovements where RefNumber = ?", ref));
    }

    @Test
    void inventoryJournalLineKeepsPickedItemIdAndImportNeedsContra() throws Exception {
        // an item whose code (Barcode) is not its id
        App.exec("delete from clinventory where id = 97303");
        App.exec("delete from clinventoryshop where InventoryCode = '97303'");
        App.exec("insert into clinventory (id, Barcode, Description, PurchaseUnit, DefaultUnit, VatRate, CurrentCost) values (97303, 'STPLUM', 'ST Plums', 'EA', 'EA', 15, 10)");
        App.exec("insert into clinventoryshop (InventoryCode, ShopCode, CurrentStock, AverageCost, LastCost, TypeOfInventory) values ('97303', '1', 2, 10, 10, 'Traditional Inventory')");
        App.menu("btnInventoryJournal");
        App.click("btnadd");
        String id = App.scalar("select max(id) from tblgeneraljournal where JournalType = 'Inventory' and userid = 1");
        // Insert on key release adds an empty line; column 2 opens the item lookup.
        key("tbldr", KeyCode.INSERT, KeyEvent.KEY_RELEASED);
        cell("tbldr", 0, 2);
        later(() -> key("tbldr", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Stock Items", "ST Plums");
        App.click("btnsave");
        // The saved line keeps the picked item's id 97303, not its Barcode.
        assertEquals("97303", App.scalar("select AccountID from tblgeneraljournallines where JournalID = ?", id));
        // an import refused for want of a contra account leaves the lines
        App.clickLater("btnimport");
        // The import is refused with an Error when there is no contra account, and the line stays.
        App.answer("Error", "btnok");
        assertEquals("1", App.scalar("select count(*) from tblgeneraljournallines where JournalID = ?", id));
        // The item is removed after the checks, so other tests using 97303 rebuild it.
        App.exec("delete from clinventoryshop where InventoryCode = '97303'");
        App.exec("delete from clinventory where id = 97303");
    }

    @Test
    void returnLineDeletedByClickLeavesTheReturn() throws Exception {
        String sup = App.scalar("select id from clsuppliers where Description = ?", SUP);
        App.exec("delete from tbldeliveries where Reference = 'STDEL2'");
        App.exec("insert into tbldeliveries (Reference, Supplier, SupplierName, Processed, shopid, userid, DeliveryDate) values ('STDEL2', ?, ?, 1, 1, 1, now())", sup, SUP);
        String del = App.scalar("select id from tbldeliveries where Reference = 'STDEL2'");
        // Each copied line returns 1 unit at 11.50 incl.
        for (int i = 1; i <= 2; i++)
            App.exec("insert into tbldeliverylines (Deliveryid, StockId, Description, AmountDelivered, DeliveryUnit, exclPrice, inculPrice, VatAmount, vatrate, uCostExcl, uCostIncl) values (?, ?, 'ST line', 1, 'EA', 10, 11.5, 1.5, 15, 10, 11.5)",
                    del, 97300 + i);
        App.menu("btnReturnToSuppliers");
        App.click("btnadd");
        String ref = App.<TextInputControl>view("reference").getText();
        later(() -> key("suppliername", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Suppliers", SUP);
        later(() -> key("DeliveryRef", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Suppliers", "STDEL2");
        App.click("btnaddlines");
        // Column 18 is selected before the click, so the click acts on that cell of the first
        // line.
        cell("tbllines", 0, 18);
        Node t = App.view("tbllines");
        App.fx(() -> {
            // A single synthesized primary click is fired at the table itself; the arguments are
            // the event's position, button, click count and modifier and button flags.
            Event.fireEvent(t, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                    javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
        // One row is left on screen and one line in the database, and the total label must match
        // the stored lines' total formatted to two places.
        assertEquals(1, App.rows("tbllines").size());
        assertEquals("1", App.scalar("select count(*) from tblstockreturnslines l join tblstockreturns r on r.id = l.StockReturnsId where r.Reference = ?", ref));
        assertEquals(App.scalar("select format(sum(inculPrice), 2) from tblstockreturnslines l join tblstockreturns r on r.id = l.StockReturnsId where r.Reference = ?", ref),
                App.fx(App.<javafx.scene.control.Labeled>view("totincl")::getText));
    }

    /** The root of the showing item window (frminventoryview). */
    static Parent itemView() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Parent p = App.fx(() -> {
                for (Window w : Window.getWindows())
                    if (w.isShowing() && w.getScene() != null && App.find(w.getScene().getRoot(), "btnsaveinventory") != null)
                        return w.getScene().getRoot();
                return null;
            });
            if (p != null)
                return p;
            Thread.sleep(100);
        }
        throw new AssertionError("no item window");
    }

    /** Whether a report showing all those texts was written as a PDF into the program's folder since that time. */
    static boolean printedSince(long t, String... texts) throws Exception {
        // listFiles returns null when the folder cannot be read, so an empty array stands in for
        // it.
        java.io.File[] pdfs = new java.io.File(".").listFiles((d, n) -> n.endsWith(".pdf"));
        for (java.io.File f : pdfs == null ? new java.io.File[0] : pdfs)
            if (f.lastModified() >= t) {
                StringBuilder b = new StringBuilder();
                try {
                    com.itextpdf.text.pdf.PdfReader r = new com.itextpdf.text.pdf.PdfReader(f.getPath());
                    for (int p = 1; p <= r.getNumberOfPages(); p++)
                        b.append(com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(r, p));
                    r.close();
                } catch (java.io.IOException e) {
                    // a PDF another program is still writing
                }
                // A file that could not be read leaves the builder empty, and it matches no text
                // unless no texts were asked for.
                if (java.util.Arrays.stream(texts).allMatch(b.toString()::contains))
                    return true;
            }
        return false;
    }

    /** The reference of the newest document of the table. */
    static String last(String table) throws Exception {
        // The table name is joined into the SQL text, so it must be a plain name from this class;
        // newest means highest id.
        return App.scalar("select Reference from " + table + " where id = (select max(id) from " + table + ")");
    }

    /** Adds a line with Insert (acting on that key event), picks the item on its description and types its quantity. */
    static void line(javafx.event.EventType<KeyEvent> insertOn, int qtyCol, String item, String qty) throws Exception {
        // Which key event the form acts on for Insert differs by form, so the caller passes it;
        // the new line is taken to be the last row.
        key("tbllines", KeyCode.INSERT, insertOn);
        int row = App.rows("tbllines").size() - 1;
        // Column 0 is the item cell; releasing backquote on it opens the lookup, answered by the
        // description.
        cell("tbllines", row, 0);
        later(() -> key("tbllines", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Stock Items", item);
        // The quantity column is passed in, because it differs between forms (2, 3 or 4 in these
        // tests).
        cell("tbllines", row, qtyCol);
        later(() -> key("tbllines", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        App.input("Input", qty);
    }

    @Test
    void orderWithTwoLinesProcessesIntoDelivery() throws Exception {
        App.menu("btnOrders");
        App.click("btnadd");
        String id = main._fm_orders._csid;
        later(() -> key("suppliername", KeyCode.BACK_QUOTE, KeyEvent.KEY_RELEASED));
        pick("Suppliers", SUP);
        line(KeyEvent.KEY_PRESSED, 3, "ST Apples", "4");
        line(KeyEvent.KEY_PRESSED, 3, "ST Pears", "4");
        App.click("btnsave");
        // Both lines must be saved with quantity 4, and the order must carry the supplier's name.
        assertEquals("2", App.scalar("select count(*) from tblorderslines where orderid = ? and quantity = 4", id));
        assertEquals(SUP, App.scalar("select SupplierName from tblorders where id = ?", id));
        long t = System.currentTimeMillis() - 1000;
        App.click("btnprint");
        assertTrue(printedSince(t, "Supplier Order", "ST Pears"));
        // the line's view button opens the item
        Object[] line = (Object[]) App.rows("tbllines").get(0);
        // Cell 17 of the order line is its view button; firing it is posted to the FX thread,
        // since it opens a window.
        Platform.runLater(() -> ((javafx.scene.control.Button) line[17]).fire());
        Parent item = itemView();
        assertEquals("ST Apples", App.fx(() -> ((TextInputControl) App.find(item, "txtdescription")).getText()));
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(item, "btnclose")).fire();
            return null;
        });
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        assertEquals("1", App.scalar("select Processed from tblorders where id = ?", id));
        // Processing the order creates a delivery linked by OrderID, carrying both order lines.
        assertEquals("2", App.scalar("select count(*) from tbldeliverylines l join tbldeliveries d on d.id = l.Deliveryid where d.OrderID = ?", id));
    }

    // ---- helpers: keys, cells and the pop-up dialogs, as the user works them

    interface Step {
        /**
         * Like Runnable, but able to throw checked exceptions, so the lambdas can call the App
         * helpers directly.
         */
        void run() throws Exception;
    }

    /** Runs a step that opens a modal dialog, without waiting for it. */
    static void later(Step s) {
        // The step runs on a new thread; an exception is rethrown there, ending that thread, and
        // the test notices only through a window that does not appear or through the data.
        new Thread(() -> {
            try {
                s.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
    }

    /** Processes the shown document, confirming it, and checks that it is refused with that message. */
    static void process(String error) throws Exception {
        // Processing asks for confirmation first; the refusal then comes as an Error window whose
        // lblmessage must equal the given text.
        App.clickLater("btnprocess");
        App.answer("Confirm Process", "btnOK");
        Parent w = App.window("Error");
        assertEquals(error, App.fx(() -> ((javafx.scene.control.Labeled) App.find(w, "lblmessage")).getText()));
        App.answer("Error", "btnok");
    }

    /** Presses or releases a key on a view, as the keyboard does. */
    static void key(String id, KeyCode code, javafx.event.EventType<KeyEvent> type) throws Exception {
        Node n = App.view(id);
        App.fx(() -> {
            // The event has empty character and text and no modifiers, and it is fired on the FX
            // thread directly at the node rather than through the focus owner.
            Event.fireEvent(n, new KeyEvent(type, "", "", code, false, false, false, false));
            return null;
        });
    }

    /** Finds a document by its reference in the list and clicks it open, as the user does. */
    static void open(String ref) throws Exception {
        // Typing the reference filters the list, and a single primary click is then fired at the
        // list table to open the document.
        App.type("txtfind", ref);
        Node t = App.view("tblmain");
        App.fx(() -> {
            Event.fireEvent(t, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                    javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
    }

    /** Selects a cell of a table view, as a click on it does. */
    static void cell(String id, int row, int col) throws Exception {
        TableView<Object> t = App.view(id);
        App.fx(() -> {
            // clearAndSelect drops any earlier selection, so only this row and column are selected
            // when the next key arrives.
            t.getSelectionModel().clearAndSelect(row, t.getColumns().get(col));
            return null;
        });
    }

    /** In a lookup window, selects the row showing that text and confirms it. */
    static void pick(String title, String text) throws Exception {
        Parent w = App.window(title);
        App.fx(() -> {
            // Each lookup row is an array of values; a row is picked when any value equals the
            // text.
            TableView<Object> t = (TableView<Object>) App.find(w, "tbldata");
            // Every matching row is selected in turn, so where only one row can be selected the
            // last match stays; with no match nothing is selected and OK is still fired.
            for (Object r : t.getItems())
                if (java.util.Arrays.asList((Object[]) r).contains(text))
                    t.getSelectionModel().select(r);
            ((javafx.scene.control.ButtonBase) App.find(w, "btnok")).fire();
            return null;
        });
    }

    @Test
    void stockLevelCheckWritesTheMovementTotal() throws Exception {
        App.exec("delete from clstockmovements where StockCode = 'STLC'");
        App.exec("delete from clinventoryshop where InventoryCode = 'STLC'");
        // Item STLC is stocked only in shop '7', starting at 0, so the check's result is easy to
        // tell from the seed.
        App.exec("insert into clinventoryshop (InventoryCode, ShopCode, CurrentStock) values ('STLC', '7', 0)");
        // Movements of 2 and 3 under STLCREF and 5 under STLCOLD.
        App.exec("insert into clstockmovements (StockCode, ShopCode, Quantity, RefNumber) values ('STLC', 7, 2, 'STLCREF'), ('STLC', 7, 3, 'STLCREF'), ('STLC', 7, 5, 'STLCOLD')");
        App.menu("mnuDataChecks");
        App.type("soursedoc", "STLCREF");
        App.click("btnstocklevelchecks");
        // The stock written is 2 + 3 + 5 = 10, the total of all the item's movements in the shop,
        // not just the 5 of the document typed in.
        assertEquals("10", App.scalar("select CurrentStock from clinventoryshop where InventoryCode = 'STLC'"));
    }
}
