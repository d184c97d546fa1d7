/*
 * Drives the master-file forms of the program the way a user would, then checks the database
 * behind each form. Login happens once, before any test runs. Each test first deletes rows whose
 * keys start with MB, opens a form from main's menus, and works it with typed fields, clicks, key
 * events on grids and dialog answers. It then reads the results back with App.scalar. The shared
 * helpers add, select, delete, key, cellSelect, pick, lookup and today are combined into the
 * larger rounds profileRound and sheetRound. The tests share the database and main's static
 * fields, and the tests that change those fields restore them in finally blocks.
 */
package b4ja.example;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

/** Master files B (recurring terms to check lists) opened from main's menus and worked as the user does. */
class MasterFilesBTest {
    /**
     * Runs once, before any test in the class, so every test starts from an already logged-in
     * session with main's menu buttons available.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** Add, then type the field/value pairs, then Save. */
    private static void add(String... fieldValues) throws Exception {
        // The arguments are read in pairs: fieldValues[i] names a field and fieldValues[i + 1] is
        // its value. For example, ("code", "MBL1", "currencytopoints", "1") types two fields and
        // then saves. With no arguments it only presses Add and Save. With an odd count, the last
        // read goes past the end of the array and throws.
        App.click("btnAdd");
        for (int i = 0; i < fieldValues.length; i += 2)
            App.type(fieldValues[i], fieldValues[i + 1]);
        App.click("btnSave");
    }

    /** Delete, confirmed in the dialog. */
    private static void delete() throws Exception {
        // Delete opens a modal confirmation, so the click is queued with clickLater instead of
        // being made directly. App.answer then presses OK in the window titled Confirm Delete.
        App.clickLater("btnDelete");
        App.answer("Confirm Delete", "btnOK");
        // An empty App.fx call follows the answer, so the caller's next database check comes after
        // the deletion has gone through the same UI path.
        App.fx(() -> null);
    }

    /** Finds the record by the find box: the form loads the row it finds. */
    private static void select(String text) throws Exception {
        // Every code the tests look up is a unique MB value, so the find box lands on exactly the
        // one row the test means.
        App.type("txtfind", text);
    }

    /** Adds two records, finds the first, edits it, deletes the second: the master-file round of a profile form. */
    private void profileRound(String menu, String table, String codeField, String codeCol, String field, String col, String a, String b, String v1, String v2, String v3) throws Exception {
        // Rows left over from an earlier run are removed first, so the count check below can
        // expect exactly two. Table and column names are joined into the SQL from the test's own
        // arguments, while record values go through ? parameters.
        App.exec("delete from " + table + " where " + codeCol + " like 'MB%'");
        App.menu(menu);
        add(codeField, a, field, v1);
        add(codeField, b, field, v2);
        // App.scalar returns the first column as text, so the count is compared with "2" rather
        // than with the number 2.
        assertEquals("2", App.scalar("select count(*) from " + table + " where " + codeCol + " like 'MB%'"));
        select(a);
        // The found record is edited in place: the new value goes into the same field, and Save
        // writes it back to the row loaded by the find.
        App.type(field, v3);
        App.click("btnSave");
        // Numeric columns can come back with a decimal tail, so a trailing dot followed only by
        // zeros is stripped before comparing. For example, "7.00" becomes "7", while "7.50" and
        // text such as "Hybrid" are left unchanged.
        assertEquals(v3, App.scalar("select " + col + " from " + table + " where " + codeCol + " = ?", a).replaceAll("\\.0+$", ""));
        select(b);
        delete();
        // App.scalar gives null when the query finds no row, so null here means the second record
        // is gone from the table.
        assertNull(App.scalar("select id from " + table + " where " + codeCol + " = ?", b));
        // Each grid row is an Object[] printed with Arrays.toString. Exactly one printed row
        // containing the first code means the edited record is listed once; the deleted code b
        // does not contain a, so it cannot match.
        assertEquals(1, App.rows("tblmain").stream().filter(r -> java.util.Arrays.toString((Object[]) r).contains(a)).count());
    }

    @Test
    void loyaltyProfiles() throws Exception {
        // Codes MBL1 and MBL2 are added with points values 1 and 2, and the first is then edited
        // to 7.
        profileRound("btnLoyaltyProfile", "clloyaltyprofiles", "code", "Code", "currencytopoints", "CurrencyToPoints", "MBL1", "MBL2", "1", "2", "7");
    }

    @Test
    void cashBackProfiles() throws Exception {
        profileRound("btnCashBackProfiles", "clcashbackprofiles", "code", "Code", "cashbackpercent", "CashBackPercent", "MBC1", "MBC2", "1", "2", "7");
    }

    @Test
    void debitOrderProfiles() throws Exception {
        // This profile's edited field takes words instead of numbers: the two records start as
        // Percentage and Fixed Cost, and the first is changed to Hybrid.
        profileRound("btnDebitOrderProfile", "cldebitorderprofiles", "code", "Code", "dotype", "DOType", "MBD1", "MBD2", "Percentage", "Fixed Cost", "Hybrid");
    }

    @Test
    void paymentMultipleProfiles() throws Exception {
        // the delete looks for GL transactions under the profile's id: ids far above the GL accounts' keep the round apart
        App.exec("alter table clpaymultipleprofile auto_increment = 900000");
        // The shared round runs first and deletes MBP2 itself. MBP1 is left in place and is the
        // record that gets a linked transaction below.
        profileRound("btnPaymentMultipleProfiles", "clpaymultipleprofile", "code", "Code", "description", "Description", "MBP1", "MBP2", "1", "2", "7");
        // The profile's id is stored as the AccountCode of a transaction tagged 'MBP', which ties
        // the transaction to MBP1.
        String id = App.scalar("select id from clpaymultipleprofile where Code = 'MBP1'");
        App.exec("insert into claccountstransactions (AccountCode, TransDescription) values (?, 'MBP')", id);
        try {
            select("MBP1");
            delete();
            // With a transaction linked to it, the delete must leave MBP1 in place, so its id is
            // still found afterwards.
            assertEquals(id, App.scalar("select id from clpaymultipleprofile where Code = 'MBP1'"));
        } finally {
            // Only the rows tagged 'MBP' are removed. This runs even when an assertion fails, so a
            // later run does not find a stale link.
            App.exec("delete from claccountstransactions where TransDescription = 'MBP'");
        }
    }

    @Test
    void commisionProfiles() throws Exception {
        // In the commission rules table the code column is the lower-case code, so the same name
        // serves as both the form field and the column.
        profileRound("btnCommisionProfiles", "clcomissionrules", "code", "code", "description", "Description", "MBK1", "MBK2", "1", "2", "7");
    }

    @Test
    void checkLists() throws Exception {
        // Check lists use their description as the key: the key field is descriptions and the
        // column is Description. The edit sets the first list to Yes/No, the second list's
        // starting value.
        profileRound("btnCheckLists", "clchecklists", "descriptions", "Description", "typeofanswer", "TypeOfChecklistanswers", "MBQ1", "MBQ2", "Graded", "Yes/No", "Yes/No");
    }

    @Test
    void recurringPaymentTypes() throws Exception {
        profileRound("btnRecurringPaymentTypes", "clrecuringpaymenttypes", "code", "Code", "daycount", "DayCount", "MBR1", "MBR2", "1", "2", "7");
        // the next run date is picked in the date box with the back-quote key
        select("MBR1");
        // The key is released with later set to true, because it opens a date box that would block
        // a call that waits; today then polls for that date box and picks in it.
        key("DateNextRun", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        today();
        App.click("btnSave");
        // DateNextRun is compared with LocalDate.now() in ISO form, so the check passes only if
        // today was stored and read back in that form.
        assertEquals(java.time.LocalDate.now().toString(), App.scalar("select DateNextRun from clrecuringpaymenttypes where Code = 'MBR1'"));
    }

    /** Picks today in the date box the program shows. */
    private static void today() throws Exception {
        // Polls for up to 30000 ms from now, in steps of 100 ms, until a window is showing the
        // btntoday button.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Window.getWindows and the scene graph belong to the JavaFX thread, so the search
            // runs inside App.fx and only hands back the button it finds.
            javafx.scene.control.Button b = App.fx(() -> {
                // The first showing window whose scene contains btntoday wins. App.find is called
                // twice, once to test for the button and once to get it for the cast.
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w.isShowing() && App.find(w.getScene().getRoot(), "btntoday") != null)
                        return (javafx.scene.control.Button) App.find(w.getScene().getRoot(), "btntoday");
                return null;
            });
            if (b != null) {
                App.fx(() -> {
                    // fire acts like a user's click, so the date box's own handler writes today
                    // into the field that opened it.
                    b.fire();
                    return null;
                });
                App.fx(() -> null);
                return;
            }
            Thread.sleep(100);
        }
        // When no date box shows up in time, the method throws AssertionError, so the test fails
        // instead of waiting forever.
        throw new AssertionError("no date box");
    }

    /** Vehicles and drivers: two records, a processed driver sheet whose stored PDF opens and whose line's invoice prints, and no delete while sheets exist. */
    private void sheetRound(String menu, String table, String field, String col, String sheetKey, String sheet, String button, String a, String b) throws Exception {
        // Driver sheets are cleared before the vehicles or drivers, because the sheets hold their
        // id in the column named by sheetKey.
        App.exec("delete from tbldriversheets where Reference like 'MB%'");
        App.exec("delete from " + table + " where " + col + " like 'MB%'");
        App.menu(menu);
        add(field, a);
        add(field, b);
        // Both records have to exist before a sheet is attached to the first one.
        assertEquals("2", App.scalar("select count(*) from " + table + " where " + col + " like 'MB%'"));
        String id = App.scalar("select id from " + table + " where " + col + " = ?", a);
        // The sheet is written as reference MB1 with processed set to 2, pointing at the first
        // record's id. The bytes of "%PDF-1.4 MB" are stored in the column named by sheet, and
        // this same text is what the file check below expects.
        App.exec("insert into tbldriversheets (Reference, processed, " + sheetKey + ", " + sheet + ") values ('MB1', 2, ?, ?)", id, "%PDF-1.4 MB".getBytes());
        // The next inserts build the line's invoice chain. A sale MBINV1 is linked from a routing
        // row with DelSequence 1. A sheet line then has AssignedID set to the newest routing id
        // (max(id), the row just inserted), drivertripsid set to the MB1 sheet, and TotalDue 5.
        App.exec("delete from tblsales where Reference = 'MBINV1'");
        App.exec("insert into tblsales (Reference, CustomerName, TypeOfSale, Customer) values ('MBINV1', 'MB customer', 'Invoice', 0)");
        App.exec("insert into tblrouting (salesID, DelSequence) values (?, 1)", App.scalar("select id from tblsales where Reference = 'MBINV1'"));
        App.exec("insert into tbldriversheetslines (AssignedID, drivertripsid, TotalDue) values (?, ?, 5)", App.scalar("select max(id) from tblrouting"),
            App.scalar("select id from tbldriversheets where Reference = 'MB1'"));
        // The expected file name is the sheet column name with CollectSheet replaced by
        // PacklistCollect, plus .pdf. So CollectSheet gives PacklistCollect.pdf and DriverSheet
        // gives DriverSheet.pdf. Any old copy is deleted, so the read below proves the button
        // wrote the file.
        java.io.File pdf = new java.io.File(sheet.replace("CollectSheet", "PacklistCollect") + ".pdf");
        pdf.delete();
        select(a);
        // tblrecons lists the sheets of the loaded record. Exactly one row means only the MB1
        // sheet belongs to it.
        javafx.scene.control.TableView<?> recons = App.view("tblrecons");
        assertEquals(1, App.fx(() -> recons.getItems().size()));
        App.fx(() -> {
            recons.getSelectionModel().select(0);
            return null;
        });
        // The button writes the stored bytes to the file, so reading the file back must give the
        // same text that was inserted.
        App.click(button);
        assertEquals("%PDF-1.4 MB", new String(java.nio.file.Files.readAllBytes(pdf.toPath())));
        // a line's sales invoice is printed again with the back-quote key
        javafx.scene.control.TableView<?> lines = App.view("tbllines");
        // The sheet's lines grid has to show the single line inserted above before that line can
        // be selected.
        assertEquals(1, App.fx(() -> lines.getItems().size()));
        // selecting the line reads its id without an error
        java.util.List<Throwable> errors = new java.util.ArrayList<>();
        // App.fx runs on the JavaFX thread, so Thread.currentThread() here is that thread. Errors
        // thrown by selection handlers are collected into the list instead of escaping.
        App.fx(() -> {
            Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
            return null;
        });
        // Row 0, column 4 is selected the way a click would select it; the handler then reads the
        // line's id.
        cellSelect("tbllines", 0, 4);
        // The handler is set back to null, so errors raised later in other tests are no longer
        // collected into this list.
        App.fx(() -> {
            Thread.currentThread().setUncaughtExceptionHandler(null);
            return null;
        });
        // "[]" is what an empty ArrayList prints, so the check passes only if no error was
        // collected while the cell was selected.
        assertEquals("[]", errors.toString());
        // The key is released with later set to false, so it runs and returns before newFiles
        // lists the working folder for files written since the key was pressed.
        java.util.List<String> printed = newFiles(new java.io.File("."), () -> key("tbllines", javafx.scene.input.KeyCode.BACK_QUOTE, false));
        // Exactly one new PDF has to appear; the message carries the names of the new files so a
        // failure shows what was written.
        assertEquals(1, printed.stream().filter(f -> f.endsWith(".pdf")).count(), printed.toString());
        // The first record still has a sheet, so its delete must leave it; the same id is still
        // found afterwards.
        delete();
        assertEquals(id, App.scalar("select id from " + table + " where " + col + " = ?", a));
        // The second record has no sheets, so its delete goes through.
        select(b);
        delete();
        assertNull(App.scalar("select id from " + table + " where " + col + " = ?", b));
    }

    @Test
    void trucks() throws Exception {
        // Trucks keep their sheet in CollectSheet, so the Collect button's output is
        // PacklistCollect.pdf.
        sheetRound("btnTrucks", "tbldelvehicles", "descriptions", "Descriptions", "TruckID", "CollectSheet", "btnCollect", "MBT1", "MBT2");
    }

    @Test
    void truckWithoutSheetsOpensNoSheetOfTheTruckBefore() throws Exception {
        // Checks that the Collect button, after switching from a truck with a sheet to one
        // without, writes no file from the sheet selected before.
        App.exec("delete from tbldriversheets where Reference like 'MB%'");
        App.exec("delete from tbldelvehicles where Descriptions like 'MB%'");
        App.menu("btnTrucks");
        add("descriptions", "MBT3");
        add("descriptions", "MBT4");
        // Only MBT3 gets a sheet. MBT4 has none, so nothing should be available to collect while
        // MBT4 is loaded.
        App.exec("insert into tbldriversheets (Reference, processed, TruckID, CollectSheet) values ('MB3', 2, ?, ?)",
                App.scalar("select id from tbldelvehicles where Descriptions = 'MBT3'"), "%PDF-1.4 MB".getBytes());
        select("MBT3");
        javafx.scene.control.TableView<?> recons = App.view("tblrecons");
        // The MBT3 sheet is selected in the grid, so its selection is in place when the form moves
        // on to MBT4.
        App.fx(() -> {
            recons.getSelectionModel().select(0);
            return null;
        });
        select("MBT4");
        // The file name is fixed here, matching the name that sheetRound derives from the
        // CollectSheet column.
        java.io.File pdf = new java.io.File("PacklistCollect.pdf");
        pdf.delete();
        App.click("btnCollect");
        // No PacklistCollect.pdf may exist after the click, since MBT4 has no sheet of its own.
        assertFalse(pdf.exists());
    }

    @Test
    void drivers() throws Exception {
        // Drivers keep their sheet in DriverSheet, so the replace in sheetRound leaves the name as
        // DriverSheet.pdf.
        sheetRound("btnDrivers", "cldrivers", "code", "code", "driverid", "DriverSheet", "btnDriverSheet", "MBV1", "MBV2");
    }

    @Test
    void driverSavedWithCtrlSInItsSheetLines() throws Exception {
        // The driver is inserted directly and its id kept, so the check afterwards can tell an
        // update apart from a newly inserted row.
        App.exec("delete from cldrivers where code like 'MBW%'");
        App.exec("insert into cldrivers (code) values ('MBW1')");
        String id = App.scalar("select id from cldrivers where code = 'MBW1'");
        App.menu("btnDrivers");
        select("MBW1");
        App.type("code", "MBW2");
        javafx.scene.Node lines = App.view("tbllines");
        // Two KEY_PRESSED events, CONTROL and then S, are fired at the lines grid. Both have
        // controlDown set to true, which is the sixth constructor argument.
        App.fx(() -> {
            for (javafx.scene.input.KeyCode k : new javafx.scene.input.KeyCode[] {javafx.scene.input.KeyCode.CONTROL, javafx.scene.input.KeyCode.S})
                javafx.event.Event.fireEvent(lines, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_PRESSED, "", "", k, false, true, false, false));
            return null;
        });
        // The same id now carries code MBW2. That shows the key press saved the renamed record in
        // place rather than adding a new one.
        assertEquals(id, App.scalar("select id from cldrivers where code = 'MBW2'"));
    }

    /** Opens the users form; the seed grants group 1 only the view right on it, which the form needs all of. */
    private static void openUsers() throws Exception {
        // Each of the four rights is inserted only if group 1 does not already have it, so calling
        // this again does not add duplicate rows.
        for (String right : new String[] {"Can create New Records", "Can edit existing Records", "Can delete Records", "Can process Records"})
            if (App.scalar("select id from clgroupsecurity where groupid = 1 and ApplicationForm = 'System Users' and SecurityDescription = ?", right) == null)
                App.exec("insert into clgroupsecurity (Application, ApplicationForm, SecurityDescription, NeedConfirm, AllowMe, AllowShop, AllowGroup, groupid) values ('Back Office', 'System Users', ?, 'No', 'Yes', 'Yes', 'Yes', 1)", right);
        App.menu("btnUsers");
    }

    @Test
    void users() throws Exception {
        App.exec("delete from clusers where UserID like 'MB%'");
        openUsers();
        App.click("btnAdd");
        App.type("userid", "MBU1");
        App.type("username", "MB One");
        App.type("userpassword", "pw1");
        App.type("confirmpassword", "pw1");
        App.type("shop", "Main");
        App.type("securitygroup", "Administrators");
        // the right on a form is picked with the back-quote key in its field
        key("bo_trucks_form", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        pick("Read Only Access");
        App.click("btnSave");
        // a password is saved only when it is typed twice the same
        add("userid", "MBU2", "username", "MB Two", "userpassword", "pw2", "confirmpassword", "pw3");
        assertNull(App.scalar("select id from clusers where UserID = ?", "MBU2"));
        App.type("confirmpassword", "pw2");
        App.click("btnSave");
        // The typed shop name and group name are stored as ids; the assertion expects both to be
        // 1, next to the chosen right.
        assertEquals("Read Only Access 1 1", App.scalar("select concat(bo_trucks_form, ' ', Shop, ' ', SecurityGroupId) from clusers where UserID = ?", "MBU1"));
        assertEquals("pw2", App.scalar("select UserPassword from clusers where UserID = ?", "MBU2"));
        // the second user takes the first one's rights
        openUsers();
        select("MBU2");
        // Import Profile opens a lookup window titled Users, so the click is queued with
        // clickLater and lookup picks MBU1 in that window.
        App.clickLater("btnImportProfile");
        lookup("Users", "MBU1");
        assertEquals("Read Only Access", App.scalar("select bo_trucks_form from clusers where UserID = ?", "MBU2"));
        // a user with transactions is not deleted
        String id = App.scalar("select id from clusers where UserID = ?", "MBU1");
        // A user transaction whose AccountCode is MBU1's id is what should stop the delete that
        // follows.
        App.exec("insert into cluserstransactions (AccountCode, SourceDocRef) values (?, 'GJMB0')", id);
        openUsers();
        select("MBU1");
        // The delete is confirmed through the dialog, yet the row has to remain because of the
        // transaction.
        delete();
        assertEquals(id, App.scalar("select id from clusers where UserID = ?", "MBU1"));
        openUsers();
        select("MBU2");
        delete();
        assertNull(App.scalar("select id from clusers where UserID = ?", "MBU2"));
    }

    /** A deleted user leaves the form empty, with Delete and Save off. */
    @Test
    void usersDeleteClearsTheForm() throws Exception {
        App.exec("delete from clusers where UserID like 'MB%'");
        // The user is inserted directly with shop 1 and group 1, so only the form's delete and the
        // state it leaves behind are exercised.
        App.exec("insert into clusers (UserID, UserName, Shop, SecurityGroupId) values ('MBU3', 'MB Three', 1, 1)");
        openUsers();
        select("MBU3");
        delete();
        assertNull(App.scalar("select id from clusers where UserID = 'MBU3'"));
        javafx.scene.control.TextInputControl userid = App.view("userid");
        // After the delete, the userid field has to be empty, and both Delete and Save have to be
        // disabled.
        assertEquals("", App.fx(userid::getText));
        javafx.scene.Node del = App.view("btnDelete"), save = App.view("btnSave");
        assertEquals(true, App.fx(() -> del.isDisabled() && save.isDisabled()));
    }

    /** A user whose security group was not found (no group id stored) loads whole: its notes replace the last user's. */
    @Test
    void usersWithoutAGroupIdLoad() throws Exception {
        App.exec("delete from clusers where UserID like 'MB%'");
        // MBU4 has group id 1 and one note. MBU5 has no group id and no notes.
        App.exec("insert into clusers (UserID, UserName, Shop, SecurityGroupId) values ('MBU4', 'MB Four', 1, 1)");
        App.exec("insert into clusers (UserID, UserName, Shop, SecurityGroupId) values ('MBU5', 'MB Five', 1, null)");
        App.exec("insert into clusernotes (accountid, f_Date, Note) values (?, now(), 'MB note')", App.scalar("select id from clusers where UserID = 'MBU4'"));
        openUsers();
        select("MBU4");
        // Loading MBU4 shows its single note. Loading MBU5 right after has to show none, which
        // proves the notes grid was replaced rather than left over.
        assertEquals(1, App.rows("tblNotes").size());
        select("MBU5");
        assertEquals(0, App.rows("tblNotes").size());
    }

    @Test
    void userStatement() throws Exception {
        App.exec("delete from clusers where UserID like 'MB%'");
        App.exec("insert into clusers (UserID, UserName, Shop) values ('MBU7', 'MB Seven', 1)");
        // The signed-in user's start and end dates are set to a wide range, so yesterday's
        // transaction falls inside the statement shown.
        App.exec("update clusers set startdate = '2000-01-01', enddate = '2100-01-01' where id = ?", main._csuserid);
        String id = App.scalar("select id from clusers where UserID = 'MBU7'");
        // One debit of 10, dated yesterday and tagged GJMB1, is the only transaction MBU7 has.
        App.exec("insert into cluserstransactions (AccountCode, SourceDocRef, TransDescription, FDate, DRAmount, CRAmount, StoreCode) values (?, 'GJMB1', 'MB charge', ?, 10, 0, 1)", id,
            java.time.LocalDate.now().minusDays(1).toString());
        openUsers();
        select("MBU7");
        // the statement exported to a sheet
        App.click("btnExportTranses");
        // jxl's getCell takes the column first and then the row, so (0, 9) is the first column of
        // the tenth row. That is where the exported statement must show GJMB1. The file is deleted
        // after reading.
        jxl.Workbook book = jxl.Workbook.getWorkbook(new java.io.File("Statement.xls"));
        assertEquals("GJMB1", book.getSheet(0).getCell(0, 9).getContents());
        book.close();
        new java.io.File("Statement.xls").delete();
        // the transaction's audit (a sheet) and its source document (a journal report)
        javafx.scene.control.TableView<?> trans = App.view("tbltranses");
        App.fx(() -> {
            // Row index 1, the second row of the transactions grid, is selected before asking for
            // its audit and its source document.
            trans.getSelectionModel().select(1);
            return null;
        });
        // The printed-report folder is read from main's static field inside App.fx, on the JavaFX
        // thread.
        java.io.File printed = new java.io.File(App.fx(() -> main._csprintedreportfolder));
        java.util.List<String> sheets = newFiles(printed, () -> App.click("btnShowAudit"));
        // Only names made of six or more digits followed by .xls are kept, such as 123456.xls, so
        // other files written during the click do not count.
        sheets.removeIf(f -> !f.matches("\\d{6,}\\.xls"));
        assertEquals(1, sheets.size(), sheets.toString());
        // WorkbookFactory opens the audit sheet, and try-with-resources closes it. The sheet's
        // joined text is also passed as the failure message.
        try (org.apache.poi.ss.usermodel.Workbook audit = org.apache.poi.ss.usermodel.WorkbookFactory.create(new java.io.File(printed, sheets.get(0)))) {
            assertEquals(true, sheetText(audit).contains("MB charge"), sheetText(audit));
        }
        // The source document is written in the working folder, and exactly one PDF is expected
        // there.
        java.util.List<String> docs = newFiles(new java.io.File("."), () -> App.click("btnShowSourseDoc"));
        assertEquals(1, docs.stream().filter(f -> f.endsWith(".pdf")).count(), docs.toString());
        // a statement from today on carries yesterday's charge in its opening balance
        String start = App.scalar("select startdate from clusers where id = 1");
        String startShown = App.fx(() -> main._csuserstartdate);
        try {
            // The start date is picked as today through the date box. That moves yesterday's debit
            // out of the listed range and into the opening balance.
            key("StartDate", javafx.scene.input.KeyCode.BACK_QUOTE, true);
            today();
            assertEquals(java.time.LocalDate.now().toString(), App.scalar("select startdate from clusers where id = 1"));
            java.util.List<?> opening = App.rows("tbltranses");
            assertEquals(1, opening.size());
            // With a start of today, the grid holds a single row, and its column 5 must carry
            // yesterday's 10 as "10.0".
            assertEquals("10.0", String.valueOf(((Object[]) opening.get(0))[5]));
        } finally {
            App.exec("update clusers set startdate = ? where id = 1", start);
            App.fx(() -> main._csuserstartdate = startShown);
        }
    }

    /** The value or view held in a cell of a grid (the rights grid holds check boxes and buttons). */
    private static Object cell(String table, int row, int col) throws Exception {
        // Each grid row is an Object[], and the element at col is returned as it is. In the rights
        // grids that element is a CheckBox or a Button rather than text.
        javafx.scene.control.TableView<?> t = App.view(table);
        return App.fx(() -> ((Object[]) t.getItems().get(row))[col]);
    }

    @Test
    void securityGroups() throws Exception {
        // The rights of MB groups are removed while the groups still exist for the subquery, then
        // the MB users, and only then the groups themselves.
        App.exec("delete from clgroupsecurity where groupid in (select id from clsecuritygroups where Description like 'MBG%')");
        App.exec("delete from clusers where UserID like 'MB%'");
        App.exec("delete from clsecuritygroups where Description like 'MBG%'");
        App.menu("btnUserGroups");
        add("descriptions", "MBG1");
        add("descriptions", "MBG2");
        String g1 = App.scalar("select id from clsecuritygroups where Description = ?", "MBG1");
        // Adding a group has to create one group-security row for each application-security row,
        // so the two counts must match.
        assertEquals(App.scalar("select count(*) from clapplicationsecurity"), App.scalar("select count(*) from clgroupsecurity where groupid = ?", g1));
        select("MBG1");
        // the UnSelect button of the AllowMe column clears that right on every form of the group
        javafx.scene.control.Button unselect = (javafx.scene.control.Button) cell("tbllines", 1, 4);
        App.fx(() -> {
            unselect.fire();
            return null;
        });
        // No form right (ObjectType F) of the group may still have AllowMe set to Yes.
        assertEquals("0", App.scalar("select count(*) from clgroupsecurity where groupid = ? and ObjectType = 'F' and AllowMe = 'Yes'", g1));
        // the reports grid has its own Select buttons, which touch report rights only
        App.exec("insert into clgroupsecurity (Application, ApplicationForm, SecurityDescription, AllowMe, ObjectType, groupid) values ('Back Office', 'MB report', 'Can print', 'No', 'R', ?)", g1);
        select("MBG1");
        javafx.scene.control.Button selectReports = (javafx.scene.control.Button) cell("tblreports", 0, 4);
        App.fx(() -> {
            selectReports.fire();
            return null;
        });
        // After Select, every report right is Yes. The form rights are still all off, which shows
        // that the reports Select touched reports only.
        assertEquals("0", App.scalar("select count(*) from clgroupsecurity where groupid = ? and ObjectType = 'R' and AllowMe <> 'Yes'", g1));
        assertEquals("0", App.scalar("select count(*) from clgroupsecurity where groupid = ? and ObjectType = 'F' and AllowMe = 'Yes'", g1));
        // one right ticked again and saved: the group's users may edit loyalty profiles, not add or delete them
        javafx.scene.control.TableView<?> lines = App.view("tbllines");
        // The CheckBox in column 4 is ticked only on the row for Loyalty Profiles with Can edit
        // existing Records, and Save writes it back.
        App.fx(() -> {
            for (Object r : lines.getItems()) {
                Object[] row = (Object[]) r;
                if ("Loyalty Profiles".equals(row[1]) && "Can edit existing Records".equals(row[2]))
                    ((javafx.scene.control.CheckBox) row[4]).setSelected(true);
            }
            return null;
        });
        App.click("btnSave");
        assertEquals("Yes", App.scalar("select AllowMe from clgroupsecurity where groupid = ? and ApplicationForm = 'Loyalty Profiles' and SecurityDescription = 'Can edit existing Records'", g1));
        // a user added to the group through the users grid: the forms obey the group's rights, and the group cannot be deleted
        App.exec("insert into clusers (UserID, UserName, Shop) values ('MBGU', 'MBGU user', 1)");
        // INSERT on the users grid opens a lookup titled Categories, where the user is matched by
        // name, and the user is then put into the group.
        key("tblUsers", javafx.scene.input.KeyCode.INSERT, true);
        lookup("Categories", "MBGU user");
        assertEquals(g1, App.scalar("select SecurityGroupId from clusers where UserID = 'MBGU'"));
        long user = Long.parseLong(App.scalar("select id from clusers where UserID = 'MBGU'"));
        // The signed-in id is swapped for the new user's, so that the Loyalty Profiles form is
        // built with the group's rights. It is restored in finally, so the later tests run as the
        // signed-in user again.
        long signedIn = App.fx(() -> main._csuserid);
        try {
            App.fx(() -> main._csuserid = user);
            App.menu("btnLoyaltyProfile");
            javafx.scene.Node addButton = App.view("btnAdd"), saveButton = App.view("btnSave"), deleteButton = App.view("btnDelete");
            // Edit is allowed but create and delete are not, so only Save stays visible.
            assertEquals("false true false", App.fx(() -> addButton.isVisible() + " " + saveButton.isVisible() + " " + deleteButton.isVisible()));
        } finally {
            App.fx(() -> main._csuserid = signedIn);
        }
        App.menu("btnUserGroups");
        select("MBG1");
        // MBG1 now has a user, so its delete must leave it in place. MBG2 has no users, so its
        // delete removes it.
        delete();
        assertEquals(g1, App.scalar("select id from clsecuritygroups where Description = ?", "MBG1"));
        select("MBG2");
        delete();
        assertNull(App.scalar("select id from clsecuritygroups where Description = ?", "MBG2"));
    }

    @Test
    void recurringTerms() throws Exception {
        App.exec("delete from cltermstypes where code like 'MB%'");
        App.menu("btnRecuringTerms");
        // Recurring terms have their own Add, Save, find and Delete controls instead of the shared
        // btnAdd and btnSave.
        App.click("btnAddTerms");
        App.type("txttermscode", "MBT1");
        App.type("txttermsdescription", "MB monthly");
        App.type("txttermsmonthcount", "1");
        App.type("txttermsdaycount", "x");
        App.type("daysfromstatment", "7");
        App.type("startrefdate", "2026-01-05");
        // The aging type is chosen from a pick list opened by the key, which is why the key is
        // released with later set to true.
        key("typeofaging", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        pick("Statement");
        App.click("btnSaveTerms");
        assertEquals("Statement", App.scalar("select TypeOfAging from cltermstypes where code = ?", "MBT1"));
        App.click("btnAddTerms");
        App.type("txttermscode", "MBT2");
        App.type("txttermsdescription", "MB weekly");
        App.type("txttermsdaycount", "7");
        // Ref Date opens a date box, so it is clicked later, and today picks in it; that date is
        // then saved as MBT2's start reference date.
        App.clickLater("btnRefDate");
        today();
        App.click("btnSaveTerms");
        assertEquals(java.time.LocalDate.now().toString(), App.scalar("select StartRefDate from cltermstypes where code = ?", "MBT2"));
        // a day count that is no number is saved as 0
        assertEquals("0", App.scalar("select DayCount from cltermstypes where code = ?", "MBT1"));
        // Finding MBT1 has to load its description into the form before the reset below acts on
        // it.
        App.type("txtfindterms", "MBT1");
        javafx.scene.control.TextField description = App.view("txttermsdescription");
        assertEquals("MB monthly", App.fx(description::getText));
        // A start reference on the fifth of a month is typed, and Reset then works out the current
        // period from it.
        App.type("startrefdate", "2026-01-05");
        App.click("btnReset");
        java.time.LocalDate today = java.time.LocalDate.now();
        // The expected current start is day 5 of this month, or of last month if that day is still
        // ahead. For example, on the 3rd it goes back one month; on the 20th it stays in this
        // month.
        java.time.LocalDate current = java.time.LocalDate.of(today.getYear(), today.getMonth(), 5);
        if (current.isAfter(today))
            current = current.minusMonths(1);
        assertEquals(current.toString(), App.scalar("select CurrentStartDate from cltermstypes where code = ?", "MBT1"));
        // The due date is the current start plus the 7 days typed in daysfromstatment.
        assertEquals(current.plusDays(7).toString(), App.scalar("select DueDate from cltermstypes where code = ?", "MBT1"));
        App.type("txtfindterms", "MBT2");
        // Deleting terms asks for confirmation like the other forms, so the click is queued and
        // answered in the same way.
        App.clickLater("btnDeleteTerms");
        App.answer("Confirm Delete", "btnOK");
        App.fx(() -> null);
        assertNull(App.scalar("select id from cltermstypes where code = ?", "MBT2"));
    }

    /** Releases a key on a view (the grids act on key events), later when it opens a dialog. */
    private static void key(String id, javafx.scene.input.KeyCode code, boolean later) throws Exception {
        // A KEY_RELEASED event with no modifier keys is fired straight at the node, which is how
        // the grids handle their key commands.
        javafx.scene.Node n = App.view(id);
        Runnable r = () -> javafx.event.Event.fireEvent(n, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, "", "", code, false, false, false, false));
        // With later set to true, the event is queued with Platform.runLater and the method
        // returns at once, so a modal dialog it opens cannot block the test thread. With later set
        // to false, App.fx runs the event and returns afterwards.
        if (later)
            javafx.application.Platform.runLater(r);
        else
            App.fx(() -> {
                r.run();
                return null;
            });
    }

    /** Selects one cell of a grid, as the user clicks it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void cellSelect(String id, int row, int col) throws Exception {
        javafx.scene.control.TableView t = App.view(id);
        App.fx(() -> {
            // One cell is picked by row index and by its TableColumn object. Raw types are used
            // because the grid's row type is not known here.
            t.getSelectionModel().clearAndSelect(row, (javafx.scene.control.TableColumn) t.getColumns().get(col));
            return null;
        });
    }

    @Test
    void checkListQuestions() throws Exception {
        App.exec("delete from clchecklists where Description like 'MB%'");
        App.exec("insert into clchecklists (Description, TypeOfChecklistanswers) values ('MBQL', 'Graded')");
        String list = App.scalar("select id from clchecklists where Description = 'MBQL'");
        App.menu("btnCheckLists");
        select("MBQL");
        // Each INSERT adds one question row to the list, so two presses must leave two subitems.
        key("tblCheckListQuestions", javafx.scene.input.KeyCode.INSERT, false);
        key("tblCheckListQuestions", javafx.scene.input.KeyCode.INSERT, false);
        assertEquals("2", App.scalar("select count(*) from clchecklistssubitems where listid = ?", list));
        // Row 0, column 0 is the question text. The key opens an Input dialog, and App.input types
        // the answer into it.
        cellSelect("tblCheckListQuestions", 0, 0);
        key("tblCheckListQuestions", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        App.input("Input", "Is the shop clean?");
        // Row 1, column 3 is the factor, which is given 2.5 through the same Input dialog.
        cellSelect("tblCheckListQuestions", 1, 3);
        key("tblCheckListQuestions", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        App.input("Input", "2.5");
        // Ordering by id ascending and then descending picks out the first and the second
        // question, so each edit is checked on its own row.
        assertEquals("Is the shop clean?", App.scalar("select ItemsDescription from clchecklistssubitems where listid = ? order by id limit 1", list));
        assertEquals("2.5", App.scalar("select Factor from clchecklistssubitems where listid = ? order by id desc limit 1", list));
        cellSelect("tblCheckListQuestions", 1, 0);
        // DELETE on row 1 needs no confirmation in this grid, so the key is released with later
        // set to false, and one question remains.
        key("tblCheckListQuestions", javafx.scene.input.KeyCode.DELETE, false);
        assertEquals("1", App.scalar("select count(*) from clchecklistssubitems where listid = ?", list));
    }

    /** Picks the item in the quick-lookup list the program shows. */
    @SuppressWarnings("unchecked")
    private static void pick(String item) throws Exception {
        // Polls for up to 30000 ms from now, in steps of 100 ms, for a showing window holding a
        // ListView with id lstlist.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            javafx.scene.control.ListView<Object> list = App.fx(() -> {
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w.isShowing() && App.find(w.getScene().getRoot(), "lstlist") != null)
                        return (javafx.scene.control.ListView<Object>) App.find(w.getScene().getRoot(), "lstlist");
                return null;
            });
            if (list != null) {
                App.fx(() -> {
                    // ListView selection with select(item) picks the entry equal to the given
                    // item. If no entry is equal, nothing becomes selected.
                    list.getSelectionModel().select(item);
                    return null;
                });
                App.fx(() -> null);
                return;
            }
            Thread.sleep(100);
        }
        // When no list shows up in time, the method throws AssertionError, so the test fails
        // rather than waiting forever.
        throw new AssertionError("no list");
    }

    /** Finds the code in the lookup window of that title, selects its row and confirms. */
    private static void lookup(String title, String code) throws Exception {
        // waitView finds the find box inside the window with that title, and the code is set there
        // as search text.
        javafx.scene.Node find = App.waitView(title, "txtfind");
        App.fx(() -> {
            ((javafx.scene.control.TextInputControl) find).setText(code);
            return null;
        });
        javafx.scene.control.TableView<?> data = (javafx.scene.control.TableView<?>) App.waitView(title, "tbldata");
        // A row matches when the printed list of its values contains the code as a substring, and
        // each matching row is selected.
        App.fx(() -> {
            for (int i = 0; i < data.getItems().size(); i++)
                if (java.util.Arrays.asList((Object[]) data.getItems().get(i)).toString().contains(code))
                    data.getSelectionModel().select(i);
            return null;
        });
        // OK is pressed in the same titled window, and the empty App.fx call afterwards lets the
        // choice be applied before the test checks the database.
        App.answer(title, "btnok");
        App.fx(() -> null);
    }

    @Test
    void commisionRuleSteps() throws Exception {
        App.exec("delete from clcomissionrules where code like 'MB%'");
        App.exec("insert into clcomissionrules (code, Description) values ('MBKS', 'MB steps')");
        String rule = App.scalar("select id from clcomissionrules where code = 'MBKS'");
        App.menu("btnCommisionProfiles");
        select("MBKS");
        // Two INSERT presses add two steps to the rule.
        key("clcomissionrulessteps", javafx.scene.input.KeyCode.INSERT, false);
        key("clcomissionrulessteps", javafx.scene.input.KeyCode.INSERT, false);
        assertEquals("2", App.scalar("select count(*) from clcomissionrulessteps where ruleid = ?", rule));
        // Column 9 of the first step takes the fixed-or-percent choice from a pick list.
        cellSelect("clcomissionrulessteps", 0, 9);
        key("clcomissionrulessteps", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        pick("Percent");
        assertEquals("Percent", App.scalar("select fixedorpercent from clcomissionrulessteps where ruleid = ? order by id limit 1", rule));
        // the commission goes to a supplier picked from the suppliers
        App.exec("delete from clsuppliers where Code = 'MBSUP'");
        App.exec("insert into clsuppliers (Code, Description) values ('MBSUP', 'MB supplier')");
        // Column 8 of the first step picks the supplier through a lookup titled Suppliers, and the
        // supplier's id is stored on the step.
        cellSelect("clcomissionrulessteps", 0, 8);
        key("clcomissionrulessteps", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        lookup("Suppliers", "MBSUP");
        assertEquals(App.scalar("select id from clsuppliers where Code = 'MBSUP'"),
            App.scalar("select commisiontosupplierid from clcomissionrulessteps where ruleid = ? order by id limit 1", rule));
        cellSelect("clcomissionrulessteps", 1, 0);
        // Unlike the check-list grid, this grid confirms a step delete. The key is therefore
        // released with later set to true, and the confirmation is answered.
        key("clcomissionrulessteps", javafx.scene.input.KeyCode.DELETE, true);
        App.answer("Confirm Delete", "btnOK");
        App.fx(() -> null);
        assertEquals("1", App.scalar("select count(*) from clcomissionrulessteps where ruleid = ?", rule));
    }

    @Test
    void paymentMultipleProfileAccounts() throws Exception {
        App.exec("delete from clpaymultipleprofile where Code like 'MB%'");
        App.exec("delete from claccounts where Code like 'MB%'");
        App.exec("insert into clpaymultipleprofile (Code, Description) values ('MBPA', 'MB accounts')");
        App.exec("insert into claccounts (Code, Description) values ('MBA1', 'MB account')");
        String profile = App.scalar("select id from clpaymultipleprofile where Code = 'MBPA'");
        App.menu("btnPaymentMultipleProfiles");
        select("MBPA");
        // INSERT opens a Categories lookup. The chosen account is linked by storing the profile's
        // id in its PaymentMultipleId.
        key("clpaymultipleprofileAccounts", javafx.scene.input.KeyCode.INSERT, true);
        lookup("Categories", "MBA1");
        assertEquals(profile, App.scalar("select PaymentMultipleId from claccounts where Code = 'MBA1'"));
        assertEquals(1, App.rows("clpaymultipleprofileAccounts").size());
        cellSelect("clpaymultipleprofileAccounts", 0, 0);
        key("clpaymultipleprofileAccounts", javafx.scene.input.KeyCode.DELETE, false);
        // DELETE on the account row unlinks it by setting PaymentMultipleId to 0 rather than
        // deleting the account.
        assertEquals("0", App.scalar("select PaymentMultipleId from claccounts where Code = 'MBA1'"));
    }

    @Test
    void paymentMultipleProfileRulesAndAgents() throws Exception {
        App.exec("delete from clpaymultipleprofile where Code like 'MB%'");
        App.exec("delete from clsalesreps where Code like 'MB%'");
        App.exec("insert into clpaymultipleprofile (Code, Description) values ('MBPR', 'MB rules')");
        App.exec("insert into clsalesreps (Code, Description) values ('MBS1', 'MB agent')");
        String profile = App.scalar("select id from clpaymultipleprofile where Code = 'MBPR'");
        App.menu("btnPaymentMultipleProfiles");
        select("MBPR");
        // INSERT adds one rule row. Its column 0 takes the milestone typed in an Input dialog, and
        // its column 1 takes the rule type from a pick list.
        key("clpaymultipleprofilerules", javafx.scene.input.KeyCode.INSERT, false);
        cellSelect("clpaymultipleprofilerules", 0, 0);
        key("clpaymultipleprofilerules", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        App.input("Input", "3");
        cellSelect("clpaymultipleprofilerules", 0, 1);
        key("clpaymultipleprofilerules", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        pick("From multiple");
        // Both values are read back in a single concat, so one comparison checks that the
        // milestone and the rule type landed on the same row.
        assertEquals("3 From multiple", App.scalar("select concat(Milestone, ' ', RuleType) from clpaymultipleprofilerules where paymultiid = ?", profile));
        // Agents are linked the same way as accounts: a Categories lookup stores the profile's id
        // on the sales rep.
        key("clpaymultipleprofileAgents", javafx.scene.input.KeyCode.INSERT, true);
        lookup("Categories", "MBS1");
        assertEquals(profile, App.scalar("select PaymentMultipleId from clsalesreps where Code = 'MBS1'"));
    }

    @Test
    void userSecurityValuesAndAdminProfiles() throws Exception {
        App.exec("delete from clusers where UserID like 'MB%'");
        App.exec("delete from clapplicationsecurity where SecurityDescription like 'MB%'");
        App.exec("delete from clfuneralpolicyadminprofiles where Code like 'MB%'");
        App.exec("insert into clusers (UserID, UserName, Shop) values ('MBU5', 'MB Five', 1)");
        String user = App.scalar("select id from clusers where UserID = 'MBU5'");
        // A Yes/No security row is inserted for MBU5 only, so it becomes row 0 of the user's
        // security grid.
        App.exec("insert into clapplicationsecurity (Application, ApplicationForm, SecurityDescription, SecurityType, userid) values ('Back Office', 'Main Form', 'MB may refund', 'Yes/No', ?)", user);
        App.exec("insert into clfuneralpolicyadminprofiles (Code) values ('MBAP')");
        try {
            openUsers();
            select("MBU5");
            // Column 3 holds the security value, which is chosen as Yes from the pick list.
            cellSelect("clapplicationsecurity", 0, 3);
            key("clapplicationsecurity", javafx.scene.input.KeyCode.BACK_QUOTE, true);
            pick("Yes");
            assertEquals("Yes", App.scalar("select SecurityValue from clapplicationsecurity where userid = ?", user));
            // INSERT on the admin profiles grid opens a Profile Types lookup. The link row stores
            // the user's id in salesrepid.
            key("cluseradminprofile", javafx.scene.input.KeyCode.INSERT, true);
            lookup("Profile Types", "MBAP");
            assertEquals(App.scalar("select id from clfuneralpolicyadminprofiles where Code = 'MBAP'"), App.scalar("select adminprofileid from cluseradminprofile where salesrepid = ?", user));
            assertEquals(1, App.rows("cluseradminprofile").size());
        } finally {
            // The MB security rows are removed even when an assertion fails, because the cleanup
            // at the start of this test clears them only by description.
            App.exec("delete from clapplicationsecurity where SecurityDescription like 'MB%'");
        }
    }

    @Test
    void userDocumentsAndNotes() throws Exception {
        App.exec("delete from clusers where UserID like 'MB%'");
        App.exec("insert into clusers (UserID, UserName, Shop) values ('MBU6', 'MB Six', 1)");
        String user = App.scalar("select id from clusers where UserID = 'MBU6'");
        openUsers();
        select("MBU6");
        // INSERT adds one document row, and its column 1 takes the description through an Input
        // dialog.
        key("tbldocs", javafx.scene.input.KeyCode.INSERT, false);
        cellSelect("tbldocs", 0, 1);
        key("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        App.input("Input", "MB ID copy");
        assertEquals("MB ID copy", App.scalar("select Description from clusersfiles where mainid = ?", user));
        // the file itself is uploaded through the desktop's chooser, and opened again from the program's folder
        java.nio.file.Path upload = java.nio.file.Files.writeString(java.nio.file.Files.createTempDirectory("mb").resolve("mbidcopy.txt"), "MB identity");
        // The path is handed to App.pickFile before the key on column 3 opens the chooser. The
        // stored file name must then be the temporary file's name.
        cellSelect("tbldocs", 0, 3);
        App.pickFile(upload.toString());
        key("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE, false);
        assertEquals("mbidcopy.txt", App.scalar("select ThefileName from clusersfiles where mainid = ?", user));
        // Opening from column 4 writes the file under its stored name in the working folder. Any
        // old copy is deleted first, so reading it back proves the file was written.
        java.io.File opened = new java.io.File("mbidcopy.txt");
        opened.delete();
        cellSelect("tbldocs", 0, 4);
        key("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE, false);
        assertEquals("MB identity", new String(java.nio.file.Files.readAllBytes(opened.toPath())));
        opened.delete();
        key("tblNotes", javafx.scene.input.KeyCode.INSERT, false);
        cellSelect("tblNotes", 0, 1);
        key("tblNotes", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        App.input("Input", "MB note");
        assertEquals("MB note", App.scalar("select Note from clusernotes where accountid = ?", user));
        // a written note is only shown again, not changed
        cellSelect("tblNotes", 0, 1);
        key("tblNotes", javafx.scene.input.KeyCode.BACK_QUOTE, true);
        App.input("Input", "MB changed");
        assertEquals("MB note", App.scalar("select Note from clusernotes where accountid = ?", user));
    }

    /**
     * Works like Runnable but may throw checked exceptions, so lambdas that call App methods can
     * be passed to newFiles.
     */
    interface Action {
        void run() throws Exception;
    }

    /** The files that the action writes in the folder. */
    private static java.util.List<String> newFiles(java.io.File folder, Action action) throws Exception {
        // The start time is taken before the action runs. Files directly in the folder whose
        // modification time is at or after that time are counted, including older files that the
        // action overwrote.
        long start = System.currentTimeMillis();
        action.run();
        java.util.List<String> written = new java.util.ArrayList<>();
        for (java.io.File f : folder.listFiles())
            if (f.lastModified() >= start)
                written.add(f.getName());
        return written;
    }

    private static String sheetText(org.apache.poi.ss.usermodel.Workbook book) {
        // Every cell of the first sheet is printed with toString and followed by a bar, row by
        // row. For example, cells A and B give "A|B|", which is enough for a contains check.
        StringBuilder b = new StringBuilder();
        for (org.apache.poi.ss.usermodel.Row r : book.getSheetAt(0))
            for (org.apache.poi.ss.usermodel.Cell c : r)
                b.append(c.toString()).append('|');
        return b.toString();
    }

    @Test
    void debitOrderProfileScript() throws Exception {
        App.exec("delete from cldebitorderprofiles where Code like 'MB%'");
        App.exec("insert into cldebitorderprofiles (Code, Description) values ('MBDS', 'MB script')");
        App.menu("btnDebitOrderProfile");
        select("MBDS");
        java.io.File script = new java.io.File("Script.txt");
        // Script.txt is deleted, so that its absence after the first Edit shows no script was
        // written.
        script.delete();
        // no script uploaded yet: the user is told so
        App.clickLater("btnEditScriptDOProfiles");
        App.answer("Template", "btnOK");
        assertEquals(false, script.exists());
        java.nio.file.Path upload = java.nio.file.Files.writeString(java.nio.file.Files.createTempDirectory("mb").resolve("mbscript.txt"), "Dear {name}");
        // The chooser answer is given before Upload is clicked. Edit then writes the uploaded text
        // to Script.txt, and its content is compared with what was uploaded.
        App.pickFile(upload.toString());
        App.click("btnUploadScriptDOProfiles");
        App.click("btnEditScriptDOProfiles");
        assertEquals("Dear {name}", new String(java.nio.file.Files.readAllBytes(script.toPath())));
        script.delete();
    }
}
