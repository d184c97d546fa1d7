/*
 * Drives the back-office master-file forms through their views the way a user does, and checks the
 * database rows each action leaves behind. Each test follows the same pattern: it clears and seeds
 * rows with codes that start with MA through App.exec, opens a form from main's menus, types,
 * picks and clicks, and then reads the result back with App.scalar or App.rows. A handler that
 * opens a modal dialog is fired on the FX thread without waiting, through later or laterKey. The
 * test thread then answers the dialog with choose, answerWith, answerView or App.answer, and only
 * then waits for the handler with done. Settings shared by every test, such as the factsheet
 * template and the default price list in tblversion, are swapped only inside try/finally so the
 * next test sees them unchanged.
 */
package b4ja.example;

import javafx.event.Event;
import javafx.scene.control.TableView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Master files opened from main's menus, worked through their views as the user does. */
class MasterFilesTest {
    /**
     * Runs once before any test in the class, so every test works in one logged-in session against
     * one database; a test that needs a clean slate deletes its own MA-coded rows first.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** The row of a table whose column col reads text, or -1. */
    private static int rowOf(String table, int col, String text) throws Exception {
        // Each row comes back as an Object[] of cell values; the cell is compared through
        // String.valueOf, so a number cell reads as "12.0" and an empty (null) cell reads as
        // "null", never as "".
        java.util.List<?> rows = App.rows(table);
        for (int i = 0; i < rows.size(); i++)
            if (text.equals(String.valueOf(((Object[]) rows.get(i))[col])))
                return i;
        // Callers either assert on a miss (rowOf(...) < 0) or pass the index straight on to
        // App.pick, so a missing row surfaces there.
        return -1;
    }

    /** Clicks a button whose handler asks first, and answers the confirm dialog with OK. */
    private static void confirm(String button, String title) throws Exception {
        // The button is looked up on the test thread, and its handler runs later on the FX thread
        // because it blocks in a modal confirm dialog; waiting for it here would leave nobody to
        // answer that dialog.
        javafx.scene.control.ButtonBase b = App.view(button);
        // Completed normally when the handler returns, or exceptionally with whatever it threw, so
        // the test thread learns how the click ended.
        java.util.concurrent.CompletableFuture<Void> done = new java.util.concurrent.CompletableFuture<>();
        javafx.application.Platform.runLater(() -> {
            try {
                b.fire();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        // Answers the dialog from the test thread while the handler is still blocked in it.
        try {
            App.answer(title, "btnOK");
        } catch (AssertionError e) {
            // When no dialog of that title shows up, waits up to a second for the handler, so that
            // an exception the handler ended with is reported in place of the missing dialog.
            done.get(1, java.util.concurrent.TimeUnit.SECONDS);
            throw e;
        }
        // After OK the handler goes on to delete; waiting for it here means the database checks
        // that follow see the row already gone.
        done.get(30, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Gives the admin's group every right on a form (the seed grants only some), as frmsecuritygroups would. */
    private static void grant(String form) throws Exception {
        // Each of the four rights is inserted only when the select finds no row for this form and
        // description, so running the tests again adds no duplicate rights for group 1.
        for (String d : new String[] {"Can create New Records", "Can delete Records", "Can edit existing Records", "Can process Records"})
            if (App.scalar("select id from clgroupsecurity where groupid = 1 and ApplicationForm = ? and SecurityDescription = ?", form, d) == null)
                App.exec("insert into clgroupsecurity (Application, ApplicationForm, SecurityDescription, NeedConfirm, AllowMe, AllowShop, AllowGroup,"
                        + " ConfirmMe, ConfirmShop, ConfirmGroup, ObjectType, groupid) values ('Back Office', ?, ?, 'No', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'F', 1)", form, d);
    }

    /** Fires a button on the FX thread without waiting: for a handler that opens a modal dialog. */
    private static java.util.concurrent.CompletableFuture<Void> later(String button) throws Exception {
        // The view is looked up on the calling thread before the click is queued; the returned
        // future completes only when the handler returns, that is after its dialog has been
        // answered.
        javafx.scene.control.ButtonBase b = App.view(button);
        return later(b::fire);
    }

    /** Presses and releases a key on a view without waiting, as the user types in a table. */
    private static java.util.concurrent.CompletableFuture<Void> laterKey(String id, javafx.scene.input.KeyCode k) throws Exception {
        // Looks the view up by its layout name and hands it to the overload that takes a node.
        return laterKey(App.view(id), k);
    }

    /**
     * Both events go to the node in one FX task, KEY_PRESSED and then KEY_RELEASED, with empty
     * character and text and no modifier held, so a handler on either event type sees the key; no
     * KEY_TYPED event is sent.
     */
    private static java.util.concurrent.CompletableFuture<Void> laterKey(javafx.scene.Node n, javafx.scene.input.KeyCode k) {
        return later(() -> {
            for (javafx.event.EventType<javafx.scene.input.KeyEvent> t : java.util.List.of(javafx.scene.input.KeyEvent.KEY_PRESSED, javafx.scene.input.KeyEvent.KEY_RELEASED))
                Event.fireEvent(n, new javafx.scene.input.KeyEvent(t, "", "", k, false, false, false, false));
        });
    }

    /**
     * Queues r on the FX thread and returns at once; anything r throws completes the future
     * exceptionally, so done later rethrows it wrapped in an ExecutionException.
     */
    private static java.util.concurrent.CompletableFuture<Void> later(Runnable r) {
        java.util.concurrent.CompletableFuture<Void> done = new java.util.concurrent.CompletableFuture<>();
        javafx.application.Platform.runLater(() -> {
            try {
                r.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        // Handed back before r has run, so the caller must answer any dialog r opens before it
        // calls done, or done waits its full 30 seconds.
        return done;
    }

    /** Waits for what was fired later to finish. */
    private static void done(java.util.concurrent.CompletableFuture<Void> f) throws Exception {
        // Bounded at 30 seconds: a handler still blocked in an unanswered dialog makes this throw
        // a TimeoutException.
        f.get(30, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** In the lookup dialog of that title, picks the row whose column col reads text (null: cancels). */
    private static void choose(String title, int col, String text) throws Exception {
        // A null text means the lookup is dismissed with its cancel button in place of a pick.
        if (text == null) {
            App.answer(title, "btncancel");
            return;
        }
        // Polls for up to 30 seconds, since the dialog only appears once the handler queued
        // earlier has run on the FX thread.
        long end = System.currentTimeMillis() + 30000;
        javafx.scene.Parent root = null;
        while (root == null && System.currentTimeMillis() < end) {
            // The window list is scanned on the FX thread; the first showing Stage whose title
            // matches exactly is taken, and its root is handed back to the polling loop.
            root = App.fx(() -> {
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w instanceof javafx.stage.Stage && w.isShowing() && title.equals(((javafx.stage.Stage) w).getTitle()))
                        return w.getScene().getRoot();
                return null;
            });
            // Sleeps 100 ms on each pass, including the pass that finds the window.
            Thread.sleep(100);
        }
        javafx.scene.Parent r = root;
        // Fails with the title when no such window showed within the 30 seconds.
        assertTrue(r != null, "no window " + title);
        App.fx(() -> {
            // Every row whose column reads text is selected in turn with clearAndSelect, so when
            // several rows match the last one stays selected; when none matches, the selection is
            // left alone and OK is still fired.
            TableView<?> t = (TableView<?>) App.find(r, "tbldata");
            for (int i = 0; i < t.getItems().size(); i++)
                if (text.equals(String.valueOf(((Object[]) t.getItems().get(i))[col])))
                    t.getSelectionModel().clearAndSelect(i);
            ((javafx.scene.control.ButtonBase) App.find(r, "btnok")).fire();
            return null;
        });
    }

    /** Waits for the dialog of that title, types value into its field and clicks the button. */
    private static void answerWith(String title, String field, String value, String button) throws Exception {
        // Same 30-second polling for a window of that exact title as in choose, but the failure is
        // thrown here after the loop ends.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            javafx.scene.Parent r = App.fx(() -> {
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w instanceof javafx.stage.Stage && w.isShowing() && title.equals(((javafx.stage.Stage) w).getTitle()))
                        return w.getScene().getRoot();
                return null;
            });
            // The text is set in one FX call and the button is clicked in a separate App.answer
            // call, so the field holds the value before the dialog's handler reads it.
            if (r != null) {
                App.fx(() -> {
                    ((javafx.scene.control.TextInputControl) App.find(r, field)).setText(value);
                    return null;
                });
                App.answer(title, button);
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + title);
    }

    /** Opens the page of that caption in a tab pane, as the user clicks its tab. */
    private static void tab(String pane, String caption) throws Exception {
        // The tab is chosen by its exact caption; an unknown caption leaves the current page
        // selected, and when several tabs share a caption the last one wins.
        javafx.scene.control.TabPane p = App.view(pane);
        App.fx(() -> {
            for (javafx.scene.control.Tab t : p.getTabs())
                if (caption.equals(t.getText()))
                    p.getSelectionModel().select(t);
            return null;
        });
    }

    /**
     * Clicks a button that writes a file named after the clock (yyyyMMddHHmmss, or the milliseconds) and returns the
     * file of this click, so that files other runs write into the same folder at the same time are left alone.
     */
    private static java.io.File clickForFile(String button, String dir, String suffix, boolean millis) throws Exception {
        // Looks the button up on the main window and hands it to the overload that does the work,
        // which the pop-up tests also call with a button of their own.
        return clickForFile((javafx.scene.control.ButtonBase) App.view(button), dir, suffix, millis);
    }

    private static java.io.File clickForFile(javafx.scene.control.ButtonBase button, String dir, String suffix, boolean millis) throws Exception {
        // The start of the window is rounded down to a whole second because a yyyyMMddHHmmss name
        // carries no milliseconds; a click at 12:00:05.700 gives t0 = 12:00:05.000, so a file
        // stamped 120005 still counts.
        long t0 = System.currentTimeMillis() / 1000 * 1000;
        App.fx(() -> {
            button.fire();
            return null;
        });
        // Read after App.fx has returned from the click, so the window from t0 to t1 covers the
        // whole click.
        long t1 = System.currentTimeMillis();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
        for (java.io.File file : new java.io.File(dir).listFiles()) {
            String n = file.getName();
            // Only names made of digits followed by the suffix are considered; any other file in
            // the folder is skipped.
            if (!n.endsWith(suffix) || !n.substring(0, n.length() - suffix.length()).matches("\\d+"))
                continue;
            String stem = n.substring(0, n.length() - suffix.length());
            // With millis the stem is the epoch in milliseconds; otherwise a 14-digit stem is
            // parsed in the local time zone, and a stem of any other length gives -1, which always
            // falls before t0.
            long t = millis ? Long.parseLong(stem) : stem.length() == 14 ? f.parse(stem).getTime() : -1;
            // The first file inside the window is returned; listFiles gives no order, so if two
            // files of this click match, either may come back.
            if (t >= t0 && t <= t1)
                return file;
        }
        throw new AssertionError(button + " wrote no " + suffix + " in " + dir);
    }

    private static String text(String id) throws Exception {
        javafx.scene.Node n = App.view(id);
        // A ComboBox is read through String.valueOf of its value, so an empty combo reads "null";
        // any other node is cast to a text input, and a node of some other type fails with a
        // ClassCastException.
        return App.fx(() -> n instanceof javafx.scene.control.ComboBox ? String.valueOf(((javafx.scene.control.ComboBox<?>) n).getValue())
                : ((javafx.scene.control.TextInputControl) n).getText());
    }

    @Test
    void banksAddAndSave() throws Exception {
        // Clears bank codes left from earlier runs so that saving TB1 meets no existing row.
        App.exec("delete from clbanks where Code like 'TB%'");
        App.menu("btnBanks");
        App.click("btnAdd");
        App.type("code", "TB1");
        App.type("branchcode", "250655");
        App.type("sorting", "1");
        App.click("btnSave");
        // The stored row is found by the code typed, proving Add then Save wrote a new bank with
        // its branch code.
        assertEquals("250655", App.scalar("select BranchCode from clbanks where Code = ?", "TB1"));
    }

    @Test
    void banksFindEditAndDelete() throws Exception {
        App.exec("delete from clbanks where Code like 'TBF%'");
        // Two banks inserted directly, so that finding, editing and deleting can each be checked
        // against the other, untouched row.
        App.exec("insert into clbanks (Code, BranchCode, sorting) values (?, ?, ?), (?, ?, ?)", "TBF1", "111", "2", "TBF2", "222", "3");
        App.menu("btnBanks");
        App.type("txtfind", "TBF2");
        TableView<?> t = App.view("tblmain");
        // Typing in the find box moved the table's selection to the row whose column 1 reads the
        // code.
        assertEquals(rowOf("tblmain", 1, "TBF2"), (int) App.fx(() -> t.getSelectionModel().getSelectedIndex()));
        // Passes -1 as the row, with the row already selected by the find box; the branch-code
        // check that follows shows the form was loaded from it.
        App.pick("tblmain", -1);
        assertEquals("222", text("branchcode"));
        App.type("branchcode", "333");
        App.click("btnSave");
        assertEquals("333", App.scalar("select BranchCode from clbanks where Code = ?", "TBF2"));
        // The other bank is picked before the delete, so the checks below prove the delete removed
        // only the picked row.
        App.pick("tblmain", rowOf("tblmain", 1, "TBF1"));
        assertEquals("111", text("branchcode"));
        confirm("btnDelete", "Confirm Delete");
        assertNull(App.scalar("select id from clbanks where Code = ?", "TBF1"));
        // The edited bank keeps its new branch code after its neighbour's delete.
        assertEquals("333", App.scalar("select BranchCode from clbanks where Code = ?", "TBF2"));
    }

    @Test
    void priceListsAddSaveAndDelete() throws Exception {
        App.exec("delete from clpricelists where Code like 'MAP%'");
        // Sets up a category and a VAT type, then an item in that category, so the new price lists
        // have at least one item to price.
        itemMasters("MAPI");
        App.exec("delete from clinventory where therealbarcode = 'MAPI1'");
        App.exec("insert into clinventory (therealbarcode, Description, fGroup, CurrentCost, VatRate) values ('MAPI1', 'MA Price item', ?, 10, 15)", App.scalar("select id from clinventorycategories where Code = 'MAPI'"));
        App.menu("btnPriceLists");
        // The two lists are added in turn through the same form; each Save adds one list row.
        for (String c : new String[] {"MAP1", "MAP2"}) {
            App.click("btnaddpricelist");
            App.type("txtpricelistcode", c);
            App.type("txtpricelistdescription", "Price list " + c);
            App.type("txtgpadjustment", "5");
            App.click("btnsavepricelist");
        }
        assertEquals("2", App.scalar("select count(*) from clpricelists where Code like 'MAP%'"));
        String id = App.scalar("select id from clpricelists where Code = ?", "MAP2");
        // Saving a list creates one price-matrix row per shop for every item whose fGroup joins to
        // a category; items without a category are left out by the inner join. For example, 2
        // shops and 50 categorised items give 100 rows.
        assertEquals(App.scalar("select count(*) from clshops, clinventory inner join clinventorycategories on clinventory.fGroup = clinventorycategories.id"),
                App.scalar("select count(*) from clpricematrix where PriceListCode = ?", id));
        String item = App.scalar("select id from clinventory where therealbarcode = 'MAPI1'");
        // The test item alone has one row for each shop.
        assertEquals(App.scalar("select count(*) from clshops"), App.scalar("select count(*) from clpricematrix where PriceListCode = ? and InventoryCode = ?", id, item));
        App.pick("tblpricelist", rowOf("tblpricelist", 1, "MAP2"));
        App.type("txtgpadjustment", "8");
        App.click("btnsavepricelist");
        // After the GP adjustment is changed to 8 and saved, no row of that list keeps another GP;
        // rows whose PriceListGP is NULL are not counted by <> and so would not show here.
        assertEquals("0", App.scalar("select count(*) from clpricematrix where PriceListCode = ? and PriceListGP <> 8", id));
        App.pick("tblpricelist", rowOf("tblpricelist", 1, "MAP1"));
        assertEquals("Price list MAP1", text("txtpricelistdescription"));
        // The description checked just above proves MAP1 was loaded before the delete is
        // confirmed.
        confirm("btndeletepricelist", "Confirm Delete");
        assertNull(App.scalar("select id from clpricelists where Code = ?", "MAP1"));
    }

    @Test
    void conversionFactorsAddSaveAndDelete() throws Exception {
        // Removes earlier MAC units so that both factors are added as new rows.
        App.exec("delete from clconversionfactors where UnitFrom like 'MAC%'");
        App.menu("btnConvertionFactors");
        App.click("btnAddConvert");
        App.type("txtConvertFrom", "MACbox");
        App.type("txtConvertTo", "each");
        App.type("txtConvertFactor", "12");
        App.click("btnSaveConvert");
        App.click("btnAddConvert");
        App.type("txtConvertFrom", "MACcase");
        App.type("txtConvertTo", "each");
        // A factor that is no number is still saved; the check below shows it is stored as 0.
        App.type("txtConvertFactor", "x");
        App.click("btnSaveConvert");
        assertEquals(12.0, Double.parseDouble(App.scalar("select CFactor from clconversionfactors where UnitFrom = ?", "MACbox")));
        assertEquals(0.0, Double.parseDouble(App.scalar("select CFactor from clconversionfactors where UnitFrom = ?", "MACcase")));
        App.pick("tblConvert", rowOf("tblConvert", 1, "MACbox"));
        // Removing ".0" lets the check pass whether the field shows "12" or "12.0".
        assertEquals("12", text("txtConvertFactor").replace(".0", ""));
        confirm("btnDeleteConvert", "Confirm Delete");
        assertNull(App.scalar("select id from clconversionfactors where UnitFrom = ?", "MACbox"));
    }

    @Test
    void vatTypesSaveCarriesRateIntoItems() throws Exception {
        // Clears earlier MAV VAT types and items, so the codes are free and the rate check below
        // reads only this test's item.
        App.exec("delete from clvattpes where Code like 'MAV%'");
        App.exec("delete from clinventory where Code like 'MAV%'");
        App.menu("btnVatTypes");
        App.click("btnadd");
        App.type("code", "MAV1");
        App.type("description", "Standard");
        App.type("vatrate", "15");
        App.click("btnsave");
        App.click("btnadd");
        App.type("code", "MAV2");
        App.type("description", "Zero");
        App.type("vatrate", "0");
        App.click("btnsave");
        String id = App.scalar("select id from clvattpes where Code = ?", "MAV1");
        // An item pointing at the first VAT type by id, at its old rate of 15, to see whether a
        // changed rate reaches it.
        App.exec("insert into clinventory (Code, Description, VatType, VatRate) values (?, ?, ?, ?)", "MAV1", "Vat item", id, "15");
        App.exec("delete from claccountstransactions where SourceDocRef = 'MAVAT1'");
        // A transaction posted against the VAT type's id in the current period and shop, so the
        // VAT type's transactions grid has a row to show.
        App.exec("insert into claccountstransactions (AccountCode, SourceDocRef, TransDescription, FDate, DPeriod, StoreCode, DRAmount) values (?, 'MAVAT1', 'Vat on sale', now(), ?, ?, 15)", id, main._cscurrentperiod, main._csshopid);
        App.pick("tblmain", rowOf("tblmain", 1, "MAV1"));
        // Column 0 of the first transaction row holds the source document reference.
        assertEquals("MAVAT1", String.valueOf(((Object[]) App.rows("tbltranses").get(0))[0]));
        App.type("vatrate", "16");
        App.click("btnsave");

        // Saving the VAT type with rate 16 rewrote the rate on the item that uses it.
        assertEquals(16.0, Double.parseDouble(App.scalar("select VatRate from clinventory where Code = ?", "MAV1")));
        App.pick("tblmain", rowOf("tblmain", 1, "MAV2"));
        // The second VAT type is deleted after its confirm dialog.
        confirm("btndelete", "Confirm Delete");
        assertNull(App.scalar("select id from clvattpes where Code = ?", "MAV2"));
    }

    @Test
    void financialCategoriesAndSubAccounts() throws Exception {
        App.exec("delete from clfinacialcategories where Code like 'MAF%'");
        App.menu("btnFinancialCats");
        // Adds the two categories in turn through the same form.
        for (String c : new String[] {"MAF1", "MAF2"}) {
            App.click("btnadd");
            App.type("txtcode", c);
            App.type("txtdescription", "Category " + c);
            App.click("btnsave");
        }
        assertEquals("Category MAF2", App.scalar("select Description from clfinacialcategories where Code = ?", "MAF2"));
        // Typing a code in the find box loads that category into the form, as the description
        // check shows.
        App.type("txtfind", "MAF1");
        assertEquals("Category MAF1", text("txtdescription"));
        App.pick("tblmain", rowOf("tblmain", 1, "MAF1"));
        confirm("btndelete", "Confirm Delete");
        assertNull(App.scalar("select id from clfinacialcategories where Code = ?", "MAF1"));
        App.exec("delete from clsubaccounts where Code like 'MAS%'");
        // The seed grants only some rights on Sub Accounts, so they are all granted before its
        // form is opened.
        grant("Sub Accounts");
        App.menu("btnSubAccounts");
        App.click("btnadd");
        App.type("txtcode", "MAS1");
        App.type("txtdescription", "Sub one");
        App.click("btnsave");
        // The sub-account saved through Add and Save is read back by its code.
        assertEquals("Sub one", App.scalar("select Description from clsubaccounts where Code = ?", "MAS1"));
    }

    @Test
    void chartOfAccountsAddSaveAndDelete() throws Exception {
        App.exec("delete from claccounts where Code like 'MAG%'");
        App.menu("btnChartOfAccounts");
        // Adds two accounts through the same form; the second is deleted below.
        for (String c : new String[] {"MAG1", "MAG2"}) {
            App.click("btnadd");
            App.type("code", c);
            App.type("description", "Account " + c);
            App.click("btnsave");
        }
        assertEquals("Account MAG1", App.scalar("select Description from claccounts where Code = ?", "MAG1"));
        App.pick("tblmain", rowOf("tblmain", 1, "MAG2"));
        // Picking the row loads its description into the form before it is deleted.
        assertEquals("Account MAG2", text("description"));
        confirm("btndelete", "Confirm Delete");
        assertNull(App.scalar("select id from claccounts where Code = ?", "MAG2"));
    }

    @Test
    void inventoryCategoriesAddSaveAndDelete() throws Exception {
        App.exec("delete from clinventorycategories where Code like 'MAI%'");
        App.menu("btnInventoryCategories");
        for (String c : new String[] {"MAI1", "MAI2"}) {
            // Each pass adds one category, fills its fields, picks its type and saves.
            App.click("btnaddcategory");
            App.type("txtcategorycode", c);
            App.type("txtcategoryname", "Category " + c);
            App.type("txtpricegp", "30");
            // Back-quote on the category-type field opens a quick-pick list in a pop-up, so the
            // key is fired without waiting, the entry is picked, and only then does done wait for
            // the handler.
            java.util.concurrent.CompletableFuture<Void> f = laterKey("TypeOfCategory", javafx.scene.input.KeyCode.BACK_QUOTE);
            quickPick("Menu Items");
            done(f);
            App.click("btnsavecategory");
        }
        assertEquals("Category MAI2", App.scalar("select Description from clinventorycategories where Code = ?", "MAI2"));
        // The type picked from the list is what was stored for the category.
        assertEquals("Menu Items", App.scalar("select TypeOfCategory from clinventorycategories where Code = ?", "MAI1"));
        App.pick("tblcategory", rowOf("tblcategory", 1, "MAI1"));
        assertEquals("Category MAI1", text("txtcategoryname"));
        // The picked category is deleted after its confirm dialog.
        confirm("btndeletecategory", "Confirm Delete");
        assertNull(App.scalar("select id from clinventorycategories where Code = ?", "MAI1"));
    }

    @Test
    void shopsAddSaveAndEdit() throws Exception {
        App.exec("delete from clshops where Code like 'MASH%'");
        App.menu("btnShops");
        for (String c : new String[] {"MASH1", "MASH2"}) {
            App.click("btnaddshop");
            App.type("txtshopcode", c);
            App.type("txtshopdescription", "Shop " + c);
            // The second shop gets a GP that is no number; the check below shows it is stored as
            // 0.
            App.type("txtpricegp", c.equals("MASH1") ? "25" : "x");
            App.type("header1", "Header of " + c);
            App.type("bankname", "Fourth Bank");
            // Saving a new shop opens a lookup asking which shop to base it on, so the save is
            // fired without waiting and the lookup is cancelled.
            java.util.concurrent.CompletableFuture<Void> f = later("btnsaveshop");
            choose("Please select a shop to base the invertory type and re-order on", 1, null);
            done(f);
        }
        assertEquals("Header of MASH1", App.scalar("select Header1 from clshops where Code = ?", "MASH1"));
        // the bank carried over from MASH1 and typed again is stored for MASH2 too
        assertEquals("Fourth Bank", App.scalar("select BankName from clshops where Code = ?", "MASH2"));
        assertEquals(0.0, Double.parseDouble(App.scalar("select GPAdjustment from clshops where Code = ?", "MASH2")));
        String id = App.scalar("select id from clshops where Code = ?", "MASH1");
        // A new shop gets one clinventoryshop row for every item and one tblshopsupplier row for
        // every supplier.
        assertEquals(App.scalar("select count(*) from clinventory"), App.scalar("select count(*) from clinventoryshop where ShopCode = ?", id));
        assertEquals(App.scalar("select count(*) from clsuppliers"), App.scalar("select count(*) from tblshopsupplier where shopid = ?", id));
        App.pick("tblshops", rowOf("tblshops", 1, "MASH1"));
        assertEquals("Header of MASH1", text("header1"));
        App.type("footer1", "Thank you");
        // Saving an existing shop updates its row in place with the footer typed.
        App.click("btnsaveshop");
        assertEquals("Thank you", App.scalar("select Footer1 from clshops where Code = ?", "MASH1"));
        // the find box (which still holds the last code saved) selects the shop's row, which the user then clicks
        App.type("txtfindshop", "");
        App.type("txtfindshop", "MASH2");
        App.pick("tblshops", -1);
        assertEquals("Shop MASH2", text("txtshopdescription"));
    }

    /** The list of shops lies below the bottom of the window, which scrolls it whole into sight. */
    @Test
    void shopsListScrolledIntoSight() throws Exception {
        App.menu("btnShops");
        javafx.scene.Node t = App.view("tblshops");
        // Waits half a second after the form opens before any layout bounds are read.
        Thread.sleep(500);
        App.fx(() -> {
            javafx.scene.control.ScrollPane w = (javafx.scene.control.ScrollPane) t.getScene().getRoot();
            // The table's top edge in the scroll pane's content coordinates.
            double top = w.getContent().sceneToLocal(t.localToScene(0, 0)).getY();
            // The vvalue is the table's top divided by how far the content can scroll; with 1200
            // px of content, an 800 px viewport and the table at 300 px, 300 / 400 = 0.75 brings
            // the table's top to the top of the viewport.
            w.setVvalue(top / (w.getContent().getLayoutBounds().getHeight() - w.getViewportBounds().getHeight()));
            // The table's bounds in the scene, read while the pane is scrolled to it.
            javafx.geometry.Bounds shown = t.localToScene(t.getLayoutBounds());
            // Scrolls back to the top before the check, so the form is left as it was opened.
            w.setVvalue(0);
            // The whole table, top and bottom, fits inside the window's height while scrolled to
            // it.
            assertTrue(shown.getMinY() >= 0 && shown.getMaxY() <= w.getHeight(), shown.toString());
            return null;
        });
    }

    @Test
    void shopNotesDocumentsAndTransferRates() throws Exception {
        App.exec("delete from clshops where Code like 'MAST%'");
        // Two shops inserted directly: the first gets notes, documents and transfers, and the
        // second is the shop it takes transfers from.
        App.exec("insert into clshops (Code, description) values (?, ?), (?, ?)", "MAST1", "Transfer one", "MAST2", "Transfer two");
        String one = App.scalar("select id from clshops where Code = ?", "MAST1");
        App.menu("btnShops");
        App.pick("tblshops", rowOf("tblshops", 1, "MAST1"));
        // Each Insert on the notes grid adds one note row for the shop, so two presses give two
        // rows both in the database and in the grid.
        done(laterKey("tblNotes", javafx.scene.input.KeyCode.INSERT));
        done(laterKey("tblNotes", javafx.scene.input.KeyCode.INSERT));
        assertEquals("2", App.scalar("select count(*) from clshopnotes where accountid = ?", one));
        assertEquals(2, App.rows("tblNotes").size());
        // The shop's documents grid is run through on the main window's views.
        documents(App::view, "clshopfiles", one, "mast");
        // Insert on the incoming-transfer grid opens a shop lookup titled "Shops", so the key is
        // fired without waiting and the other shop is picked.
        java.util.concurrent.CompletableFuture<Void> f = laterKey("tblShopShopIn", javafx.scene.input.KeyCode.INSERT);
        choose("Shops", 1, "Transfer two");
        done(f);
        // The transfer row stores the picked shop as the one the transfer comes from, and the shop
        // shown as the one it goes to.
        assertEquals(App.scalar("select id from clshops where Code = ?", "MAST2"), App.scalar("select ShopID from clshopshoptransfers where ShopToID = ?", one));
        assertEquals(1, App.rows("tblShopShopIn").size());
        App.exec("delete from clinventorycategories where Code = 'MASTC'");
        App.exec("insert into clinventorycategories (Code, Description) values ('MASTC', 'Transfer category')");
        TableView<Object[]> in = App.view("tblShopShopIn");
        App.fx(() -> {
            // Selects column 1 of the only transfer row, so the back-quote below edits that cell's
            // rate.
            in.getSelectionModel().select(0, in.getColumns().get(1));
            return null;
        });
        f = laterKey("tblShopShopIn", javafx.scene.input.KeyCode.BACK_QUOTE);
        // The rate typed into the Input dialog is stored as the intershop transfer rate.
        answerWith("Input", "txtinput", "2.5", "btnok");
        done(f);
        assertEquals(2.5, Double.parseDouble(App.scalar("select IntershopTransferRate from clshopshoptransfers where ShopToID = ?", one)));
        // Insert on the category grid opens a lookup also titled "Shops", in which the category is
        // picked by its code in column 1.
        f = laterKey("tblShopCatTrans", javafx.scene.input.KeyCode.INSERT);
        choose("Shops", 1, "MASTC");
        done(f);
        // The category line is joined to the shop's transfer row, proving it was attached to this
        // shop's transfer.
        assertEquals(App.scalar("select id from clinventorycategories where Code = 'MASTC'"),
                App.scalar("select c.CategoryID from clshopcategorytransfers c join clshopshoptransfers s on c.ShopShopID = s.id where s.ShopToID = ?", one));
        assertEquals(1, App.rows("tblShopCatTrans").size());
    }

    /** Finds a view by its layout name: on the main window (App::view) or in a pop-up (MasterFilesTest::popup). */
    interface Find {
        /**
         * Declared to throw Exception so that both App::view and the polling popup lookup fit as
         * method references.
         */
        javafx.scene.Node get(String id) throws Exception;
    }

    /** Selects one cell of a grid, as the user clicks it. */
    @SuppressWarnings("unchecked")
    private static void cell(Find find, String table, int row, int col) throws Exception {
        // The cell is selected through the selection model, with no mouse event, so the key
        // handlers that follow read it as the current cell.
        TableView<Object[]> t = (TableView<Object[]>) find.get(table);
        App.fx(() -> {
            t.getSelectionModel().select(row, t.getColumns().get(col));
            return null;
        });
    }

    /**
     * The documents grid of a master file: Insert adds a line, back-quote on its description asks for it, on its
     * file name uploads the file picked in the desktop's chooser, on the last column writes it back to the
     * program's folder and opens it.
     */
    private static void documents(Find find, String table, String id, String name) throws Exception {
        javafx.scene.Node docs = find.get("tbldocs");
        // Insert adds the first document line, on row 0, which every later step edits.
        done(laterKey(docs, javafx.scene.input.KeyCode.INSERT));
        // Column 1 holds the description; it is typed through the Input dialog that back-quote
        // opens.
        editCell(find, "tbldocs", 0, 1, "Lease " + name);
        assertEquals("Lease " + name, App.scalar("select Description from " + table + " where mainid = ?", id));
        // A file with known contents in a new temporary folder, so that the round trip back can be
        // compared byte for byte.
        java.nio.file.Path upload = java.nio.file.Files.writeString(java.nio.file.Files.createTempDirectory("ma").resolve(name + ".txt"), "Contents of " + name);
        cell(find, "tbldocs", 0, 3);
        // The path is handed to App.pickFile before the key that opens the file chooser is
        // pressed.
        App.pickFile(upload.toString());
        done(laterKey(docs, javafx.scene.input.KeyCode.BACK_QUOTE));
        // Only the file's name is kept in the name column; its contents are checked after they are
        // written back.
        assertEquals(name + ".txt", App.scalar("select ThefileName from " + table + " where mainid = ?", id));
        // The file is written back under its own name in the working folder; any copy left from an
        // earlier run is deleted first, so the read below sees only what this back-quote wrote.
        java.io.File opened = new java.io.File(name + ".txt");
        opened.delete();
        cell(find, "tbldocs", 0, 4);
        done(laterKey(docs, javafx.scene.input.KeyCode.BACK_QUOTE));
        // The contents written back match those uploaded, proving the file round-tripped through
        // the database.
        assertEquals("Contents of " + name, java.nio.file.Files.readString(opened.toPath()));
        opened.delete();
    }

    /** Adds a client category through the form: Add, code and description, Save. */
    private static void addCategory(String code, String limit) throws Exception {
        App.click("btnadd");
        App.type("code", code);
        App.type("description", "Category " + code);
        App.type("creditlimit", limit);
        // The lock is typed as Yes here and read back when the row is picked in
        // clientCategoriesAddSaveAndDelete.
        App.type("creditlimitlocked", "Yes");
        App.click("btnsave");
        App.await("select id from clcustomercategory where Code = ?", code); // saved after the ALLPS employer check
    }

    @Test
    void clientCategoriesAddSaveAndDelete() throws Exception {
        App.exec("delete from clcustomercategory where Code like 'MACC%'");
        App.menu("btnCustomerCategories");
        addCategory("MACC1", "500");
        addCategory("MACC2", "700");
        assertEquals(500.0, Double.parseDouble(App.scalar("select CreditLimit from clcustomercategory where Code = ?", "MACC1")));
        App.pick("tblmain", rowOf("tblmain", 1, "MACC1"));
        assertEquals("Yes", text("creditlimitlocked"));
        App.exec("delete from clpricelists where Code = 'MACCPL'");
        App.exec("insert into clpricelists (Code, Description, GPAdjustment) values ('MACCPL', 'Category list', 0)");
        // Back-quote on the price-list field opens a "Price List" lookup, in which the list is
        // picked by its description in column 1.
        java.util.concurrent.CompletableFuture<Void> f = laterKey("pricelist", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Price List", 1, "Category list");
        done(f);
        App.type("contact", "Mrs Smith");
        App.click("btnsave");
        // App.await rather than App.scalar, since the save lands only after the employer check.
        assertEquals("Mrs Smith", App.await("select Contact from clcustomercategory where Code = ?", "MACC1"));
        assertEquals(App.scalar("select id from clpricelists where Code = 'MACCPL'"), App.scalar("select PriceList from clcustomercategory where Code = ?", "MACC1"));
        // picked after MACC1 and saved with another limit, MACC2 keeps its own (empty) contact
        App.pick("tblmain", rowOf("tblmain", 1, "MACC2"));
        App.type("creditlimit", "800");
        App.click("btnsave");
        // The wait is on a query that matches only once the new limit is stored, so it cannot pass
        // on the row as it was before the save.
        assertEquals("MACC2", App.await("select Code from clcustomercategory where Code = ? and CreditLimit = 800", "MACC2"));
        // The contact typed for MACC1 did not follow into MACC2 when it was picked and saved.
        assertNull(App.scalar("select Contact from clcustomercategory where Code = ?", "MACC2"));
        confirm("btndelete", "Confirm Delete");
        assertNull(App.scalar("select id from clcustomercategory where Code = ?", "MACC2"));
    }

    @Test
    void clientCategoryWithCustomersIsKeptAndSetsThemAll() throws Exception {
        App.exec("delete from clcustomercategory where Code like 'MACU%'");
        // Profile, plan and debit-order ids start at 0, so nothing but this test's buttons sets
        // them.
        App.exec("insert into clcustomercategory (Code, Description, PaymentPlan, DebitOrderProfile, LoyaltyProfile) values (?, ?, 0, 0, 0)", "MACU1", "With customers");
        String id = App.scalar("select id from clcustomercategory where Code = ?", "MACU1");
        App.exec("delete from clcustomers where MasterGroup = ?", id);
        // Two customers of the category, both with loyalty off.
        App.exec("insert into clcustomers (MasterGroup, LoyaltyActive) values (?, 'No'), (?, 'No')", id, id);
        App.menu("btnCustomerCategories");
        App.pick("tblmain", rowOf("tblmain", 1, "MACU1"));
        // The delete is refused with an error dialog because the category has customers, so the
        // check below finds the row still there.
        java.util.concurrent.CompletableFuture<Void> f = later("btndelete");
        App.answer("Error!!!", "btnOK");
        done(f);
        assertEquals(id, App.scalar("select id from clcustomercategory where Code = ?", "MACU1"));
        // Activating loyalty asks first and then turns it on for every customer of the category,
        // both of them here.
        f = later("btnactivateloyalty");
        App.answer("Confirm", "btnOK");
        done(f);
        assertEquals("2", App.scalar("select count(*) from clcustomers where MasterGroup = ? and LoyaltyActive = 'Yes'", id));
        // Each Insert on the groups grid adds one group row; the first is named after the
        // category's code.
        done(laterKey("tblGroups", javafx.scene.input.KeyCode.INSERT));
        done(laterKey("tblGroups", javafx.scene.input.KeyCode.INSERT));
        assertEquals("MACU1", App.scalar("select GroupName from clcustomercatgroups where CatID = ? order by id", id));
        assertEquals("2", App.scalar("select count(*) from clcustomercatgroups where CatID = ?", id));
    }

    @Test
    void clientCategoryLoyaltyProfileAndPaymentPlanGoToItsCustomers() throws Exception {
        App.exec("delete from clcustomercategory where Code like 'MACL%'");
        App.exec("delete from clloyaltyprofiles where Code = 'MACLP'");
        // A loyalty profile with a currency-to-points rate of 3, which the check below expects on
        // the customers.
        App.exec("insert into clloyaltyprofiles (Code, CurrencyToPoints) values ('MACLP', 3)");
        String profile = App.scalar("select id from clloyaltyprofiles where Code = 'MACLP'");
        App.exec("delete from cltermstypes where code = 'MACLT'");
        App.exec("insert into cltermstypes (code, description) values ('MACLT', 'MA terms')");
        String terms = App.scalar("select id from cltermstypes where code = 'MACLT'");
        // MACL1 carries the terms and the profile, MACL2 carries neither (both 0), so the two
        // halves of the test can be told apart.
        App.exec("insert into clcustomercategory (Code, Description, PaymentPlan, DebitOrderProfile, LoyaltyProfile) values ('MACL1', 'With profile', ?, 0, ?), ('MACL2', 'Without profile', 0, 0, 0)", terms, profile);
        String one = App.scalar("select id from clcustomercategory where Code = 'MACL1'"), two = App.scalar("select id from clcustomercategory where Code = 'MACL2'");
        App.exec("delete from clcustomers where MasterGroup in (?, ?)", one, two);
        // Two customers in the first category and one in the second, all starting with no profile
        // and 0 money-to-points.
        App.exec("insert into clcustomers (MasterGroup, LoyaltyProfile, moneytopoints) values (?, 0, 0), (?, 0, 0), (?, 0, 0)", one, one, two);
        App.menu("btnCustomerCategories");
        App.pick("tblmain", rowOf("tblmain", 1, "MACL1"));
        java.util.concurrent.CompletableFuture<Void> f = later("btnloyalty");
        App.answer("Confirm", "btnOK");
        done(f);
        // Both customers of MACL1 get its profile, and its rate of 3 is copied into their
        // money-to-points.
        assertEquals("2", App.scalar("select count(*) from clcustomers where MasterGroup = ? and LoyaltyProfile = ? and moneytopoints = 3", one, profile));
        f = later("btnpaymentplan");
        App.answer("Confirm", "btnOK");
        done(f);
        // The payment plan is copied to the customers as their payment terms.
        assertEquals("2", App.scalar("select count(*) from clcustomers where MasterGroup = ? and PaymentTerms = ?", one, terms));
        // a category without a loyalty profile: the user is told, and its customers keep theirs
        App.pick("tblmain", rowOf("tblmain", 1, "MACL2"));
        // On a category without a profile, the confirm is followed by an error dialog, and both
        // are answered before the handler is waited for.
        f = later("btnloyalty");
        App.answer("Confirm", "btnOK");
        App.answer("Error", "btnOK");
        done(f);
        // The customer of MACL2 keeps its money-to-points of 0.
        assertEquals("0", App.scalar("select moneytopoints from clcustomers where MasterGroup = ?", two));
    }

    @Test
    void clientCategoryProfilesPickedInTheirLookups() throws Exception {
        App.exec("delete from clcustomercategory where Code = 'MACP1'");
        App.exec("insert into clcustomercategory (Code, Description, PaymentPlan, DebitOrderProfile, LoyaltyProfile) values ('MACP1', 'Profiles', 0, 0, 0)");
        String cat = App.scalar("select id from clcustomercategory where Code = 'MACP1'");
        App.exec("delete from clcustomers where MasterGroup = ?", cat);
        App.exec("insert into clcustomers (MasterGroup, CashBackProfile) values (?, 0)", cat);
        // Each entry holds the table, its code column, the form field, the lookup title, and the
        // lookup column the code is matched in.
        String[][] lookups = {{"clloyaltyprofiles", "code", "loyaltyprofile", "Vat Types", "1"}, {"clcashbackprofiles", "code", "CashBackProfile", "Cash Back Profile", "3"},
            {"cldebitorderprofiles", "Code", "debitorderprofile", "Debit Order Profile", "1"}, {"cltermstypes", "code", "paymentplan", "Vat Types", "1"}};
        App.menu("btnCustomerCategories");
        App.pick("tblmain", rowOf("tblmain", 1, "MACP1"));
        // with the cash-back profile lock on, the picked cash-back profile goes to the customers at once
        App.type("cashbackprofilelocked", "Yes");
        // Collects the new ids, space separated, in the order of lookups: loyalty, cash back,
        // debit order, payment plan.
        StringBuilder ids = new StringBuilder();
        for (String[] l : lookups) {
            // Each profile table gets one fresh row coded MACP, so the lookup has exactly one row
            // to pick.
            App.exec("delete from " + l[0] + " where " + l[1] + " = 'MACP'");
            App.exec("insert into " + l[0] + " (" + l[1] + ") values ('MACP')");
            ids.append(App.scalar("select id from " + l[0] + " where " + l[1] + " = 'MACP'")).append(' ');
            // Back-quote on the field opens that profile's lookup; after the pick, the field shows
            // the code.
            java.util.concurrent.CompletableFuture<Void> f = laterKey(l[2], javafx.scene.input.KeyCode.BACK_QUOTE);
            choose(l[3], Integer.parseInt(l[4]), "MACP");
            done(f);
            assertEquals("MACP", text(l[2]));
        }
        // Element 1 of the ids is the cash-back profile; with the lock on, the customer carries it
        // before Save is clicked. The + 0 reads the column as a number, to compare with the id
        // text.
        assertEquals(ids.toString().split(" ")[1], App.scalar("select CashBackProfile + 0 from clcustomers where MasterGroup = ?", cat));
        App.click("btnsave");
        // After Save the category holds all four ids in the same order as collected; trim drops
        // the trailing space.
        assertEquals(ids.toString().trim(), App.await("select concat(LoyaltyProfile + 0, ' ', CashBackProfile + 0, ' ', DebitOrderProfile + 0, ' ', PaymentPlan + 0) from clcustomercategory where id = ?", cat));
    }

    @Test
    void clientCategoryReports() throws Exception {
        App.exec("delete from clcustomercategory where Code like 'MACR%'");
        App.exec("insert into clcustomercategory (Code, Description, PaymentPlan, DebitOrderProfile, LoyaltyProfile) values (?, ?, 0, 0, 0)", "MACR1", "Report");
        App.menu("btnCustomerCategories");
        App.pick("tblmain", rowOf("tblmain", 1, "MACR1"));
        // The balances report is a PDF named after the second it was written, so clickForFile
        // finds this click's file in the working folder.
        java.io.File balances = clickForFile("btnbalances", ".", ".pdf", false);
        assertTrue(balances.length() > 0);
        balances.delete();
        java.io.File trend = new java.io.File("SalesTrend.pdf");
        // Both buttons write the same SalesTrend.pdf, which is deleted before each click;
        // File.length gives 0 for a missing file, so a length above 0 proves this click wrote it.
        for (String button : new String[] {"btnsalestrend", "btnsalestrendcustomers"}) {
            trend.delete();
            App.click(button);
            assertTrue(trend.length() > 0, button);
        }
        trend.delete();
    }

    @Test
    void clientCategorySavedAfterAllpsEmployerCheck() throws Exception {
        App.exec("delete from clcustomercategory where Code like 'MACD%'");
        App.menu("btnCustomerCategories");
        App.click("btnadd");
        App.type("code", "MACD1");
        App.type("description", "Employer group");
        // The employer code goes through the check that the save waits for; App.await covers that
        // delay.
        App.type("doemployercode", "MAEMP1");
        App.click("btnsave");
        assertEquals("MAEMP1", App.await("select DOEmployerCode from clcustomercategory where Code = ?", "MACD1"));
    }

    /** Gives the admin user a statement range that holds every test transaction. */
    private static void wideStatementRange() throws Exception {
        App.exec("update clusers set startdate = '2000-01-01', enddate = '2100-01-01' where id = ?", main._csuserid);
    }

    @Test
    void suppliersAddSaveFilterAndDelete() throws Exception {
        // Clears the supplier codes and sets up a terms type to pick in the payment-terms lookup.
        App.exec("delete from clsuppliers where Code like 'MASU%'");
        App.exec("delete from cltermstypes where code = 'MASUT'");
        App.exec("insert into cltermstypes (code, description) values ('MASUT', 'Supplier terms')");
        App.menu("btnSuppliers");
        for (String c : new String[] {"MASU1", "MASU2"}) {
            App.click("btnadd");
            App.type("code", c);
            App.type("description", "Supplier " + c);
            // The first supplier is Active and the second Archived, for the status filters below.
            App.type("currentstatus", c.equals("MASU1") ? "Active" : "Archived");
            // The payment-terms lookup is titled "Vat Types"; the terms type is picked by its code
            // in column 1.
            java.util.concurrent.CompletableFuture<Void> f = laterKey("paymentterms", javafx.scene.input.KeyCode.BACK_QUOTE);
            choose("Vat Types", 1, "MASUT");
            done(f);
            App.click("btnsave");
        }
        // The + 0 reads PaymentTerms as a number so it compares with the id text.
        assertEquals(App.scalar("select id from cltermstypes where code = 'MASUT'"), App.scalar("select PaymentTerms + 0 from clsuppliers where Code = 'MASU1'"));
        String two = App.scalar("select id from clsuppliers where Code = ?", "MASU2");
        // A new supplier is linked to every shop through one tblshopsupplier row each.
        assertEquals(App.scalar("select count(*) from clshops"), App.scalar("select count(*) from tblshopsupplier where supplierid = ?", two));
        // Each filter button shows only suppliers of its status, and the All button brings both
        // back for the pick.
        App.click("btnarchived");
        assertTrue(rowOf("tblmain", 1, "MASU2") >= 0 && rowOf("tblmain", 1, "MASU1") < 0);
        App.click("btnactive");
        assertTrue(rowOf("tblmain", 1, "MASU1") >= 0 && rowOf("tblmain", 1, "MASU2") < 0);
        App.click("btnall");
        App.pick("tblmain", rowOf("tblmain", 1, "MASU2"));
        assertEquals("Supplier MASU2", text("description"));
        confirm("btndelete", "Confirm Delete");
        assertNull(App.scalar("select id from clsuppliers where Code = ?", "MASU2"));
        // Deleting the supplier also removed its shop links.
        assertEquals("0", App.scalar("select count(*) from tblshopsupplier where supplierid = ?", two));
    }

    @Test
    void supplierWithTransactionsIsKeptAndItsStatementExported() throws Exception {
        wideStatementRange();
        App.exec("delete from clsuppliers where Code like 'MAST%'");
        App.exec("insert into clsuppliers (Code, Description, CurrentStatus) values (?, ?, 'Active')", "MAST1", "Statement supplier");
        String id = App.scalar("select id from clsuppliers where Code = ?", "MAST1");
        App.exec("delete from clsuppliertransactions where AccountCode = ?", id);
        // A delivery and a payment dated within the wide statement range, so both appear on the
        // statement.
        App.exec("insert into clsuppliertransactions (AccountCode, SourceDocRef, TransDescription, FDate, dramount, CRAmount, UserID) values (?, 'MAGRV1', 'Delivery', '2026-01-05', 0, 115, 1), (?, 'MAPAY1', 'Payment', '2026-01-09', 100, 0, 1)", id, id);
        App.menu("btnSuppliers");
        App.click("btnall");
        App.pick("tblmain", rowOf("tblmain", 1, "MAST1"));
        java.util.concurrent.CompletableFuture<Void> f = later("btndelete");
        // OK is answered, yet the supplier with transactions is kept, as the id check shows.
        App.answer("Confirm Delete", "btnOK");
        done(f);
        assertEquals(id, App.scalar("select id from clsuppliers where Code = ?", "MAST1"));
        java.io.File xls = new java.io.File("Statement.xls");
        xls.delete();
        App.click("btnexporttranses");
        jxl.Workbook wb = jxl.Workbook.getWorkbook(xls);
        jxl.Sheet sh = wb.getSheet(0);
        // jxl's getCell takes column then row, both from 0; the two references sit in column 0 of
        // rows 9 and 10 of the exported sheet.
        assertEquals("MAGRV1", sh.getCell(0, 9).getContents());
        assertEquals("MAPAY1", sh.getCell(0, 10).getContents());
        wb.close();
        xls.delete();
        // The second transaction row is picked as the one whose source document and audit are
        // shown.
        App.pick("tbltranses", 1);
        // The source document is stamped to the second in the working folder, and the audit to the
        // millisecond in the printed-report folder.
        java.io.File pdf = clickForFile("btnshowsoursedoc", ".", ".pdf", false);
        assertTrue(pdf.length() > 0);
        pdf.delete();
        java.io.File audit = clickForFile("btnshowaudit", main._csprintedreportfolder, ".xls", true);
        assertTrue(audit.length() > 0);
        audit.delete();
    }

    @Test
    void supplierContractPricesAndNotes() throws Exception {
        App.exec("delete from clsuppliers where Code like 'MASP%'");
        App.exec("insert into clsuppliers (Code, Description, CurrentStatus) values (?, ?, 'Active')", "MASP1", "Contract supplier");
        String id = App.scalar("select id from clsuppliers where Code = ?", "MASP1");
        App.exec("delete from clinventory where Code like 'MASP%'");
        // Two items with this supplier as their preferred one, at costs 10 and 20 and VAT 15.
        App.exec("insert into clinventory (Code, Description, PreferedSupplier, CurrentCost, VatRate) values (?, 'Sugar', ?, 10, 15), (?, 'Salt', ?, 20, 15)", "MASP1", id, "MASP2", id);
        App.menu("btnSuppliers");
        App.click("btnall");
        App.pick("tblmain", rowOf("tblmain", 1, "MASP1"));
        // Importing all items adds one contract price per item preferred by the supplier.
        App.click("btnimportallitems");
        assertEquals("2", App.scalar("select count(*) from clsupplierspecialprices where SupplierID = ?", id));
        // Salt's cost of 20 plus 15% VAT gives a price including VAT of 23.
        assertEquals(23.0, Double.parseDouble(App.scalar("select PriceInc from clsupplierspecialprices where SupplierID = ? and StockName = 'Salt'", id)), 0.001);
        // the items of one category, picked in the lookup
        App.exec("delete from clinventorycategories where Code = 'MASPC'");
        App.exec("insert into clinventorycategories (Code, Description) values ('MASPC', 'Spices')");
        App.exec("insert into clinventory (Code, Description, fGroup, CurrentCost, VatRate) values ('MASP3', 'Pepper', ?, 10, 15), ('MASP4', 'Chilli', ?, 20, 15)",
                App.scalar("select id from clinventorycategories where Code = 'MASPC'"), App.scalar("select id from clinventorycategories where Code = 'MASPC'"));
        // Importing a category opens a "Stock" lookup, in which the category is picked by code;
        // both of its items become contract lines.
        java.util.concurrent.CompletableFuture<Void> f = later("btnimportcategory");
        choose("Stock", 1, "MASPC");
        done(f);
        // The ordered group_concat gives both names in one string, proving exactly these two were
        // added.
        assertEquals("Chilli Pepper", App.scalar("select group_concat(StockName order by StockName separator ' ') from clsupplierspecialprices where SupplierID = ? and StockName in ('Pepper', 'Chilli')", id));
        // a contract price typed excluding VAT gives the VAT and the price including it; one that is no number changes nothing
        TableView<Object[]> contracts = App.view("tblbuyergroup");
        // Finds the grid row whose first cell, a Label, reads Salt; the grid's row order is not
        // relied on.
        int salt = App.fx(() -> {
            for (int i = 0; i < contracts.getItems().size(); i++)
                if ("Salt".equals(((javafx.scene.control.Label) contracts.getItems().get(i)[0]).getText()))
                    return i;
            return -1;
        });
        // Column 3 takes the price excluding VAT: 100 gives VAT 15 and 115 including it.
        editCell(App::view, "tblbuyergroup", salt, 3, "100");
        // A price that is no number, typed into column 5, leaves the three amounts as they were.
        editCell(App::view, "tblbuyergroup", salt, 5, "a lot");
        assertEquals("100 15 115", App.scalar("select concat(PriceEx + 0, ' ', PriceVat + 0, ' ', PriceInc + 0) from clsupplierspecialprices where SupplierID = ? and StockName = 'Salt'", id));
        done(laterKey("tblNotes", javafx.scene.input.KeyCode.INSERT));
        assertEquals("1", App.scalar("select count(*) from clsuppliernotes where accountid = ?", id));
        documents(App::view, "clsupplierfiles", id, "masp");
    }

    /** A category and a VAT type for the items of a test (rows the user would have set up first). */
    private static void itemMasters(String prefix) throws Exception {
        // Delete then insert, so each call leaves exactly one category and one VAT type with that
        // code: the category at GP 10 and the VAT type at 15%.
        App.exec("delete from clinventorycategories where Code = ?", prefix);
        App.exec("insert into clinventorycategories (Code, Description, GPAdjustment) values (?, ?, 10)", prefix, "Category " + prefix);
        App.exec("delete from clvattpes where Code = ?", prefix);
        App.exec("insert into clvattpes (Code, description, VatRate) values (?, ?, 15)", prefix, "Vat " + prefix);
    }

    /** Adds an item through the inventory master file, picking category and VAT type in their lookups. */
    private static void addItem(String prefix, String code, String description) throws Exception {
        // Fills the new item's form without saving it; each caller saves it in the way its test
        // needs.
        App.click("btnaddinventory");
        App.type("txtcode", code);
        App.type("txtdescription", description);
        // Category and VAT type are picked in lookups opened by back-quote, each matched on its
        // description in column 1.
        java.util.concurrent.CompletableFuture<Void> f = laterKey("fGroup", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Categories", 1, "Category " + prefix);
        done(f);
        f = laterKey("VatType", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Vat Types", 1, "Vat " + prefix);
        done(f);
        // MAeach and MAcase are the units whose conversion factor the save asks for when none is
        // stored.
        App.type("cmbdefaultunit", "MAeach");
        App.type("cmbpurchaseunit", "MAcase");
        App.type("typeofinventory", "Traditional Inventory");
        App.type("currentstatus", "Active");
        App.type("txtcurrentcost", "10");
    }

    @Test
    void inventoryAddSaveRejectDuplicateAndDelete() throws Exception {
        itemMasters("MAIN");
        App.exec("delete from clinventory where therealbarcode like 'MAIN%' or Description like 'MA Flour%'");
        // Removes the factor so that this save has to ask for it.
        App.exec("delete from clconversionfactors where UnitFrom = 'MAcase'");
        App.menu("btnStocks");
        addItem("MAIN", "MAIN1", "MA Flour");
        // The save is fired without waiting because it shows the Conversion Factor input, answered
        // with 12.
        java.util.concurrent.CompletableFuture<Void> save = later("btnsaveinventory");
        answerWith("Conversion Factor", "txtinput", "12", "btnok");
        done(save);
        assertEquals(12.0, Double.parseDouble(App.scalar("select CFactor from clconversionfactors where UnitFrom = 'MAcase' and UnitTo = 'MAeach'")));
        addItem("MAIN", "MAIN2", "MA Flour fine");
        App.exec("delete from clsuppliers where Code = 'MAINS'");
        App.exec("insert into clsuppliers (Code, Description) values ('MAINS', 'MA Mill')");
        // The preferred supplier is picked in a "Suppliers" lookup by its description.
        java.util.concurrent.CompletableFuture<Void> s = laterKey("preferedsupplier", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Suppliers", 1, "MA Mill");
        done(s);
        App.click("btnsaveinventory");
        assertEquals(App.scalar("select id from clsuppliers where Code = 'MAINS'"), App.scalar("select PreferedSupplier from clinventory where therealbarcode = 'MAIN2'"));
        String id = App.scalar("select id from clinventory where therealbarcode = ?", "MAIN1");
        assertEquals(App.scalar("select id from clinventorycategories where Code = 'MAIN'"), App.scalar("select fGroup from clinventory where id = ?", id));
        assertEquals(15.0, Double.parseDouble(App.scalar("select VatRate from clinventory where id = ?", id)));
        // A new item gets one clinventoryshop row per shop, and one price-matrix row for each shop
        // and price-list pair.
        assertEquals(App.scalar("select count(*) from clshops"), App.scalar("select count(*) from clinventoryshop where InventoryCode = ?", id));
        assertEquals(App.scalar("select count(*) from clshops, clpricelists"), App.scalar("select count(*) from clpricematrix where InventoryCode = ?", id));
        // A third item with the same description as the first is refused with an Error dialog and
        // is not saved.
        addItem("MAIN", "MAIN3", "MA Flour");
        java.util.concurrent.CompletableFuture<Void> f = later("btnsaveinventory");
        App.answer("Error", "btnOK");
        done(f);
        assertNull(App.scalar("select id from clinventory where therealbarcode = ?", "MAIN3"));
        // Rows of the inventory grid are matched on the description in column 1.
        App.pick("tblinventory", rowOf("tblinventory", 1, "MA Flour fine"));
        assertEquals("MAIN2", text("txtcode"));
        App.type("txtminquantity", "4");
        App.click("btnsaveinventory");
        assertEquals(4.0, Double.parseDouble(App.scalar("select MinQuantity from clinventory where therealbarcode = ?", "MAIN2")));
        // The picked item is deleted after its confirm dialog.
        confirm("btndeleteinventory", "Confirm Delete");
        assertNull(App.scalar("select id from clinventory where therealbarcode = ?", "MAIN2"));
    }

    @Test
    void inventoryCategoryWeightPricesExportLabelsAndGroups() throws Exception {
        App.exec("delete from clinventorycategories where Code = 'MAX1'");
        App.exec("insert into clinventorycategories (Code, Description, GPAdjustment) values ('MAX1', 'Export category', 10)");
        String cat = App.scalar("select id from clinventorycategories where Code = 'MAX1'");
        App.exec("delete from clpricelists where Code = 'MAXPL'");
        App.exec("insert into clpricelists (Code, Description, GPAdjustment) values ('MAXPL', 'Export list', 0)");
        String pl = App.scalar("select id from clpricelists where Code = 'MAXPL'");
        App.exec("delete from clinventory where therealbarcode like 'MAX1%'");
        for (String c : new String[] {"MAX1A", "MAX1B"}) {
            // Two items in the category, each with stock of 3 in this shop and a price of 23
            // including VAT on the new list.
            App.exec("insert into clinventory (therealbarcode, Description, fGroup, DefaultUnit) values (?, ?, ?, 'each')", c, "Item " + c, cat);
            String item = App.scalar("select id from clinventory where therealbarcode = ?", c);
            App.exec("insert into clinventoryshop (ShopCode, InventoryCode, CurrentStock) values (?, ?, 3)", main._csshopid, item);
            App.exec("insert into clpricematrix (InventoryCode, StoreCode, PriceListCode, CostEx, PriceExcl, PriceIncl) values (?, ?, ?, 10, 20, 23)", item, main._csshopid, pl);
        }
        App.menu("btnInventoryCategories");
        App.pick("tblcategory", rowOf("tblcategory", 1, "MAX1"));
        App.type("sortweightcat", "Heavy");
        // Setting the weight category asks first and then writes it to every item of the category,
        // both of them here.
        confirm("btnsetweightcat", "Confirm");
        assertEquals("2", App.scalar("select count(*) from clinventory where fGroup = ? and SortWeightCat = 'Heavy'", cat));
        java.io.File xls = new java.io.File("Prices.xls");
        xls.delete();
        App.click("btnexportprices");
        jxl.Workbook wb = jxl.Workbook.getWorkbook(xls);
        jxl.Sheet sh = wb.getSheet(0);
        java.util.Set<String> items = new java.util.HashSet<>();
        // Row 0 of the sheet is skipped as the heading; only rows whose column 2 reads the list's
        // code are kept, as description=price pairs taken from columns 4 and 11.
        for (int r = 1; r < sh.getRows(); r++)
            if ("MAXPL".equals(sh.getCell(2, r).getContents()))
                items.add(sh.getCell(4, r).getContents() + "=" + sh.getCell(11, r).getContents());
        wb.close();
        xls.delete();
        assertEquals(java.util.Set.of("Item MAX1A=23", "Item MAX1B=23"), items);
        // Insert on the groups grid adds one group named after the category's code.
        done(laterKey("tblGroups", javafx.scene.input.KeyCode.INSERT));
        assertEquals("MAX1", App.scalar("select GroupName from clinventorycatgroups where CatID = ?", cat));
        // The default price list is switched to the test list and put back in finally, even if the
        // labels check fails.
        String defaultList = App.scalar("select DefaultPriceList from tblversion");
        App.exec("update tblversion set DefaultPriceList = ?", pl);
        try {
            // Names taken before the click, so the labels file this click writes is the only new
            // one starting with PriceLabels.
            java.util.Set<String> before = new java.util.HashSet<>(java.util.Arrays.asList(new java.io.File(".").list()));
            App.click("btnexportpriceslabels");
            java.io.File[] labels = new java.io.File(".").listFiles((d, n) -> n.startsWith("PriceLabels") && !before.contains(n));
            assertEquals(1, labels.length);
            String html = java.nio.file.Files.readString(labels[0].toPath());
            labels[0].delete();
            // The labels page names both items; the page is included in the failure message.
            assertTrue(html.contains("Item MAX1A") && html.contains("Item MAX1B"), html);
        } finally {
            App.exec("update tblversion set DefaultPriceList = ?", defaultList);
        }
    }

    /** Waits for a dialog that holds a view of that name and clicks it. */
    private static void answerView(String button) throws Exception {
        // Polls for up to 30 seconds for any showing window other than the main form that holds a
        // view of that name, and fires the first one found; the dialog's title is not looked at.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            javafx.scene.Node b = App.fx(() -> {
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w instanceof javafx.stage.Stage && w.isShowing() && w != main._mainform.getObject() && App.find(w.getScene().getRoot(), button) != null)
                        return App.find(w.getScene().getRoot(), button);
                return null;
            });
            if (b != null) {
                App.fx(() -> {
                    ((javafx.scene.control.ButtonBase) b).fire();
                    return null;
                });
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog with " + button);
    }

    @Test
    void chartOfAccountsStatementReportsNotesAndKeptWithTransactions() throws Exception {
        wideStatementRange();
        App.exec("delete from claccounts where Code = 'MAGT1'");
        App.exec("insert into claccounts (Code, Description, FinancialCat) values ('MAGT1', 'Statement account', 'Expenses')");
        String id = App.scalar("select id from claccounts where Code = 'MAGT1'");
        App.exec("delete from claccountstransactions where AccountCode = ?", id);
        // One transaction 30 days ago and one 30 days ahead, so moving the end date to today keeps
        // the first and drops the second.
        App.exec("insert into claccountstransactions (AccountCode, SourceDocRef, TransDescription, FDate, DRAmount, CRAmount) values (?, 'GJMA1', 'Rent', ?, 500, 0), (?, 'GJMA2', 'Next month', ?, 90, 0)",
                id, java.time.LocalDate.now().minusDays(30).toString(), id, java.time.LocalDate.now().plusDays(30).toString());
        App.menu("btnChartOfAccounts");
        App.pick("tblmain", rowOf("tblmain", 1, "MAGT1"));
        // The grid shows three rows for the two transactions.
        assertEquals(3, App.rows("tbltranses").size());
        // Back-quote on the end date opens a date dialog, answered with its today button, which
        // stores today as the user's end date.
        java.util.concurrent.CompletableFuture<Void> f = laterKey("EndDate", javafx.scene.input.KeyCode.BACK_QUOTE);
        answerView("btntoday");
        done(f);
        assertEquals(java.time.LocalDate.now().toString(), App.scalar("select enddate from clusers where id = ?", main._csuserid));
        // With the end date at today, the transaction ahead drops out of the grid.
        assertEquals(2, App.rows("tbltranses").size());
        java.io.File xls = new java.io.File("Statement.xls");
        xls.delete();
        App.click("btnexporttranses");
        jxl.Workbook wb = jxl.Workbook.getWorkbook(xls);
        java.util.List<String> refs = new java.util.ArrayList<>();
        for (int r = 0; r < wb.getSheet(0).getRows(); r++)
            refs.add(wb.getSheet(0).getCell(0, r).getContents());
        wb.close();
        xls.delete();
        // The export follows the same range: the past reference is in column 0 and the future one
        // is not.
        assertTrue(refs.contains("GJMA1") && !refs.contains("GJMA2"), refs.toString());
        App.pick("tbltranses", 1);
        java.io.File pdf = clickForFile("btnshowsoursedoc", ".", ".pdf", false);
        assertTrue(pdf.length() > 0);
        pdf.delete();
        java.io.File audit = clickForFile("btnshowaudit", main._csprintedreportfolder, ".xls", true);
        assertTrue(audit.length() > 0);
        audit.delete();
        done(laterKey("tblNotes", javafx.scene.input.KeyCode.INSERT));
        assertEquals("1", App.scalar("select count(*) from claccountnotes where accountid = ?", id));
        documents(App::view, "claccountsfiles", id, "magt");
        // OK is answered, yet the account with transactions is kept.
        confirm("btndelete", "Confirm Delete");
        assertEquals(id, App.scalar("select id from claccounts where Code = 'MAGT1'"));
        // The end date was set to today above, so the wide range is restored for the tests that
        // follow.
        wideStatementRange();
    }

    @Test
    void inventoryPricesLevelsSpecialsAndNotes() throws Exception {
        itemMasters("MAIP");
        App.exec("delete from clinventory where therealbarcode like 'MAIP%' or Description = 'MA Rice'");
        // The factor is inserted only when missing, so saving the new item does not stop to ask
        // for it.
        if (App.scalar("select id from clconversionfactors where UnitFrom = 'MAcase' and UnitTo = 'MAeach'") == null)
            App.exec("insert into clconversionfactors (UnitFrom, UnitTo, CFactor) values ('MAcase', 'MAeach', 12)");
        // Ensures at least one price list exists, so the pricing grid has rows.
        if (App.scalar("select id from clpricelists limit 1") == null)
            App.exec("insert into clpricelists (Code, Description, GPAdjustment) values ('MAIPL', 'Retail', 0)");
        App.menu("btnStocks");
        addItem("MAIP", "MAIP1", "MA Rice");
        App.click("btnsaveinventory");
        String id = App.scalar("select id from clinventory where therealbarcode = 'MAIP1'");
        App.pick("tblinventory", rowOf("tblinventory", 1, "MA Rice"));
        tab("pnltb", "Pricing");
        // The pricing grid shows one row per price-matrix row of the item.
        assertEquals(App.scalar("select count(*) from clpricematrix where InventoryCode = ?", id), String.valueOf(App.rows("tblprices").size()));
        App.pick("tblprices", 0);
        // the price typed including VAT gives the price excluding it
        focusMain();
        javafx.scene.control.TextField incl = App.view("txtpriceincl");
        // Focus goes to the field before the price is set in it, as a user's click would give it.
        App.fx(() -> {
            incl.requestFocus();
            incl.setText("29.99");
            return null;
        });
        App.click("btnupdateprice");
        // 29.99 including 15% VAT gives 29.99 / 1.15 = 26.078..., which rounds to 26.08 excluding
        // VAT.
        assertEquals("1", App.scalar("select count(*) from clpricematrix where InventoryCode = ? and PriceIncl = 29.99 and round(PriceExcl, 2) = 26.08", id));
        // the same price list in every shop
        App.type("txtpriceincl", "31.99");
        // Update-all sets the price on that one list in every shop: the row count equals the
        // number of shops, with one distinct list.
        App.click("btnupdatepriceall");
        assertEquals(App.scalar("select count(*) from clshops") + " 1", App.scalar("select concat(count(*), ' ', count(distinct PriceListCode)) from clpricematrix where InventoryCode = ? and PriceIncl = 31.99", id));
        // The levels are set directly, so the doubling button has known numbers: minimum 2 becomes
        // 4 and re-order 5 becomes 10.
        App.exec("update clinventoryshop set MinQuant = 2, ReOrderQuant = 5 where InventoryCode = ?", id);
        App.click("btn2x");
        assertEquals(4.0, Double.parseDouble(App.scalar("select max(MinQuant) from clinventoryshop where InventoryCode = ?", id)));
        assertEquals(10.0, Double.parseDouble(App.scalar("select max(ReOrderQuant) from clinventoryshop where InventoryCode = ?", id)));
        tab("pnltb", "Specials");
        // Insert on the specials grid adds one special for "All Shops".
        done(laterKey("tblSpecials", javafx.scene.input.KeyCode.INSERT));
        assertEquals("All Shops", App.scalar("select ShopName from clinventoryspecials where StockID = ?", id));
        assertEquals(1, App.rows("tblSpecials").size());
        tab("pnltb", "Loyalty Promotions");
        done(laterKey("tblLoyalty", javafx.scene.input.KeyCode.INSERT));
        assertEquals("All Shops", App.scalar("select Shopname from clinventoryloyaltyspecials where catid = ?", id));
        // Selects column 1 of the loyalty promotion, so Delete removes that row from both the
        // database and the grid.
        cell(App::view, "tblLoyalty", 0, 1);
        done(laterKey("tblLoyalty", javafx.scene.input.KeyCode.DELETE));
        assertEquals("0", App.scalar("select count(*) from clinventoryloyaltyspecials where catid = ?", id));
        assertEquals(0, App.rows("tblLoyalty").size());
        tab("pnltb", "Supplier Contracts");
        // Insert on the supplier-contracts grid adds a contract line named after the item.
        done(laterKey("tblBuyerGroup", javafx.scene.input.KeyCode.INSERT));
        assertEquals("MA Rice", App.scalar("select StockName from clsupplierspecialprices where StockID = ?", id));
        assertEquals(1, App.rows("tblBuyerGroup").size());
        done(laterKey("tblNotes", javafx.scene.input.KeyCode.INSERT));
        assertEquals("1", App.scalar("select count(*) from clinventorynotes where accountid = ?", id));
        documents(App::view, "clinventoryfiles", id, "maip");
    }

    /** An item of its own category and VAT type, whose units have a conversion factor, ready to be saved again; returns its id. */
    private static String plainItem(String code, String description) throws Exception {
        // Each item gets a category and a VAT type of its own, coded like it, so its lookups and
        // filters find only this item.
        itemMasters(code);
        if (App.scalar("select id from clconversionfactors where UnitFrom = 'MAcase' and UnitTo = 'MAeach'") == null)
            App.exec("insert into clconversionfactors (UnitFrom, UnitTo, CFactor) values ('MAcase', 'MAeach', 12)");
        // Deletes by barcode or by description, because saving an item whose description another
        // item already has is refused.
        App.exec("delete from clinventory where therealbarcode = ? or Description = ?", code, description);
        App.exec("insert into clinventory (therealbarcode, Description, fGroup, VatType, VatRate, DefaultUnit, PurchaseUnit, TypeOfInventory, CurrentStatus) values (?, ?, ?, ?, 15, 'MAeach', 'MAcase', 'Traditional Inventory', 'Active')",
                code, description, App.scalar("select id from clinventorycategories where Code = ?", code), App.scalar("select id from clvattpes where Code = ?", code));
        return App.scalar("select id from clinventory where therealbarcode = ?", code);
    }

    @Test
    void inventoryFoundByStatusAndCategory() throws Exception {
        String id = plainItem("MACF1", "MA Filter active");
        // A second, archived item in the same category, copied from the first item's fGroup.
        App.exec("insert into clinventory (therealbarcode, Description, fGroup, CurrentStatus) values ('MACF2', 'MA Filter archived', ?, 'Archived')", App.scalar("select fGroup from clinventory where id = ?", id));
        App.exec("delete from clinventory where Description = 'MA Filter other'");
        // An archived item with no category, which the status filter shows and the category filter
        // drops.
        App.exec("insert into clinventory (therealbarcode, Description, CurrentStatus) values ('MACF3', 'MA Filter other', 'Archived')");
        App.menu("btnStocks");
        App.click("btnarchived");
        // The archived filter lists both archived items and leaves out the active one.
        assertTrue(rowOf("tblinventory", 1, "MA Filter archived") >= 0 && rowOf("tblinventory", 1, "MA Filter active") < 0 && rowOf("tblinventory", 1, "MA Filter other") >= 0);
        // The category filter lookup is titled "Category Search" and is matched on the description
        // in column 2.
        java.util.concurrent.CompletableFuture<Void> f = laterKey("txtCatFilter", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Category Search", 2, "Category MACF1");
        done(f);
        assertEquals("Category MACF1", text("txtCatFilter"));
        // With both filters on, only the archived item of that category is left, in row 0.
        assertEquals(1, App.rows("tblinventory").size());
        assertEquals(0, rowOf("tblinventory", 1, "MA Filter archived"));
    }

    @Test
    void inventoryPictureFromFile() throws Exception {
        plainItem("MAPH1", "MA Photo item");
        App.menu("btnStocks");
        App.pick("tblinventory", rowOf("tblinventory", 1, "MA Photo item"));
        // The picture's path is handed to App.pickFile before the button that opens the chooser is
        // clicked.
        App.pickFile(redPicture("maphoto.png").getPath());
        App.click("btnimagefromfile");
        App.click("btnsaveinventory");
        assertTrue(Integer.parseInt(App.scalar("select length(photo) from clinventory where therealbarcode = 'MAPH1'")) > 0);
        // The form is opened again and the item picked again, so the picture shown comes from the
        // saved row.
        App.menu("btnStocks");
        App.pick("tblinventory", rowOf("tblinventory", 1, "MA Photo item"));
        javafx.scene.image.ImageView photo = App.view("photo");
        // The 64-pixel width of the red picture survived the round trip through the database.
        assertEquals(64.0, App.fx(() -> photo.getImage().getWidth()));
    }

    @Test
    void inventoryFactSheetFromTemplateAndEdited() throws Exception {
        String id = plainItem("MAFS1", "MA Fact item");
        App.exec("delete from clinventoryfactsheets where mainid = ?", id);
        // The template's name, and its blob as hex, are kept so the finally block can restore
        // them; unhex turns the hex back into bytes.
        String name = App.scalar("select ThefileNameFactsheet from tblversion");
        String template = App.scalar("select hex(ThefileFactsheet) from tblversion");
        App.exec("update tblversion set ThefileNameFactsheet = 'mafact.txt', ThefileFactsheet = ?", "Template sheet".getBytes());
        try {
            App.menu("btnStocks");
            App.pick("tblinventory", rowOf("tblinventory", 1, "MA Fact item"));
            // The first press copies the template into the item's fact sheet once the Update
            // dialog is answered.
            java.util.concurrent.CompletableFuture<Void> f = later("btneditfactsheet");
            App.answer("Update", "btnOK");
            done(f);
            assertEquals("Template sheet", App.scalar("select cast(TheFile as char) from clinventoryfactsheets where mainid = ? and ThefileName = 'mafact.txt'", id));
            // the sheet opens in the user's editor; what was saved there is stored back
            long t0 = System.currentTimeMillis();
            f = later("btneditfactsheet");
            // Waits for the Update dialog without answering it, so the opened copy can be edited
            // while the handler waits.
            App.waitView("Update", "btnOK");
            java.io.File[] opened = new java.io.File(System.getProperty("java.io.tmpdir")).listFiles((d, n) -> n.matches("\\d+mafact\\.txt") && Long.parseLong(n.replace("mafact.txt", "")) >= t0);
            assertEquals(1, opened.length);
            java.nio.file.Files.writeString(opened[0].toPath(), "Edited sheet");
            // Answering now makes the handler store back the edited copy.
            App.answer("Update", "btnOK");
            done(f);
            opened[0].delete();
            assertEquals("Edited sheet", App.scalar("select cast(TheFile as char) from clinventoryfactsheets where mainid = ?", id));
        } finally {
            App.exec("update tblversion set ThefileNameFactsheet = ?, ThefileFactsheet = unhex(?)", name, template);
        }
    }

    /** Back-quote on one cell of a grid, and the value typed into the input box it opens. */
    private static void editCell(Find find, String table, int row, int col, String value) throws Exception {
        // Waits for the handler, for a cell edit that shows nothing after the Input dialog.
        done(editCellLater(find, table, row, col, value));
    }

    /** The same, without waiting for the handler: for one that goes on to show a dialog. */
    private static java.util.concurrent.CompletableFuture<Void> editCellLater(Find find, String table, int row, int col, String value) throws Exception {
        // Selects the cell, presses back-quote without waiting, and answers the Input dialog that
        // opens; the caller answers any further dialog and then waits on the returned future.
        cell(find, table, row, col);
        java.util.concurrent.CompletableFuture<Void> f = laterKey(find.get(table), javafx.scene.input.KeyCode.BACK_QUOTE);
        answerWith("Input", "txtinput", value, "btnok");
        return f;
    }

    /** A price-matrix row of the default price list in this shop at cost 100 and 15% VAT, every GP at 0. */
    private static void defaultListPrice(String item, String category) throws Exception {
        // All of the item's price-matrix rows are removed first, so exactly one row stays, for the
        // default list in this shop.
        App.exec("delete from clpricematrix where InventoryCode = ?", item);
        App.exec("insert into clpricematrix (InventoryCode, InvCatCode, StoreCode, PriceListCode, CostEx, VatRate, ShopGP, InvCatGP, itemGP, PriceListGP, itemshopGP, catshopGP)"
                + " values (?, ?, ?, (select DefaultPriceList from tblversion), 100, 15, 0, 0, 0, 0, 0, 0)", item, category, main._csshopid);
    }

    @Test
    void inventoryShopGpSetsTargetAndRoundedPrice() throws Exception {
        String id = plainItem("MAGP1", "MA GP item");
        defaultListPrice(id, App.scalar("select fGroup from clinventory where id = ?", id));
        App.menu("btnStocks");
        tab("pnltb", "Pricing");
        App.pick("tblinventory", rowOf("tblinventory", 1, "MA GP item"));
        assertEquals(1, App.rows("clpricematrixitemshopgp").size());
        // A GP of 20 typed into column 1 of the item's only shop row.
        editCell(App::view, "clpricematrixitemshopgp", 0, 1, "20");
        // 100 at 20% GP is 125, with VAT 143.75, rounded up to end in .49 or .99
        assertEquals("20 20 143.99", App.scalar("select concat(itemshopGP + 0, ' ', TargetGP + 0, ' ', round(sPriceIncl, 2)) from clpricematrix where InventoryCode = ?", id));
        // A GP that is no number shows an Error dialog and leaves the stored GP at 20.
        java.util.concurrent.CompletableFuture<Void> f = editCellLater(App::view, "clpricematrixitemshopgp", 0, 1, "twenty");
        App.answer("Error", "btnOK");
        done(f);
        assertEquals(20.0, Double.parseDouble(App.scalar("select itemshopGP from clpricematrix where InventoryCode = ?", id)));
    }

    @Test
    void inventoryRateOfSalesLevels() throws Exception {
        String id = plainItem("MARS1", "MA Rate item");
        // Stock and levels in this shop, so the rate-of-sales grid has a row to show.
        App.exec("insert into clinventoryshop (ShopCode, InventoryCode, CurrentStock, MinQuant, ReOrderQuant) values (?, ?, 3, 1, 2)", main._csshopid, id);
        // Dated three days before the first of this month, so it always falls in last month; on 15
        // March it is dated 26 February.
        App.exec("insert into clstockmovements (f_date, Quantity, ShopCode, StockCode, TypeOfTrans) values (?, -5, ?, ?, 'Sales')",
                java.time.LocalDate.now().withDayOfMonth(1).minusDays(3).toString(), main._csshopid, id);
        App.menu("btnStocks");
        tab("pnltb", "Rate of Sales");
        App.pick("tblinventory", rowOf("tblinventory", 1, "MA Rate item"));
        java.util.List<?> rows = App.rows("tblrateofsales");
        assertEquals(1, rows.size());
        // last month's sales
        assertEquals("5", String.valueOf(((Object[]) rows.get(0))[2]).replace(".0", ""));
        // Column 5 takes the minimum and column 6 the re-order quantity; the re-order quantity
        // that is no number is stored as 0.
        editCell(App::view, "tblrateofsales", 0, 5, "6");
        editCell(App::view, "tblrateofsales", 0, 6, "many");
        assertEquals("6 0", App.scalar("select concat(MinQuant, ' ', ReOrderQuant) from clinventoryshop where InventoryCode = ?", id));
        // the same shop row on the Levels page: a loyalty factor that is no number counts as 1
        tab("pnltb", "Levels");
        // On the Levels page, column 4 takes the re-order quantity and column 5 the loyalty
        // factor.
        editCell(App::view, "tbllevels", 0, 4, "8");
        editCell(App::view, "tbllevels", 0, 5, "double");
        assertEquals("6 8 1", App.scalar("select concat(MinQuant, ' ', ReOrderQuant, ' ', LoyaltyFactor) from clinventoryshop where InventoryCode = ?", id));
    }

    @Test
    void inventoryCategoryShopGp() throws Exception {
        String id = plainItem("MACG1", "MA Cat GP item");
        String cat = App.scalar("select fGroup from clinventory where id = ?", id);
        // The same single price row, at cost 100, as in the shop-GP test, so the same 20% GP gives
        // the same 143.99.
        defaultListPrice(id, cat);
        App.menu("btnInventoryCategories");
        App.pick("tblcategory", rowOf("tblcategory", 1, "MACG1"));
        assertEquals(1, App.rows("clpricematrixcatshopgp").size());
        editCell(App::view, "clpricematrixcatshopgp", 0, 1, "20");
        // The category's shop GP sets the target GP and the price in the same way as the item's
        // shop GP.
        assertEquals("20 20 143.99", App.scalar("select concat(catshopGP + 0, ' ', TargetGP + 0, ' ', round(sPriceIncl, 2)) from clpricematrix where InventoryCode = ?", id));
        // A GP that is no number shows an Error dialog and leaves the stored GP at 20.
        java.util.concurrent.CompletableFuture<Void> f = editCellLater(App::view, "clpricematrixcatshopgp", 0, 1, "twenty");
        App.answer("Error", "btnOK");
        done(f);
        assertEquals(20.0, Double.parseDouble(App.scalar("select catshopGP from clpricematrix where InventoryCode = ?", id)));
    }

    /** Opens the inventory item pop-up on an item as the stock forms do (frmwaste, frmorders ...), without waiting. */
    private static java.util.concurrent.CompletableFuture<Void> openItemView(String id) {
        // The pop-up is built, set to the item and shown in one FX task; checked exceptions are
        // wrapped so that they fail the returned future.
        return later(() -> {
            try {
                frminventoryview v = new frminventoryview();
                v._initialize(main.ba);
                // The id comes in as the text App.scalar read, and is parsed to a long here.
                v._ccpopselectedinventory(Long.parseLong(id));
                v._show();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** The view of that name in the open pop-up window (not the main window) shown last: a window left over from another test is passed by. */
    private static javafx.scene.Node popup(String id) throws Exception {
        // Polls for up to 30 seconds, since the pop-up only shows once its FX task has run.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            javafx.scene.Node n = App.fx(() -> {
                // A copy of the window list is reversed, so it is searched from its end; the main
                // form is passed over.
                java.util.List<javafx.stage.Window> ws = new java.util.ArrayList<>(javafx.stage.Window.getWindows());
                java.util.Collections.reverse(ws);
                for (javafx.stage.Window w : ws)
                    if (w instanceof javafx.stage.Stage && w.isShowing() && w != main._mainform.getObject() && App.find(w.getScene().getRoot(), id) != null)
                        return App.find(w.getScene().getRoot(), id);
                return null;
            });
            if (n != null)
                return n;
            Thread.sleep(100);
        }
        throw new AssertionError("no pop-up with " + id);
    }

    /** Picks the item in the quick-lookup list the program shows. */
    @SuppressWarnings("unchecked")
    private static void quickPick(String item) throws Exception {
        // Looks for the list in a pop-up, since the quick-pick list shows in a window of its own.
        javafx.scene.control.ListView<Object> list = (javafx.scene.control.ListView<Object>) popup("lstlist");
        App.fx(() -> {
            // Selecting the entry in the list's selection model stands for the user's pick; the
            // key handler that opened the list is waited for afterwards.
            list.getSelectionModel().select(item);
            return null;
        });
    }

    @Test
    void inventoryViewLevelsDocumentsAndStatement() throws Exception {
        wideStatementRange();
        String id = plainItem("MAVW1", "MA Popup item");
        // A stock row in this shop, so the pop-up's levels grid has a row at index 0.
        App.exec("insert into clinventoryshop (ShopCode, InventoryCode, CurrentStock, MinQuant, ReOrderQuant, TypeOfInventory) values (?, ?, 3, 1, 2, 'Traditional Inventory')", main._csshopid, id);
        // Two transactions inside the wide statement range, for the pop-up's statement export.
        App.exec("insert into clinventorytransactions (AccountCode, SourceDocRef, TransDescription, FDate, DRAmount, CRAmount) values (?, 'GJMA8', 'Received', '2026-02-01', 40, 0), (?, 'MASI8', 'Sold', '2026-02-03', 0, 12)", id, id);
        java.util.concurrent.CompletableFuture<Void> f = openItemView(id);
        // Column 3 takes the minimum of 5; the re-order quantity typed as "lots" in column 4 is
        // stored as 0.
        editCell(MasterFilesTest::popup, "tbllevels", 0, 3, "5");
        editCell(MasterFilesTest::popup, "tbllevels", 0, 4, "lots");
        // Column 6 holds the inventory type, which back-quote sets from a quick-pick list.
        cell(MasterFilesTest::popup, "tbllevels", 0, 6);
        java.util.concurrent.CompletableFuture<Void> k = laterKey(popup("tbllevels"), javafx.scene.input.KeyCode.BACK_QUOTE);
        quickPick("Derived Inventory");
        done(k);
        assertEquals("5 0 Derived Inventory", App.scalar("select concat(MinQuant, ' ', ReOrderQuant, ' ', TypeOfInventory) from clinventoryshop where InventoryCode = ?", id));
        // The documents grid is run through on the pop-up's views.
        documents(MasterFilesTest::popup, "clinventoryfiles", id, "mavw");
        done(laterKey(popup("tblNotes"), javafx.scene.input.KeyCode.INSERT));
        assertEquals("1", App.scalar("select count(*) from clinventorynotes where accountid = ?", id));
        java.io.File xls = new java.io.File("Statement.xls");
        xls.delete();
        // The export button is looked up in the pop-up and fired on the FX thread.
        javafx.scene.control.ButtonBase export = (javafx.scene.control.ButtonBase) popup("btnexporttranses");
        App.fx(() -> {
            export.fire();
            return null;
        });
        jxl.Workbook wb = jxl.Workbook.getWorkbook(xls);
        java.util.List<String> refs = new java.util.ArrayList<>();
        for (int r = 0; r < wb.getSheet(0).getRows(); r++)
            refs.add(wb.getSheet(0).getCell(0, r).getContents());
        wb.close();
        xls.delete();
        assertTrue(refs.containsAll(java.util.List.of("GJMA8", "MASI8")), refs.toString());
        TableView<?> transes = (TableView<?>) popup("tbltranses");
        App.fx(() -> {
            // The second transaction row is selected as the one whose source document is shown.
            transes.getSelectionModel().clearAndSelect(1);
            return null;
        });
        java.io.File pdf = clickForFile((javafx.scene.control.ButtonBase) popup("btnshowsoursedoc"), ".", ".pdf", false);
        assertTrue(pdf.length() > 0);
        pdf.delete();
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(transes.getScene().getRoot(), "btnclose")).fire();
            return null;
        });
        done(f);
    }

    /** Clicks a cell of the construction grid in the pop-up, as the user does on its Add, Edit or Delete label. */
    @SuppressWarnings("unchecked")
    private static java.util.concurrent.CompletableFuture<Void> constructionClick(int row) throws Exception {
        // The grid is looked up in the pop-up before the click is queued.
        TableView<Object[]> lines = (TableView<Object[]>) popup("tblconstruction");
        return later(() -> {
            // A negative row counts from the end: -1 is the last row, so with 3 rows it picks
            // index 2.
            int r = row < 0 ? lines.getItems().size() + row : row;
            lines.getSelectionModel().select(r, lines.getColumns().get(0));
            // A synthesized primary-button click fired at the grid, after the cell has been
            // selected, as the grid's click handler expects.
            Event.fireEvent(lines, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
        });
    }

    @Test
    void inventoryViewConstructionLines() throws Exception {
        // A component and a kit with known barcodes; the component is looked up by its barcode.
        App.exec("delete from clinventory where therealbarcode in ('MAVKIT', 'MAVCOMP')");
        App.exec("insert into clinventory (therealbarcode, Barcode, Description, DefaultUnit, CurrentStatus) values ('MAVCOMP', '977011', 'MA View component', 'MAeach', 'Active'), ('MAVKIT', '977012', 'MA View kit', 'MAeach', 'Active')");
        String kit = App.scalar("select id from clinventory where therealbarcode = 'MAVKIT'");
        // Closes windows left open by earlier tests, so the pop-up found below belongs to this
        // test.
        App.closeLeftDialogs();
        openItemView(kit);
        javafx.scene.control.TextField barcode = (javafx.scene.control.TextField) popup("barcodeconstruction");
        javafx.scene.control.TextField quantity = (javafx.scene.control.TextField) popup("quantityconstruction");
        // The pop-up's window, for the focus wait and the final close check.
        javafx.stage.Window w = App.fx(() -> barcode.getScene().getWindow());
        // the user clicks into the pop-up: it takes the focus, not at once when another window had it
        for (int i = 0; i < 100 && !App.fx(w::isFocused); i++) {
            App.fx(() -> {
                w.requestFocus();
                return null;
            });
            Thread.sleep(100);
        }
        assertTrue(App.fx(w::isFocused), "the pop-up has the focus");
        // The last row of the grid is clicked before the barcode and quantity are entered.
        done(constructionClick(-1));
        App.fx(() -> {
            // The focus moves from the barcode to the quantity, as a user's typing would, before
            // the description is read.
            barcode.requestFocus();
            barcode.setText("977011");
            quantity.requestFocus();
            quantity.setText("3");
            return null;
        });
        javafx.scene.control.TextInputControl description = (javafx.scene.control.TextInputControl) popup("descriptionconstruction");
        // The description shown is the component's, found from the barcode entered.
        assertEquals("MA View component", App.fx(description::getText));
        javafx.scene.control.ButtonBase update = (javafx.scene.control.ButtonBase) popup("btnupdateconstruction");
        App.fx(() -> {
            update.fire();
            return null;
        });
        String comp = App.scalar("select id from clinventory where therealbarcode = 'MAVCOMP'");
        // The line stores the component's id and the quantity of 3 for the kit.
        assertEquals(comp + " 3", App.scalar("select concat(StockUsedID, ' ', Quantity + 0) from clinventoryconstruction where StockID = ? and Barcode = '977011'", kit));
        // Clicking the first line asks to delete it; the line is gone after OK.
        java.util.concurrent.CompletableFuture<Void> d = constructionClick(0);
        App.answer("Confirm Delete", "btnOK");
        done(d);
        assertNull(App.scalar("select id from clinventoryconstruction where StockID = ?", kit));
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(w.getScene().getRoot(), "btnclose")).fire();
            return null;
        });
        // The pop-up window is no longer showing after Close.
        assertFalse(App.fx(w::isShowing), "Close closes the pop-up");
    }

    /** A red picture of 64 by 64 pixels in a file of its own. */
    private static java.io.File redPicture(String name) throws Exception {
        // An RGB image filled with red, of a known width that the tests check after the round
        // trip.
        java.awt.image.BufferedImage red = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = red.createGraphics();
        g.setColor(java.awt.Color.RED);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        // A new temporary folder each call, so the file name cannot clash with a file from another
        // run.
        java.io.File png = java.nio.file.Files.createTempDirectory("ma").resolve(name).toFile();
        javax.imageio.ImageIO.write(red, "png", png);
        return png;
    }

    @Test
    void inventoryViewFactSheetAndPicture() throws Exception {
        String id = plainItem("MAVF1", "MA Popup sheet");
        App.exec("delete from clinventoryfactsheets where mainid = ?", id);
        String name = App.scalar("select ThefileNameFactsheet from tblversion");
        String template = App.scalar("select hex(ThefileFactsheet) from tblversion");
        // The template is swapped for known text and restored in finally once the fact sheet has
        // been made.
        App.exec("update tblversion set ThefileNameFactsheet = 'mavfact.txt', ThefileFactsheet = ?", "Popup template".getBytes());
        java.util.concurrent.CompletableFuture<Void> f = openItemView(id);
        try {
            javafx.scene.control.ButtonBase sheet = (javafx.scene.control.ButtonBase) popup("btneditfactsheet");
            java.util.concurrent.CompletableFuture<Void> s = later(sheet::fire);
            // Answering Update copies the template into the item's fact sheet.
            App.answer("Update", "btnOK");
            done(s);
        } finally {
            App.exec("update tblversion set ThefileNameFactsheet = ?, ThefileFactsheet = unhex(?)", name, template);
        }
        assertEquals("Popup template", App.scalar("select cast(TheFile as char) from clinventoryfactsheets where mainid = ? and ThefileName = 'mavfact.txt'", id));
        javafx.scene.control.ButtonBase picture = (javafx.scene.control.ButtonBase) popup("btnimagefromfile");
        javafx.scene.control.ButtonBase save = (javafx.scene.control.ButtonBase) popup("btnsaveinventory");
        // The path is handed to App.pickFile before the picture button opens the chooser.
        App.pickFile(redPicture("mavphoto.png").getPath());
        App.fx(() -> {
            picture.fire();
            return null;
        });
        App.fx(() -> {
            save.fire();
            return null;
        });
        // The save comes before this wait; the photo check then reads the stored row.
        done(f);
        assertTrue(Integer.parseInt(App.scalar("select length(photo) from clinventory where id = ?", id)) > 0);
    }

    @Test
    void inventoryViewPriceItemSaveAndCategoryCheck() throws Exception {
        itemMasters("MAIV");
        String cat = App.scalar("select id from clinventorycategories where Code = 'MAIV'");
        String vat = App.scalar("select id from clvattpes where Code = 'MAIV'");
        if (App.scalar("select id from clconversionfactors where UnitFrom = 'MAcase' and UnitTo = 'MAeach'") == null)
            App.exec("insert into clconversionfactors (UnitFrom, UnitTo, CFactor) values ('MAcase', 'MAeach', 12)");
        App.exec("delete from clinventory where therealbarcode like 'MAIV%'");
        // The second item has no category (fGroup NULL), which the save below checks for.
        App.exec("insert into clinventory (therealbarcode, Description, fGroup, VatType, VatRate, DefaultUnit, PurchaseUnit, TypeOfInventory, MinQuantity) values"
                + " ('MAIV1', 'MA View one', ?, ?, 15, 'MAeach', 'MAcase', 'Traditional Inventory', 1), ('MAIV2', 'MA View two', NULL, ?, 15, 'MAeach', 'MAcase', 'Traditional Inventory', 1)", cat, vat, vat);
        String one = App.scalar("select id from clinventory where therealbarcode = 'MAIV1'");
        App.exec("delete from clpricelists where Code = 'MAIVPL'");
        App.exec("insert into clpricelists (Code, Description, GPAdjustment) values ('MAIVPL', 'View list', 0)");
        // A price row on a list of its own, so it is the only row in the pop-up's price grid.
        App.exec("insert into clpricematrix (InventoryCode, StoreCode, PriceListCode, CostEx, PriceExcl, PriceIncl) values (?, ?, ?, 10, 20, 23)",
                one, main._csshopid, App.scalar("select id from clpricelists where Code = 'MAIVPL'"));
        java.util.concurrent.CompletableFuture<Void> f = openItemView(one);
        TableView<?> prices = (TableView<?>) popup("tblprices");
        javafx.scene.control.TextInputControl incl = (javafx.scene.control.TextInputControl) popup("txtpriceincl");
        javafx.scene.control.ButtonBase update = (javafx.scene.control.ButtonBase) popup("btnupdateprice");
        App.fx(() -> {
            // Selects and clicks the only price row so its price loads into the fields, then the
            // new price is set and updated in the same FX task.
            prices.getSelectionModel().clearAndSelect(0);
            Event.fireEvent(prices, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            incl.setText("24.99");
            update.fire();
            return null;
        });
        assertEquals(24.99, Double.parseDouble(App.scalar("select PriceIncl from clpricematrix where InventoryCode = ?", one)));
        javafx.scene.control.TextInputControl min = (javafx.scene.control.TextInputControl) popup("txtminquantity");
        javafx.scene.control.TextInputControl code = (javafx.scene.control.TextInputControl) popup("txtcode");
        javafx.scene.control.ButtonBase save = (javafx.scene.control.ButtonBase) popup("btnsaveinventory");
        assertEquals("MAIV1", App.fx(code::getText));
        javafx.scene.control.TextInputControl cost = (javafx.scene.control.TextInputControl) popup("txtcurrentcost");
        // Minimum and cost are set and the item is saved in one FX task.
        App.fx(() -> {
            min.setText("7");
            cost.setText("12");
            save.fire();
            return null;
        });
        done(f);
        assertEquals(7.0, Double.parseDouble(App.scalar("select MinQuantity from clinventory where therealbarcode = 'MAIV1'")));
        // the new cost reaches the price matrix
        assertEquals(12.0, Double.parseDouble(App.scalar("select CostEx from clpricematrix where InventoryCode = ?", one)));
        // The item without a category is opened in a new pop-up; its save ends in an Error dialog.
        f = openItemView(App.scalar("select id from clinventory where therealbarcode = 'MAIV2'"));
        javafx.scene.control.TextInputControl min2 = (javafx.scene.control.TextInputControl) popup("txtminquantity");
        javafx.scene.control.ButtonBase save2 = (javafx.scene.control.ButtonBase) popup("btnsaveinventory");
        // The save is fired without waiting, so the Error dialog can be answered from here.
        later(() -> {
            min2.setText("9");
            save2.fire();
        });
        App.answer("Error", "btnOK");
        done(f);
        // The minimum of the item without a category stays at 1.
        assertEquals(1.0, Double.parseDouble(App.scalar("select MinQuantity from clinventory where therealbarcode = 'MAIV2'")));
    }

    @Test
    void inventoryStatementExport() throws Exception {
        wideStatementRange();
        App.exec("delete from clinventory where therealbarcode = 'MAIE1'");
        App.exec("insert into clinventory (therealbarcode, Description, CurrentStatus) values ('MAIE1', 'MA Export item', 'Active')");
        String id = App.scalar("select id from clinventory where therealbarcode = 'MAIE1'");
        App.exec("delete from clinventorytransactions where AccountCode = ?", id);
        // Two transactions inside the wide statement range.
        App.exec("insert into clinventorytransactions (AccountCode, SourceDocRef, TransDescription, FDate, DRAmount, CRAmount) values (?, 'GJMA7', 'Received', '2026-02-01', 40, 0), (?, 'MASI7', 'Sold', '2026-02-03', 0, 12)", id, id);
        App.menu("btnStocks");
        tab("pnltb", "Transactions");
        App.pick("tblinventory", rowOf("tblinventory", 1, "MA Export item"));
        // The grid shows three rows for the two transactions.
        assertEquals(3, App.rows("tbltranses").size());
        java.io.File xls = new java.io.File("Statement.xls");
        xls.delete();
        App.click("btnexporttranses");
        jxl.Workbook wb = jxl.Workbook.getWorkbook(xls);
        java.util.List<String> refs = new java.util.ArrayList<>();
        for (int r = 0; r < wb.getSheet(0).getRows(); r++)
            refs.add(wb.getSheet(0).getCell(0, r).getContents());
        wb.close();
        xls.delete();
        // The export holds both references in column 0.
        assertTrue(refs.containsAll(java.util.List.of("GJMA7", "MASI7")), refs.toString());
        // The second transaction row is picked as the one whose source document and audit are
        // shown.
        App.pick("tbltranses", 1);
        java.io.File pdf = clickForFile("btnshowsoursedoc", ".", ".pdf", false);
        assertTrue(pdf.length() > 0);
        pdf.delete();
        java.io.File audit = clickForFile("btnshowaudit", main._csprintedreportfolder, ".xls", true);
        assertTrue(audit.length() > 0);
        audit.delete();
    }

    /** The user clicks into the main window: it takes the focus, not at once when another window had it. */
    private static void focusMain() throws Exception {
        // Closes windows left over from earlier tests first, since a window still open can keep
        // the focus.
        App.closeLeftDialogs();
        // Asks for the focus up to 100 times, 100 ms apart, before the assertion gives up.
        for (int i = 0; i < 100 && !App.fx(() -> main._mainform.getObject().isFocused()); i++) {
            App.fx(() -> {
                main._mainform.getObject().requestFocus();
                return null;
            });
            Thread.sleep(100);
        }
        assertTrue(App.fx(() -> main._mainform.getObject().isFocused()), "the main window has the focus");
    }

    @Test
    void inventoryConstructionLine() throws Exception {
        App.exec("delete from clinventory where therealbarcode in ('MAKIT', 'MACOMP')");
        App.exec("insert into clinventory (therealbarcode, Barcode, Description, DefaultUnit, CurrentStatus) values ('MACOMP', '977001', 'MA Component', 'MAeach', 'Active'), ('MAKIT', '977002', 'MA Kit', 'MAeach', 'Active')");
        String kit = App.scalar("select id from clinventory where therealbarcode = 'MAKIT'");
        App.menu("btnStocks");
        // The construction grid sits on the Packaging page.
        tab("pnltb", "Packaging");
        App.pick("tblinventory", rowOf("tblinventory", 1, "MA Kit"));
        TableView<Object[]> lines = App.view("tblconstruction");
        javafx.scene.control.TextField barcode = App.view("barcodeconstruction");
        javafx.scene.control.TextField quantity = App.view("quantityconstruction");
        focusMain();
        App.fx(() -> {
            // Selects the last row and clicks it, then enters the barcode and the quantity with
            // the focus moving as a user's typing would.
            lines.getSelectionModel().select(lines.getItems().size() - 1, lines.getColumns().get(0));
            Event.fireEvent(lines, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            barcode.requestFocus();
            barcode.setText("977001");
            quantity.requestFocus();
            quantity.setText("2");
            return null;
        });
        // The component's description is filled in from its barcode.
        assertEquals("MA Component", text("descriptionconstruction"));
        App.click("btnupdateconstruction");
        // The line stores the component's id and the quantity of 2 for the kit.
        assertEquals(App.scalar("select id from clinventory where therealbarcode = 'MACOMP'"), App.scalar("select StockUsedID from clinventoryconstruction where StockID = ? and Barcode = '977001'", kit));
        assertEquals(2.0, Double.parseDouble(App.scalar("select Quantity from clinventoryconstruction where StockID = ? and Barcode = '977001'", kit)));
    }

    @Test
    void inventoryConstructionLineEdited() throws Exception {
        App.exec("delete from clinventory where therealbarcode in ('MAEKIT', 'MAECOMP')");
        App.exec("insert into clinventory (therealbarcode, Barcode, Description, DefaultUnit, CurrentStatus) values ('MAECOMP', '977021', 'MA Edit component', 'MAeach', 'Active'), ('MAEKIT', '977022', 'MA Edit kit', 'MAeach', 'Active')");
        String kit = App.scalar("select id from clinventory where therealbarcode = 'MAEKIT'");
        String comp = App.scalar("select id from clinventory where therealbarcode = 'MAECOMP'");
        // An existing line of quantity 2, which the test edits to 5 in another unit.
        App.exec("insert into clinventoryconstruction (StockID, StockUsedID, Barcode, Description, UnitOfMeasure, Quantity) values (?, ?, '977021', 'MA Edit component', 'MAeach', 2)", kit, comp);
        // Removes any factor for MAEbox, so the update has to ask for one.
        App.exec("delete from clconversionfactors where UnitFrom = 'MAEbox'");
        App.menu("btnStocks");
        tab("pnltb", "Packaging");
        App.pick("tblinventory", rowOf("tblinventory", 1, "MA Edit kit"));
        TableView<Object[]> lines = App.view("tblconstruction");
        App.fx(() -> {
            // Clicking column 1 of the first line loads it into the edit fields.
            lines.getSelectionModel().select(0, lines.getColumns().get(1));
            Event.fireEvent(lines, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
        assertEquals("MA Edit component", text("descriptionconstruction"));
        App.type("quantityconstruction", "5");
        // a unit without a conversion factor to the kit's unit: the user is asked for it
        App.type("unitofmeasureconstruction", "MAEbox");
        // The update is fired without waiting because it shows the Conversion Factor input,
        // answered with 6.
        java.util.concurrent.CompletableFuture<Void> f = later("btnupdateconstruction");
        answerWith("Conversion Factor", "txtinput", "6", "btnok");
        done(f);
        assertEquals("6", App.scalar("select CFactor + 0 from clconversionfactors where UnitFrom = 'MAEbox' and UnitTo = 'MAeach'"));
        assertEquals(comp + " MAEbox 5", App.scalar("select concat(StockUsedID, ' ', UnitOfMeasure, ' ', Quantity + 0) from clinventoryconstruction where StockID = ?", kit));
        // The grid holds one row more than the kit's single line, and column 5 of that line shows
        // the new quantity.
        assertEquals("1 5.0", App.fx(() -> (lines.getItems().size() - 1) + " " + lines.getItems().get(0)[5]));
    }

    /** Holds Ctrl and presses F on a view, as the user asks for a line's fact sheet. */
    private static void ctrlF(javafx.scene.Node n) throws Exception {
        // Both keys are pressed and then both released with Ctrl marked down on each event, all in
        // one FX task that is waited for.
        done(later(() -> {
            for (javafx.event.EventType<javafx.scene.input.KeyEvent> t : java.util.List.of(javafx.scene.input.KeyEvent.KEY_PRESSED, javafx.scene.input.KeyEvent.KEY_RELEASED))
                for (javafx.scene.input.KeyCode k : java.util.List.of(javafx.scene.input.KeyCode.CONTROL, javafx.scene.input.KeyCode.F))
                    Event.fireEvent(n, new javafx.scene.input.KeyEvent(t, "", "", k, false, true, false, false));
        }));
    }

    @Test
    void salesOrderLineFactSheet() throws Exception {
        String with = plainItem("MASF1", "MA Sheet item"), without = plainItem("MASF2", "MA Sheetless item");
        // Each item's barcode is set to its id.
        App.exec("update clinventory set Barcode = id where id in (?, ?)", with, without);
        App.exec("delete from clinventoryfactsheets where mainid in (?, ?)", with, without);
        // Only the first item has a fact sheet.
        App.exec("insert into clinventoryfactsheets (mainid, TheFile, ThefileName) values (?, ?, 'masofact.txt')", with, "Sheet of the line".getBytes());
        App.exec("delete from tblsales where Reference = 'MASF-SO'");
        // An open order in this shop for this user, with the two items as its lines.
        App.exec("insert into tblsales (Reference, CustomerName, Processed, shopid, userid, F_Date) values ('MASF-SO', 'MA Sheet customer', 0, ?, ?, now())", main._csshopid, main._csuserid);
        String order = App.scalar("select id from tblsales where Reference = 'MASF-SO'");
        App.exec("insert into tblsaleslines (SalesID, StockID, Description, quantity) values (?, ?, 'MA Sheet item', 1), (?, ?, 'MA Sheetless item', 1)", order, with, order, without);
        App.menu("btnSalesOrders");
        // Orders are matched on column 0, which holds the order's id.
        App.pick("tblmain", rowOf("tblmain", 0, order));
        java.io.File tmp = new java.io.File(System.getProperty("java.io.tmpdir"));
        for (int line = 1; line >= 0; line--) {
            long t0 = System.currentTimeMillis();
            cell(App::view, "tbllines", line, 0);
            ctrlF(App.view("tbllines"));
            // A fact sheet opens as a file in the temporary folder named with a millisecond stamp
            // and its name; only stamps from t0 on count.
            java.io.File[] opened = tmp.listFiles((d, n) -> n.matches("\\d+masofact\\.txt") && Long.parseLong(n.replace("masofact.txt", "")) >= t0);
            // the item without a fact sheet opens nothing
            assertEquals(line == 0 ? 1 : 0, opened.length);
            if (line == 0) {
                assertEquals("Sheet of the line", java.nio.file.Files.readString(opened[0].toPath()));
                opened[0].delete();
            }
        }
        // the open order would stand in the lists of the sales tests
        App.exec("delete from tblsaleslines where SalesID = ?", order);
        App.exec("delete from tblsales where id = ?", order);
    }

    @Test
    void inventorySupplierContractDatesAndEntries() throws Exception {
        String id = plainItem("MACT1", "MA Contract item");
        App.exec("delete from clsuppliers where Code in ('MACTS1', 'MACTS2')");
        App.exec("insert into clsuppliers (Code, Description) values ('MACTS1', 'MA Contract supplier'), ('MACTS2', 'MA Other supplier')");
        String supplier = App.scalar("select id from clsuppliers where Code = 'MACTS1'"), other = App.scalar("select id from clsuppliers where Code = 'MACTS2'");
        App.exec("update clinventory set PreferedSupplier = ? where id = ?", supplier, id);
        App.exec("delete from clsupplierspecialprices where StockID = ?", id);
        // A January contract with the item's preferred supplier, kept as the old line that is
        // edited and then deleted.
        App.exec("insert into clsupplierspecialprices (StockID, StockName, SupplierID, SupplierName, StartDate, EndDate) values (?, 'MA Contract item', ?, 'MA Contract supplier', '2026-01-01', '2026-01-31')", id, supplier);
        String old = App.scalar("select id from clsupplierspecialprices where StockID = ?", id);
        String today = java.time.LocalDate.now().toString();
        App.menu("btnStocks");
        tab("pnltb", "Supplier Contracts");
        App.pick("tblinventory", rowOf("tblinventory", 1, "MA Contract item"));
        // The grid starts with the one contract inserted above.
        assertEquals(1, App.rows("tblBuyerGroup").size());
        // the dates of a new contract, picked in the date picker
        for (String field : new String[] {"StartDateContract", "EndDateContract"}) {
            // A date is typed first, so the today button's change is seen in the field.
            App.type(field, "2026-02-01");
            java.util.concurrent.CompletableFuture<Void> f = laterKey(field, javafx.scene.input.KeyCode.BACK_QUOTE);
            answerView("btntoday");
            done(f);
            assertEquals(today, text(field));
        }
        // Insert adds a contract for the preferred supplier with the dates set above; it is found
        // as the line that is not the old one.
        done(laterKey("tblBuyerGroup", javafx.scene.input.KeyCode.INSERT));
        assertEquals("MA Contract supplier " + today + " " + today, App.scalar("select concat(SupplierName, ' ', StartDate, ' ', EndDate) from clsupplierspecialprices where StockID = ? and id <> ?", id, old));
        // the first contract's supplier, start date and price including VAT, each edited in its cell
        cell(App::view, "tblBuyerGroup", 0, 0);
        // Back-quote on the supplier cell opens a "Suppliers" lookup, in which the other supplier
        // is picked by description.
        java.util.concurrent.CompletableFuture<Void> f = laterKey("tblBuyerGroup", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Suppliers", 1, "MA Other supplier");
        done(f);
        cell(App::view, "tblBuyerGroup", 0, 1);
        // Back-quote on the start-date cell opens the date dialog, answered with its today button.
        f = laterKey("tblBuyerGroup", javafx.scene.input.KeyCode.BACK_QUOTE);
        answerView("btntoday");
        done(f);
        // A price of 115 including VAT in column 5 gives 100 excluding VAT and VAT of 15; the
        // price of "a lot" in column 3 changes nothing.
        editCell(App::view, "tblBuyerGroup", 0, 5, "115");
        editCell(App::view, "tblBuyerGroup", 0, 3, "a lot");
        // The supplier, the start date and the three prices are changed, and the end date of 31
        // January is kept.
        assertEquals(other + " MA Other supplier " + today + " 2026-01-31 100 15 115", App.scalar("select concat(SupplierID, ' ', SupplierName, ' ', StartDate, ' ', EndDate, ' ', PriceEx + 0, ' ', PriceVat + 0, ' ', PriceInc + 0) from clsupplierspecialprices where id = ?", old));
        cell(App::view, "tblBuyerGroup", 0, 2);
        // Delete on a selected cell of the old line removes it from the database.
        done(laterKey("tblBuyerGroup", javafx.scene.input.KeyCode.DELETE));
        assertNull(App.scalar("select id from clsupplierspecialprices where id = ?", old));
        // One contract is left, both in the database and in the grid.
        assertEquals("1 1", App.scalar("select count(*) from clsupplierspecialprices where StockID = ?", id) + " " + App.rows("tblBuyerGroup").size());
    }

}
