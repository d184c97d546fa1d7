/*
 * End-to-end tests that drive the running application's System menu screens through JavaFX and
 * check the results in the database, in files on disk or in table contents. Actions whose handlers
 * open a modal dialog are queued with Platform.runLater, which leaves the test thread free to find
 * and answer the dialog. Reads go through App.fx or through polling loops that end after 30
 * seconds. A form object is reached by reflection on one of its buttons' action handlers, which
 * hold a BA whose target is the form. Tests mark their rows with a Sys prefix or a nanoTime tag,
 * and settings they change are put back in finally blocks.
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
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Preferences, global settings, customer documents, e-sign templates and bulk SMS, opened from main's System menu. */
class SystemTest {
    /**
     * Runs once for the whole class, so every test starts from the state App.login leaves, with
     * main's form up.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** Waits until the condition holds on the FX thread. */
    private static void await(Callable<Boolean> c) throws Exception {
        // The deadline is 30 seconds and the condition is checked every 100 ms; an AssertionError
        // fails the test instead of letting it hang.
        long end = System.currentTimeMillis() + 30000;
        // Each check goes through App.fx, so the condition can read JavaFX state directly.
        while (!App.fx(c)) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(100);
        }
    }

    /** Runs a menu item later (its handler blocks in a modal dialog) and returns the form behind the dialog with that button. */
    private static <T> T open(String menu, String button, Class<T> type) throws Exception {
        // If no item has that id this is null, and the bound method reference on the next line
        // then throws NullPointerException on the test thread.
        javafx.scene.control.MenuItem item = App.fx(() -> item(main._mainform.getObject().getScene().getRoot(), menu));
        // Firing inside App.fx would not return until the modal dialog closed, so the item is
        // queued instead.
        later(item::fire);
        // A one-element array lets the polling lambda publish its result, since lambdas capture
        // only effectively final locals.
        Object[] found = new Object[1];
        await(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof Stage && w.isShowing()) {
                    Node b = App.find(w.getScene().getRoot(), button);
                    // Windows whose named node is not a button, or is a button with no handler,
                    // contribute nothing.
                    Object h = b instanceof ButtonBase ? ((ButtonBase) b).getOnAction() : null;
                    if (h != null)
                        for (Field f : h.getClass().getDeclaredFields()) {
                            f.setAccessible(true);
                            Object v = f.get(h);
                            if (v instanceof BA && type.isInstance(((BA) v).getTarget()))
                                found[0] = ((BA) v).getTarget();
                        }
                }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** main's menu item of that layout name (not every item has a field in main). */
    private static javafx.scene.control.MenuItem item(Node n, String id) {
        // MenuBar menus are not scene-graph children, so they are walked separately through
        // getMenus. The search is depth first and returns the first match in tree order, or null.
        if (n instanceof javafx.scene.control.MenuBar)
            for (javafx.scene.control.Menu m : ((javafx.scene.control.MenuBar) n).getMenus()) {
                javafx.scene.control.MenuItem i = item(m, id);
                if (i != null)
                    return i;
            }
        if (n instanceof Parent)
            for (Node c : ((Parent) n).getChildrenUnmodifiable()) {
                javafx.scene.control.MenuItem i = item(c, id);
                if (i != null)
                    return i;
            }
        return null;
    }

    /**
     * Ids are compared ignoring case, and submenus are searched recursively.
     */
    private static javafx.scene.control.MenuItem item(javafx.scene.control.MenuItem m, String id) {
        if (id.equalsIgnoreCase(m.getId()))
            return m;
        if (m instanceof javafx.scene.control.Menu)
            for (javafx.scene.control.MenuItem c : ((javafx.scene.control.Menu) m).getItems()) {
                javafx.scene.control.MenuItem i = item(c, id);
                if (i != null)
                    return i;
            }
        return null;
    }

    /** The view of that layout name in a dialog's window. */
    @SuppressWarnings("unchecked")
    private static <T extends Node> T in(Form frm, String id) throws Exception {
        // The cast is unchecked, so a wrong type shows up as a ClassCastException where the caller
        // uses the result.
        return (T) App.fx(() -> App.find(frm.getObject().getScene().getRoot(), id));
    }

    /** Fires a button (or any node's handler) later, as the user clicks it while a dialog may open. */
    private static void later(Runnable r) {
        // Returns at once, so a handler that blocks in a modal dialog does not block the test.
        Platform.runLater(r);
    }

    /** Waits for the dialog of that title, types value into its field and clicks the button. */
    private static void answerWith(String title, String field, String value, String button) throws Exception {
        Node f = App.waitView(title, field);
        App.fx(() -> {
            ((javafx.scene.control.TextInputControl) f).setText(value);
            return null;
        });
        App.answer(title, button);
    }

    /** The view of that name in whichever window shows it first (a dialog without a title). */
    @SuppressWarnings("unchecked")
    private static <T extends Node> T shown(String id) throws Exception {
        // The found[0] == null guard keeps the first window's hit, so a later window cannot
        // replace it.
        Object[] found = new Object[1];
        await(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof Stage && w.isShowing() && found[0] == null)
                    found[0] = App.find(w.getScene().getRoot(), id);
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Presses and releases a key on a view later, as the user types in a table. */
    private static void key(Node n, KeyCode k) {
        // Both the press and the release are fired, so a handler listening on either event type
        // sees the key.
        later(() -> {
            for (javafx.event.EventType<KeyEvent> t : java.util.List.of(KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED))
                Event.fireEvent(n, new KeyEvent(t, "", "", k, false, false, false, false));
        });
    }

    /** Closes a dialog form and waits for it to go. */
    private static void close(Form frm) throws Exception {
        // Close runs on the FX thread, and the call returns once it has run there.
        App.fx(() -> {
            frm.Close();
            return null;
        });
    }

    /** The label texts of column 0 of a table whose cells are labels. */
    private static java.util.List<String> labels(TableView<?> t) throws Exception {
        // Every item must be an Object[] with a Label at index 0; any other row throws
        // ClassCastException.
        return App.fx(() -> texts(t));
    }

    /** The same, on the FX thread. */
    private static java.util.List<String> texts(TableView<?> t) {
        // Meant for code that already runs through App.fx, such as await conditions; labels wraps
        // it for the test thread.
        java.util.List<String> l = new java.util.ArrayList<>();
        for (Object r : t.getItems())
            l.add(((Label) ((Object[]) r)[0]).getText());
        return l;
    }

    /** The language pack and theme chosen are written where start-up reads them, with the restart notice. */
    @Test
    void preferencesWriteLanguageAndTheme() throws Exception {
        // The language pack and theme folders are resolved under the working directory.
        Path app = Path.of(System.getProperty("user.dir"));
        Path pack = app.resolve("LangPacks/SysTst.lps"), theme = app.resolve("Themes/SysTst.ggf");
        // The pack maps Exit to Quit, which is later read back from the exit button to show the
        // pack was loaded.
        Files.writeString(pack, "Exit=Quit\n");
        Files.writeString(theme, "");
        // A .txt file beside the .ggf theme lets the test check that only .ggf files are offered
        // as themes.
        Files.writeString(app.resolve("Themes/SysTst.txt"), "");
        // The current settings are read so the finally block can restore them; the defaults are
        // English and the app directory.
        String lang = main._csvar._getini("Lang", "English").toString(), folder = main._csvar._getini("ThemeFolder", app.toString()).toString();
        try {
            App.menu("mnuPreferences");
            ComboBox<Object> langs = App.view("languages"), themes = App.view("themes");
            assertTrue(App.fx(() -> langs.getItems().contains("SysTst")));
            assertEquals(java.util.List.of("SysTst"), App.fx(() -> new java.util.ArrayList<>(themes.getItems())), "only .ggf files are themes");
            // Choosing a value raises the IMPORTANT notice, so the selection is queued and then
            // answered.
            later(() -> themes.setValue("SysTst"));
            App.answer("IMPORTANT", "btnOk");
            // The theme is stored by name without extension, while the language (184) is stored
            // with its .lps extension.
            assertEquals("SysTst", main._csvar._getini("ThemeFolder", "").toString());
            later(() -> langs.setValue("SysTst"));
            App.answer("IMPORTANT", "btnOk");
            assertEquals("SysTst.lps", main._csvar._getini("Lang", "").toString());
            javafx.scene.control.Button exit = App.view("btnexit");
            assertEquals("Quit", App.fx(exit::getText), "the pack is loaded at once");
        } finally {
            // The original language is written back and reloaded, so later tests see the usual
            // texts.
            main._csvar._putini("Lang", lang);
            main._csvar._putini("ThemeFolder", folder);
            main._lt._initialize(main.ba, lang);
            Files.deleteIfExists(pack);
            Files.deleteIfExists(theme);
            Files.deleteIfExists(app.resolve("Themes/SysTst.txt"));
        }
    }

    /** A changed setting is saved to tblversion; an unchanged one writes nothing. */
    @Test
    void globalSettingsSaveChangedSetting() throws Exception {
        // The original Airtime value is kept and written back in finally.
        String was = App.scalar("select Airtime from tblversion");
        try {
            App.menu("mnuGlobalSettings");
            TableView<?> t = App.view("tblmain");
            // Finds the row whose first cell is Airtime, or returns -1, which fails the next
            // assertion.
            int row = App.fx(() -> {
                for (int i = 0; i < t.getItems().size(); i++)
                    if ("Airtime".equals(((Object[]) t.getItems().get(i))[0]))
                        return i;
                return -1;
            });
            assertTrue(row >= 0);
            App.fx(() -> {
                t.getSelectionModel().clearAndSelect(row);
                return null;
            });
            // With the value untouched, this save must not report Saved.
            App.click("btnSave");
            Label feedback = App.view("lblfeedback");
            assertTrue(!App.fx(feedback::getText).startsWith("Saved"), "unchanged: nothing saved");
            // After a real change, both the database and the table's second cell must show the new
            // value.
            App.type("txtvalue", "SysAir");
            App.click("btnSave");
            assertEquals("SysAir", App.scalar("select Airtime from tblversion"));
            assertEquals("SysAir", App.fx(() -> String.valueOf(((Object[]) t.getItems().get(row))[1])));
        } finally {
            App.exec("update tblversion set Airtime = ?", was);
        }
    }

    /** Documents are added by name (a blank name adds none), listed, uploaded from an RTF file, viewed from their stored text, and deleted after confirming. */
    @Test
    void documentsAddViewDelete() throws Exception {
        // Clears rows left by earlier runs, so the count below is exact.
        App.exec("delete from cldocuments where Description like 'SysDoc%'");
        frmdocuments d = open("mnuCustmorDocs", "btnadd", frmdocuments.class);
        ButtonBase add = in(d._frm, "btnadd");
        // The empty third name is why the expected count is 2: a blank name must add nothing.
        for (String name : new String[] {"SysDoc1", "SysDoc2", ""}) {
            later(add::fire);
            answerWith("Input", "txtinput", name, "btnok");
        }
        // A single pass through App.fx before the count is read.
        await(() -> true);
        assertEquals("2", App.scalar("select count(*) from cldocuments where Description like 'SysDoc%' and DocType = 'Customer'"));
        TableView<?> added = in(d._frm, "tbllines");
        assertTrue(labels(added).containsAll(java.util.List.of("SysDoc1", "SysDoc2")), "listed once added");
        // The form is closed and reopened, so the listing is checked as read back from the
        // database.
        close(d._frm);
        String id = App.scalar("select id from cldocuments where Description = 'SysDoc1'");
        d = open("mnuCustmorDocs", "btnadd", frmdocuments.class);
        TableView<?> t = in(d._frm, "tbllines");
        assertTrue(labels(t).containsAll(java.util.List.of("SysDoc1", "SysDoc2")));
        // In a row, index 4 holds the document id, 1 the view button, 2 the upload button and 3
        // the delete button. If no id matches, row is null and the later fires throw.
        Object[] row = App.fx(() -> {
            for (Object r : t.getItems())
                if (id.equals(String.valueOf(((Object[]) r)[4])))
                    return (Object[]) r;
            return null;
        });
        // A minimal RTF document in a fresh temp directory; its exact text is what DocData must
        // equal.
        Path rtf = Files.writeString(Files.createTempDirectory("sysdoc").resolve("sysdoc.rtf"), "{\\rtf1 SysDocText}");
        App.pickFile(rtf.toString());
        // Upload is fired inside App.fx, so the database check after it sees the finished call.
        App.fx(() -> {
            ((ButtonBase) row[2]).fire();
            return null;
        });
        assertEquals("{\\rtf1 SysDocText}", App.scalar("select DocData from cldocuments where id = ?", id), "uploaded from the file");
        // Report.rtf is deleted first, so reading it afterwards proves that this view click wrote
        // it.
        File report = new File(System.getProperty("user.dir"), "Report.rtf");
        report.delete();
        App.fx(() -> {
            ((ButtonBase) row[1]).fire();
            return null;
        });
        assertEquals("{\\rtf1 SysDocText}", Files.readString(report.toPath()));
        report.delete();
        // Delete asks Confirm Delete. Cancel must keep the row, and OK must remove it.
        later(((ButtonBase) row[3])::fire);
        App.answer("Confirm Delete", "btnCancel");
        await(() -> true);
        assertEquals(id, App.scalar("select id from cldocuments where id = ?", id), "cancelled: kept");
        later(((ButtonBase) row[3])::fire);
        App.answer("Confirm Delete", "btnOK");
        await(() -> true);
        assertNull(App.scalar("select id from cldocuments where id = ?", id));
        close(d._frm);
    }

    /** Insert adds a template by name (a blank name adds none), Delete removes the selected one. */
    @Test
    void templatesInsertAndDelete() throws Exception {
        App.exec("delete from clsignedtemplates where Description like 'SysTpl%'");
        // The Close button is what identifies the templates form.
        frmtemplates f = open("mnuTemplateDocs", "btnClose", frmtemplates.class);
        TableView<?> t = in(f._frm, "tbllines");
        for (String name : new String[] {"SysTpl1", "SysTpl2", ""}) {
            // The Insert key on the table opens the Input prompt; the blank third name must add
            // nothing.
            key(t, KeyCode.INSERT);
            answerWith("Input", "txtinput", name, "btnok");
        }
        await(() -> texts(t).containsAll(java.util.List.of("SysTpl1", "SysTpl2")));
        assertEquals("2", App.scalar("select count(*) from clsignedtemplates where Description like 'SysTpl%'"));
        int row = labels(t).indexOf("SysTpl1");
        // The selection names a cell (row and column 0), so the Delete key acts on the SysTpl1
        // row.
        App.fx(() -> {
            @SuppressWarnings("unchecked")
            TableView<Object> o = (TableView<Object>) t;
            o.getSelectionModel().clearAndSelect(row, o.getColumns().get(0));
            return null;
        });
        key(t, KeyCode.DELETE);
        await(() -> !texts(t).contains("SysTpl1"));
        // group_concat over the remaining marked rows must leave only SysTpl2.
        assertEquals("SysTpl2", App.scalar("select group_concat(Description) from clsignedtemplates where Description like 'SysTpl%'"));
        int row2 = labels(t).indexOf("SysTpl2");
        App.fx(() -> {
            @SuppressWarnings("unchecked")
            TableView<Object> o = (TableView<Object>) t;
            // Column 2 is selected before back-quote is pressed; the test expects the resulting
            // list choice to set PromptForPolicy on this row.
            o.getSelectionModel().clearAndSelect(row2, o.getColumns().get(2));
            return null;
        });
        key(t, KeyCode.BACK_QUOTE);
        // The list appears in an untitled window, so it is found by id across all windows.
        ListView<?> choice = shown("lstlist");
        App.fx(() -> {
            choice.getSelectionModel().select(0);
            return null;
        });
        // The write may land after the choice, so the query is polled for up to 30 seconds. The
        // assertion after the loop reports a timeout.
        long end = System.currentTimeMillis() + 30000;
        while (!"Yes".equals(App.scalar("select PromptForPolicy from clsignedtemplates where Description = 'SysTpl2'")) && System.currentTimeMillis() < end)
            Thread.sleep(100);
        assertEquals("Yes", App.scalar("select PromptForPolicy from clsignedtemplates where Description = 'SysTpl2'"));
        close(f._frm);
    }

    /** Writes a one-sheet .xls workbook: the first row is the header row, every cell is text. */
    private static String workbook(String[]... rows) throws Exception {
        File f = Files.createTempFile("sys", ".xls").toFile();
        // jxl's Label takes the column first, then the row; rows[0] becomes the header row.
        jxl.write.WritableWorkbook w = jxl.Workbook.createWorkbook(f);
        jxl.write.WritableSheet s = w.createSheet("Sheet1", 0);
        for (int r = 0; r < rows.length; r++)
            for (int c = 0; c < rows[r].length; c++)
                s.addCell(new jxl.write.Label(c, r, rows[r][c]));
        // write and then close must both run before the file is complete on disk.
        w.write();
        w.close();
        return f.getAbsolutePath();
    }

    /** A template is saved, the recipients' sheet opened, and each known customer code gets the SMS with its placeholders filled. */
    @Test
    void bulkSmsSendsToSheet() throws Exception {
        // Two customers with phones. The sheet's third code, SYSBX, has no customer, and the test
        // expects it to get no message.
        App.exec("delete from clcustomers where code like 'SYSB%'");
        App.exec("insert into clcustomers (code, Phone1) values ('SYSB1', '0820000001')");
        App.exec("insert into clcustomers (code, Phone1) values ('SYSB2', '0820000002')");
        App.exec("delete from clsmstemplates where SMSMessage like 'SysSms%'");
        // nanoTime makes the tag unique, so counts and lookups see only this run's rows.
        String tag = "SysSms" + System.nanoTime();
        String path = workbook(new String[] {"code", "name"}, new String[] {"SYSB1", "Ann"}, new String[] {"SYSB2", "Ben"}, new String[] {"SYSBX", "Nobody"});
        frmbulksms f = open("mnuCustomerBulkSMS", "btnimport", frmbulksms.class);
        App.fx(() -> {
            // The test expects <<1>> to be filled from the sheet's second column (index 1), the
            // name for each code.
            f._smsmessage.setText(tag + " Dear <<1>>");
            f._btnsave_click();
            // The chooser is replaced so ShowOpen returns the workbook path without a dialog. It
            // must be set before the open item fires.
            f._fc = new FileChooserWrapper() {
                @Override
                public String ShowOpen(Form owner) {
                    return path;
                }
            };
            ((ButtonBase) f._mnuopen.getObject()).fire();
            return null;
        });
        assertEquals("1", App.scalar("select count(*) from clsmstemplates where SMSMessage = ?", tag + " Dear <<1>>"));
        App.fx(() -> {
            // The message is cleared, so loading the template back is visible.
            f._smsmessage.setText("");
            return null;
        });
        later(((ButtonBase) f._btnopen.getObject())::fire);
        // The lookup dialog's title is matched exactly as spelled, Tempplates.
        TableView<?> lookup = (TableView<?>) App.waitView("Tempplates", "tbldata");
        App.fx(() -> {
            // Selects the row whose message starts with the tag; if several match, the last one
            // stays selected.
            for (int i = 0; i < lookup.getItems().size(); i++)
                if (String.valueOf(((Object[]) lookup.getItems().get(i))[1]).startsWith(tag))
                    lookup.getSelectionModel().clearAndSelect(i);
            return null;
        });
        App.answer("Tempplates", "btnok");
        await(() -> f._smsmessage.getText().equals(tag + " Dear <<1>>"));
        ListView<?> sheets = in(f._frm, "lsttable");
        TableView<?> table = in(f._frm, "table1");
        // Opening the workbook fills the sheet list. Selecting the first sheet must give three
        // data rows, without the header.
        await(() -> !sheets.getItems().isEmpty());
        App.fx(() -> {
            sheets.getSelectionModel().select(0);
            return null;
        });
        await(() -> table.getItems().size() == 3);
        // the gateway's address as the program joins it to the query (the seed's lacks the '?')
        String url = App.scalar("select panaceaAPIURL from tblversion");
        // The gateway URL points at the local gateway the test reads with App.sms, and it is
        // restored in finally even if the send loop throws.
        App.exec("update tblversion set panaceaAPIURL = ?", "http://127.0.0.1:18080/json?");
        try {
            later(((ButtonBase) f._btnimport.getObject())::fire);
            long end = System.currentTimeMillis() + 30000;
            // Polls every 200 ms for up to 30 seconds until both filled messages are seen.
            while (!(App.sms().contains(tag + " Dear Ann") && App.sms().contains(tag + " Dear Ben")) && System.currentTimeMillis() < end)
                Thread.sleep(200);
        } finally {
            App.exec("update tblversion set panaceaAPIURL = ?", url);
        }
        assertTrue(App.sms().contains(tag + " Dear Ann") && App.sms().contains(tag + " Dear Ben"));
        // Only the two known codes get a customercoms row.
        assertEquals("2", App.scalar("select count(*) from clcustomercoms where SendMessage like ?", tag + "%"), "an unknown code gets none");
        close(f._frm);
    }

    /** A new template saved, edited and saved again stays one template, with the edited text. */
    @Test
    void bulkSmsTemplateSavedTwiceIsUpdated() throws Exception {
        String tag = "SysTpl" + System.nanoTime();
        frmbulksms f = open("mnuCustomerBulkSMS", "btnimport", frmbulksms.class);
        ButtonBase save = in(f._frm, "btnsave");
        // Both saves run synchronously inside App.fx. The second save, after an edit, must update
        // the same template rather than add one.
        for (String text : new String[] {tag + " first", tag + " edited"})
            App.fx(() -> {
                f._smsmessage.setText(text);
                save.fire();
                return null;
            });
        // One query returns the count and the text, for example "1 <tag> edited"; two rows would
        // start with 2.
        assertEquals("1 " + tag + " edited", App.scalar("select concat(count(*), ' ', max(SMSMessage)) from clsmstemplates where SMSMessage like ?", tag + "%"));
        close(f._frm);
    }

    /** Data checks' cash-up fix links each processed sale, return, receipt, payment and drop to the cash-up that closed it, not to the user's last one. */
    @Test
    void dataChecksCashupFixKeepsEachCashupsOwnRows() throws Exception {
        // User id 9141 marks this test's rows.
        App.exec("delete from tblcashups where userid = 9141");
        // Three cash-ups, each at 18:00 on a different day, with their ids collected in day order.
        String[] days = {"2021-05-20", "2030-01-01", "2030-01-02"}, ids = new String[3];
        for (int i = 0; i < 3; i++) {
            App.exec("insert into tblcashups (userid, shopid, F_Date, Processed) values (9141, 9141, ?, 1)", days[i] + " 18:00:00");
            ids[i] = App.scalar("select id from tblcashups where userid = 9141 and date(F_Date) = ?", days[i]);
        }
        String[] tables = {"tblsales", "tblsalesreturned", "tblreceipts", "tblpayments", "tblcashdrops"};
        for (String t : tables) {
            App.exec("delete from " + t + " where userid = 9141");
            for (int i = 0; i < 3; i++)
                App.exec("insert into " + t + " (userid, shopid, F_Date, processed, ReconState, cashupid) values (9141, 9141, ?, 1, 3, ?)", days[i] + " 09:00:00", ids[i]);
        }
        App.menu("mnuDataChecks");
        // After the cash-up check runs, every row must still point at its own cash-up.
        App.click("btnrunfixescashups");
        for (String t : tables)
            assertEquals(String.join(" ", ids), App.scalar("select group_concat(round(cashupid) order by F_Date separator ' ') from " + t + " where userid = 9141"), t);
    }

    /** Posts a form to the SMS gateway stand-in, as the gateway's side does (a message the account sent, a handset's reply). */
    private static void post(String path, String... form) throws Exception {
        StringBuilder b = new StringBuilder();
        // Arguments are alternating name and value. Only the values are URL-encoded, so ("msg", "a
        // b") becomes msg=a+b.
        for (int i = 0; i < form.length; i += 2)
            b.append(i == 0 ? "" : "&").append(form[i]).append('=').append(java.net.URLEncoder.encode(form[i + 1], "UTF-8"));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:18080" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(b.toString().getBytes("UTF-8"));
        // Anything other than HTTP 200 fails the test.
        assertEquals(200, c.getResponseCode());
    }

    /** Results check fetches the replies of the day its code names (4 Sep 2020) and writes each to its message's row: by the id that ends the reference, else by the message text. */
    @Test
    void bulkSmsResultsCheckStoresReplies() throws Exception {
        // The phone numbers are 083 followed by the tag's last seven digits, so they are unique
        // per run; suffixes 1 and 2 tell the two messages apart.
        String tag = "SysRep" + System.nanoTime(), cell = "083" + tag.substring(tag.length() - 7);
        // Both messages are dated on the day the results check fetches.
        App.exec("insert into clcustomercoms (ContactNumber, SendMessage, TriggerDate) values (?, ?, '2020-09-04'), (?, ?, '2020-09-04')",
                cell + "1", tag + " one", cell + "2", tag + " two");
        String one = App.scalar("select id from clcustomercoms where SendMessage = ?", tag + " one");
        String user = BA.ObjectToString(main._smsuser), pwd = BA.ObjectToString(main._smspwd);
        // The first reference ends with the message's id, so it is matched by id. The second
        // reference (451) is bare, so it must be matched by its text.
        post("/sendsms.ashx", "user", user, "password", pwd, "cell", cell + "1", "msg", tag + " one", "ref", "SYS" + one);
        post("/sendsms.ashx", "user", user, "password", pwd, "cell", cell + "2", "msg", tag + " two", "ref", "SYS");
        post("/budgetmessaging/reply", "cell", cell + "1", "text", "Yes", "received", "2020-09-04");
        post("/budgetmessaging/reply", "cell", cell + "2", "text", "No", "received", "2020-09-04");
        frmbulksms f = open("mnuCustomerBulkSMS", "btnimport", frmbulksms.class);
        ButtonBase check = in(f._frm, "btnresultscheck");
        // The check is fired inside App.fx, and the loop then waits for the replies to be stored.
        App.fx(() -> {
            check.fire();
            return null;
        });
        long end = System.currentTimeMillis() + 30000;
        // Polls until no row of this run has a null status, for up to 30 seconds.
        while (!"0".equals(App.scalar("select count(*) from clcustomercoms where SendMessage like ? and status is null", tag + "%")) && System.currentTimeMillis() < end)
            Thread.sleep(200);
        assertEquals("REPLY: Yes", App.scalar("select status from clcustomercoms where id = ?", one));
        assertEquals("REPLY: No", App.scalar("select status from clcustomercoms where SendMessage = ?", tag + " two"));
        close(f._frm);
    }

    /** The login dialog's Connections button opens the saved connections; Insert adds one (a blank address adds none), Delete removes it after confirming. */
    @Test
    void connectionManagerFromLogin() throws Exception {
        // The connections live in the server form's own SQL database, not the main one.
        anywheresoftware.b4j.objects.SQL cons = main._fm_server._sqdb;
        // Adding a column that already exists throws, and the exception is swallowed, so the loop
        // only makes sure all three exist.
        for (String c : new String[] {"LocationIP", "Database", "BackUpConnection"})
            try {
                // a cons.gg made before these columns were created
                App.fx(() -> {
                    cons.ExecNonQuery("alter table clconnections add column " + c + " TEXT");
                    return null;
                });
            } catch (Exception e) {
                // already there
            }
        App.fx(() -> {
            cons.ExecNonQuery("delete from clconnections where Description like 'SysCon%'");
            return null;
        });
        // The button is found inside the server form's root pane on the FX thread.
        Node button = App.fx(() -> App.find(main._fm_server._frm.getRootPane().getObject(), "btnbackupserver"));
        later(((ButtonBase) button)::fire);
        TableView<?> t = (TableView<?>) App.waitView("Manage Connections", "tblserverchannels");
        // Each Insert asks four prompts in turn; the second answer is the name that the table
        // lists.
        for (String name : new String[] {"SysCon1", "SysCon2"}) {
            key(t, KeyCode.INSERT);
            for (String v : new String[] {"127.0.0.1", name, "posdata", "127.0.0.1"})
                answerWith("Input", "txtinput", v, "btnok");
        }
        // A blank first answer must add nothing, so only one prompt is answered, and the count
        // stays at 2.
        key(t, KeyCode.INSERT);
        answerWith("Input", "txtinput", "", "btnok");
        await(() -> texts(t).containsAll(java.util.List.of("SysCon1", "SysCon2")));
        assertEquals(2, labels(t).stream().filter(n -> n.startsWith("SysCon")).count());
        int row = labels(t).indexOf("SysCon1");
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(row);
            return null;
        });
        key(t, KeyCode.DELETE);
        // Delete asks Confirm Delete before removing the row.
        App.answer("Confirm Delete", "btnOK");
        await(() -> !texts(t).contains("SysCon1"));
        assertTrue(labels(t).contains("SysCon2"));
        // OK closes the Manage Connections dialog, leaving the login as it was.
        App.answer("Manage Connections", "btnok");
    }
}
