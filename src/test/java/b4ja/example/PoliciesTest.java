/*
 * Drives the running back-office application through its real forms to test funeral policy work
 * end to end: applications by status, types, products, underwriters, admin profiles, claims and
 * certificates. Each test seeds rows with SQL through App, opens a form from a main menu button,
 * acts on its views as a user would, then checks both the database and the tables on screen. A
 * handler that opens a modal dialog is fired with later, which does not wait. The test thread then
 * answers the dialog (prompt, choose, quick, App.answer), and only after that calls done to
 * collect the handler's result. All tests share one login and one database, so most of them first
 * delete the rows their own PT-prefixed codes would clash with. Tests that take a security right
 * away give it back in a finally block.
 */
package b4ja.example;

import javafx.event.Event;
import javafx.scene.Parent;
import javafx.scene.control.TableView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Funeral policies: applications by status, types, products, underwriters, claims and certificates, from main's menus. */
class PoliciesTest {
    /**
     * Logs in once for the whole class. Every test then runs in the same session against the same
     * database, so no test may count on a fresh state; each clears the rows it is about to create.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** The row of a table whose column col reads text, or -1. */
    private static int rowOf(java.util.List<?> rows, int col, String text) {
        // Each row is expected to be an Object[] of cell values, as App.rows and the table items
        // give them; a cell that is a different type fails the cast.
        for (int i = 0; i < rows.size(); i++) {
            Object c = ((Object[]) rows.get(i))[col];
            // A cell may hold a control such as a Button or Label, and then its shown caption is
            // compared, so a button column can be matched by the text the user sees.
            if (c instanceof javafx.scene.control.Labeled)
                c = ((javafx.scene.control.Labeled) c).getText();
            // String.valueOf lets numeric cells match their decimal text, so an id column holding
            // 57 matches "57". A null cell matches only the text "null".
            if (text.equals(String.valueOf(c)))
                return i;
        }
        // Only the first matching row is returned. Callers test for -1 to assert that something is
        // not listed, so the value must stay negative for "absent".
        return -1;
    }

    private static int rowOf(String table, int col, String text) throws Exception {
        // The table is read fresh on each call, so a lookup made after a save or a menu change
        // sees the list as it stands then.
        return rowOf(App.rows(table), col, text);
    }

    /** Gives the admin's group every right on a form (the seed grants only some), as frmsecuritygroups would. */
    private static void grant(String form) throws Exception {
        // Four rights are checked one at a time, and a right is inserted only when its row is
        // missing; an existing row is left as it is. So repeated calls add nothing, and a right
        // whose AllowMe a test has set to No stays No. Each inserted row is for group 1, allows
        // the action for me, shop and group, and needs no confirmation.
        for (String d : new String[] {"Can create New Records", "Can delete Records", "Can edit existing Records", "Can process Records"})
            if (App.scalar("select id from clgroupsecurity where groupid = 1 and ApplicationForm = ? and SecurityDescription = ?", form, d) == null)
                App.exec("insert into clgroupsecurity (Application, ApplicationForm, SecurityDescription, NeedConfirm, AllowMe, AllowShop, AllowGroup,"
                        + " ConfirmMe, ConfirmShop, ConfirmGroup, ObjectType, groupid) values ('Back Office', ?, ?, 'No', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'F', 1)", form, d);
    }

    /** Runs r on the FX thread without waiting: for a handler that opens a modal dialog. */
    private static CompletableFuture<Void> later(Runnable r) {
        // The FX thread completes this future itself, so the caller can carry on while a modal
        // dialog opened by r holds that thread inside showAndWait.
        CompletableFuture<Void> done = new CompletableFuture<>();
        // runLater only queues r. Waiting here for a handler that shows a modal dialog would block
        // the test thread, and that thread is the one that must answer the dialog.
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

    private static CompletableFuture<Void> later(String button) throws Exception {
        // The button is looked up by its view name before anything is queued. fire then runs its
        // action handler as a click would.
        javafx.scene.control.ButtonBase b = App.view(button);
        return later(b::fire);
    }

    private static void done(CompletableFuture<Void> f) throws Exception {
        // Waits at most 30 seconds. A handler still blocked on a dialog nobody answered ends in a
        // TimeoutException, and a handler that threw ends in an ExecutionException, so either way
        // the test fails here.
        f.get(30, TimeUnit.SECONDS);
    }

    /** The text of a label or field in a window. */
    private static String textIn(Parent w, String id) throws Exception {
        // The node is read on the FX thread, because the live scene graph may only be touched
        // there.
        return App.fx(() -> {
            javafx.scene.Node n = App.find(w, id);
            // A Labeled gives its caption. Anything else is cast to a text input, so a view of
            // another kind fails with a ClassCastException.
            return n instanceof javafx.scene.control.Labeled ? ((javafx.scene.control.Labeled) n).getText() : ((javafx.scene.control.TextInputControl) n).getText();
        });
    }

    /** Presses and releases a key on a view of a window without waiting, as the user types in a table. */
    private static CompletableFuture<Void> key(Parent w, String id, javafx.scene.input.KeyCode k) throws Exception {
        // The node is found on the FX thread first. The key events are then queued with later, so
        // a handler that opens a lookup, prompt or confirmation dialog does not block the test.
        javafx.scene.Node n = App.fx(() -> App.find(w, id));
        return later(() -> {
            // A press and then a release are sent, with no character text and no modifiers.
            // Event.fireEvent dispatches straight to the node, so it needs no focus.
            for (javafx.event.EventType<javafx.scene.input.KeyEvent> t : java.util.List.of(javafx.scene.input.KeyEvent.KEY_PRESSED, javafx.scene.input.KeyEvent.KEY_RELEASED))
                Event.fireEvent(n, new javafx.scene.input.KeyEvent(t, "", "", k, false, false, false, false));
        });
    }

    /** Waits for the input box asking for that field, types the value and confirms it. */
    private static void prompt(String field, String value) throws Exception {
        // Most input boxes carry the title "Input". The three-argument form serves boxes whose
        // window has another title.
        prompt("Input", field, value);
    }

    private static void prompt(String title, String field, String value) throws Exception {
        // Polls for up to 30 seconds, because the box may not be showing yet when this is called.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Parent in = App.window(title);
            // The message label must equal the field text exactly. A box asking for something else
            // is left alone, and the loop tries again after 100 ms.
            if (field.equals(textIn(in, "lblmessage"))) {
                // The text is set and OK is fired in one FX call, so the box reads the value
                // before it closes.
                App.fx(() -> {
                    ((javafx.scene.control.TextInputControl) App.find(in, "txtinput")).setText(value);
                    ((javafx.scene.control.ButtonBase) App.find(in, "btnok")).fire();
                    return null;
                });
                return;
            }
            Thread.sleep(100);
        }
        // Reached only when no box with that message appeared within the 30 seconds.
        throw new AssertionError("no input for " + field);
    }

    private static String customer(String code) throws Exception {
        // Any customer with that code is replaced, so each run starts from one fresh row and
        // lookups by code find only it.
        App.exec("delete from clcustomers where Code = ?", code);
        // The description "Policy holder " + code is the text list lookups search for:
        // customer("PTS1") is found as "Policy holder PTS1". The surname is the code itself, and
        // the fixed ID number is what certificates and stored document names later show.
        App.exec("insert into clcustomers (Code, Description, Surname, IDNumber) values (?, ?, ?, ?)", code, "Policy holder " + code, code, "8001015009087");
        // Returns the new row's id as text; callers pass it on as a parameter.
        return App.scalar("select id from clcustomers where Code = ?", code);
    }

    @Test
    void typesOfPoliciesAddSaveAndEmptyCode() throws Exception {
        // Types and the products under them are both cleared of PTT codes left by earlier runs, so
        // the final count sees only this run's rows.
        App.exec("delete from cltypesofpolicies where Code like 'PTT%'");
        App.exec("delete from clpolicytypes where Code like 'PTT%'");
        // Rights are granted before the form opens, so its Add and Save act under every right.
        grant("Types of Policies");
        App.menu("btnTypesOfPolicies");
        // Each pass adds one type and saves it through the form's own views, filling the admin fee
        // and the spouse and dependant totals.
        for (String c : new String[] {"PTT1", "PTT2"}) {
            App.click("btnAdd");
            App.type("code", c);
            App.type("adminfee", "Yes");
            App.type("totalspouce", "1");
            App.type("totaldependants", "4");
            App.click("btnSave");
        }
        // Read back from the table, so the checks see what Save stored rather than what the form
        // still shows.
        assertEquals("4", App.scalar("select TotalDependants from cltypesofpolicies where Code = ?", "PTT2"));
        assertEquals("Yes", App.scalar("select AdminFee from cltypesofpolicies where Code = ?", "PTT1"));
        // A product of PTT1 is inserted directly. Picking PTT1 in the main list should then show
        // it as the first row of the products table, matched on column 1.
        App.exec("insert into clpolicytypes (Code, Description, PolicyType, TCover) values ('PTT1A', 'Family plan', 'PTT1', 10000)");
        App.pick("tblmain", rowOf("tblmain", 1, "PTT1"));
        assertEquals(0, rowOf("tblproducts", 1, "PTT1A"));
        // Add followed by Save with no code typed must be refused with the feedback message.
        App.click("btnAdd");
        App.click("btnSave");
        javafx.scene.control.Label fb = App.view("lblfeedback");
        assertEquals("Code cannot be empty", App.fx(fb::getText));
        // The count staying at 2 shows that no row with an empty code was stored.
        assertEquals("2", App.scalar("select count(*) from cltypesofpolicies where Code like 'PTT%'"));
    }

    @Test
    void typeWithProductsNotDeletedFromAdd() throws Exception {
        // A type with a product under it is seeded directly, so the delete below has a type that
        // must not go.
        App.exec("delete from cltypesofpolicies where Code = 'PTD1'");
        App.exec("delete from clpolicytypes where Code = 'PTD1A'");
        App.exec("insert into cltypesofpolicies (Code) values ('PTD1')");
        App.exec("insert into clpolicytypes (Code, Description, PolicyType) values ('PTD1A', 'Kept plan', 'PTD1')");
        grant("Types of Policies");
        App.menu("btnTypesOfPolicies");
        // The type is picked and then Add is pressed, so the form moves to a new empty record
        // while PTD1 was the last one shown.
        App.pick("tblmain", rowOf("tblmain", 1, "PTD1"));
        App.click("btnAdd");
        // Delete is fired in the background and waited on; no dialog is answered here.
        done(later("btndelete"));
        // PTD1 must still exist: Delete pressed during Add must not remove the type picked before
        // it.
        assertNotNull(App.scalar("select id from cltypesofpolicies where Code = 'PTD1'"));
    }

    @Test
    void underwritersAddAndDeleteRefusedWithProducts() throws Exception {
        App.exec("delete from clunderwriters where code like 'PTU%'");
        grant("Underwriters");
        App.menu("btnUnderwriters");
        // Each pass adds and saves one underwriter, typing its code and an "Underwriter " + code
        // description.
        for (String c : new String[] {"PTU1", "PTU2"}) {
            App.click("btnadd");
            App.type("code", c);
            App.type("description", "Underwriter " + c);
            App.click("btnsave");
        }
        // The id is kept because products point to underwriters by UnderwriterID, not by code.
        String id = App.scalar("select id from clunderwriters where code = ?", "PTU1");
        assertEquals("Underwriter PTU2", App.scalar("select Description from clunderwriters where code = ?", "PTU2"));
        App.exec("delete from clpolicytypes where Code = 'PTU1A'");
        // A product is tied to PTU1 by its id; that product is what makes the later delete refuse.
        App.exec("insert into clpolicytypes (Code, Description, UnderwriterID) values ('PTU1A', 'Underwritten', ?)", id);
        // The menu is opened again so the list holds the underwriters just saved before one is
        // picked.
        App.menu("btnUnderwriters");
        App.pick("tblmain", rowOf("tblmain", 1, "PTU1"));
        // Delete runs in the background because the refusal comes as a modal "Confirm Delete"
        // dialog. Its message is read, OK dismisses it, and only then does done wait for the
        // handler.
        CompletableFuture<Void> f = later("btndelete");
        Parent w = App.window("Confirm Delete");
        assertEquals("There are Policies attached to this Underwriter, you cannot delete it", textIn(w, "lblMessage"));
        App.answer("Confirm Delete", "btnOK");
        done(f);
        // The underwriter survives even though the dialog was answered with OK.
        assertNotNull(App.scalar("select id from clunderwriters where code = ?", "PTU1"));
    }

    @Test
    void underwriterLinkedToItsSupplierAccount() throws Exception {
        App.exec("delete from clunderwriters where code = 'PTUS'");
        App.exec("insert into clunderwriters (code, Description) values ('PTUS', 'Underwriter PTUS')");
        App.exec("delete from clsuppliers where Code = 'PTUSUP'");
        App.exec("insert into clsuppliers (Code, Description) values ('PTUSUP', 'Underwriting supplier')");
        grant("Underwriters");
        App.menu("btnUnderwriters");
        App.pick("tblmain", rowOf("tblmain", 1, "PTUS"));
        // Back-quote on the supplier view opens the supplier lookup in the background.
        CompletableFuture<Void> k = key(mainWindow(), "supplierdescription", javafx.scene.input.KeyCode.BACK_QUOTE);
        // The supplier is chosen by its code in column 1. done then waits for the key handler that
        // opened the lookup.
        choose("Supplier", 1, "PTUSUP");
        done(k);
        // The view then shows the chosen supplier's code.
        assertEquals("PTUSUP", textIn(mainWindow(), "supplierdescription"));
        App.click("btnsave");
        // Save stores the supplier's id, not its code, in SupplierId; both sides are read as text
        // for the comparison.
        assertEquals(App.scalar("select id from clsuppliers where Code = 'PTUSUP'"), App.scalar("select SupplierId from clunderwriters where code = 'PTUS'"));
    }

    @Test
    void underwriterNotSavedWithCtrlSWithoutTheEditRight() throws Exception {
        App.exec("delete from clunderwriters where code = 'PTUR'");
        App.exec("insert into clunderwriters (code, Description) values ('PTUR', 'Underwriter PTUR')");
        grant("Underwriters");
        // The edit right's AllowMe is turned off for this test only. grant above leaves an
        // existing row alone, so this update is what removes the right.
        String edit = "update clgroupsecurity set AllowMe = ? where groupid = 1 and ApplicationForm = 'Underwriters' and SecurityDescription = 'Can edit existing Records'";
        // The finally block puts Yes back, so a failing assertion cannot leave later tests without
        // the edit right.
        App.exec(edit, "No");
        try {
            App.menu("btnUnderwriters");
            App.pick("tblmain", rowOf("tblmain", 1, "PTUR"));
            App.type("description", "Changed PTUR");
            // The shortcut is aimed at the lines table, a view of the form other than the edited
            // field.
            javafx.scene.Node lines = App.view("tbllines");
            App.fx(() -> {
                // Ctrl+S is simulated as a CONTROL press followed by an S press, both flagged with
                // control down; no releases are sent.
                for (javafx.scene.input.KeyCode k : new javafx.scene.input.KeyCode[] {javafx.scene.input.KeyCode.CONTROL, javafx.scene.input.KeyCode.S})
                    Event.fireEvent(lines, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_PRESSED, "", "", k, false, true, false, false));
                return null;
            });
            // The stored description is still the seeded one, so the shortcut saved nothing
            // without the edit right.
            assertEquals("Underwriter PTUR", App.scalar("select Description from clunderwriters where code = 'PTUR'"));
        } finally {
            App.exec(edit, "Yes");
        }
    }

    @Test
    void policyTypeMovedToAnotherUnderwriter() throws Exception {
        App.exec("delete from clunderwriters where code in ('PTUA', 'PTUB')");
        App.exec("insert into clunderwriters (code, Description) values ('PTUA', 'Underwriter PTUA'), ('PTUB', 'Underwriter PTUB')");
        App.exec("delete from clpolicytypes where Code in ('PTUAP', 'PTUAQ')");
        // Both products start under PTUA; the second parameter repeats the same lookup for the
        // second row.
        App.exec("insert into clpolicytypes (Code, Description, UnderwriterID) values ('PTUAP', 'Moved plan', ?), ('PTUAQ', 'Kept plan', ?)",
                App.scalar("select id from clunderwriters where code = 'PTUA'"), App.scalar("select id from clunderwriters where code = 'PTUA'"));
        grant("Underwriters");
        App.menu("btnUnderwriters");
        App.pick("tblmain", rowOf("tblmain", 1, "PTUA"));
        // Picking PTUA lists both of its products.
        assertEquals(2, App.rows("tbllines").size());
        // Back-quote on column 6 of the "Moved plan" line opens the underwriter lookup. Choosing
        // PTUB by its description in column 1 reassigns that product.
        CompletableFuture<Void> k = keyOnCell("tbllines", rowOf("tbllines", 0, "Moved plan"), 6, javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Underwriters", 1, "Underwriter PTUB");
        done(k);
        // The move is checked through the join on UnderwriterID, so the stored id must be PTUB's.
        assertEquals("PTUB", App.scalar("select u.code from clpolicytypes p join clunderwriters u on u.id = p.UnderwriterID where p.Code = 'PTUAP'"));
        // The list then drops the moved line, leaving "Kept plan" as its only row.
        assertEquals(1, App.rows("tbllines").size());
        assertEquals(0, rowOf("tbllines", 0, "Kept plan"));
    }

    @Test
    void statusListsFromTheirMenus() throws Exception {
        // One customer holds all nine test policies, so every status list must find the same
        // holder.
        String c = customer("PTS1");
        App.exec("delete from clcustomerpolicies where PolicyNumber like 'PTS%'");
        // Each pair is a menu button and the CurrentStatus its list shows.
        String[][] menus = {{"btnPolicyRejected", "Reject Policy"}, {"btnPolicyAccepted", "Accept Policy"}, {"btnPolicyReverted", "Revert Policy"},
                {"btnAproavePolicy", "Awaiting approval by head office"}, {"btnUnderwriterAproaval", "Approved by Head Office and submited to Underwriter"},
                {"btnPoliciesActivated", "Policy activated by Underwriter"}, {"btnPoliciesLaspsed", "Policy Lapsed"}, {"btnPoliciesCancelled", "Policy Cancelled"},
                {"btnEditPolicyNew", "In progress"}};
        // One policy per status is inserted, numbered by its index: index 0, "Reject Policy", is
        // PTS0, and index 8, "In progress", is PTS8.
        for (int i = 0; i < menus.length; i++)
            App.exec("insert into clcustomerpolicies (customerID, PolicyNumber, CurrentStatus, groupProductDescription) values (?, ?, ?, 'Family plan')", c, "PTS" + i, menus[i][1]);
        // For each menu, the holder must be listed, and picking it must show only the policy of
        // that status.
        for (int i = 0; i < menus.length; i++) {
            App.menu(menus[i][0]);
            int r = rowOf("tblmain", 1, "Policy holder PTS1");
            assertTrue(r >= 0, menus[i][0]);
            App.pick("tblmain", r);
            java.util.List<?> pols = App.rows("clcustomerpolicies");
            // Exactly one policy per list: for example, the third menu must show PTS2 alone,
            // although the holder has nine policies.
            assertEquals(1, pols.size(), menus[i][0]);
            assertEquals("PTS" + i, ((Object[]) pols.get(0))[0]);
            // Column 5 holds a button. The reverted list (index 2) and the in-progress list (index
            // 8) offer editing; every other list offers only viewing.
            assertEquals(i == 2 || i == 8 ? "Edit Application" : "View Application", ((javafx.scene.control.Button) ((Object[]) pols.get(0))[5]).getText());
        }
        // The last menu opened is the in-progress list, and there the New Policy button shows.
        javafx.scene.Node nw = App.view("btnNewPolicy");
        assertTrue(App.fx(nw::isVisible));
    }

    @Test
    void policyHolderFoundByName() throws Exception {
        // Two holders each get one accepted policy, named after the code with "-1" added, so the
        // list has two candidates.
        for (String c : new String[] {"PTPF1", "PTPF2"}) {
            String id = customer(c);
            App.exec("delete from clcustomerpolicies where customerID = ?", id);
            App.exec("insert into clcustomerpolicies (customerID, PolicyNumber, CurrentStatus) values (?, ?, 'Accept Policy')", id, c + "-1");
        }
        App.menu("btnPolicyAccepted");
        App.pick("tblmain", rowOf("tblmain", 1, "Policy holder PTPF1"));
        // Typing a holder's name in the find box switches the policies shown to that holder.
        App.type("txtfind", "Policy holder PTPF2");
        // The policies table changes asynchronously, so the loop polls for up to 10 seconds before
        // the checks; if time runs out, the assertions fail.
        long end = System.currentTimeMillis() + 10000;
        while (rowOf("clcustomerpolicies", 0, "PTPF2-1") < 0 && System.currentTimeMillis() < end)
            Thread.sleep(200);
        assertEquals(1, App.rows("clcustomerpolicies").size());
        assertEquals(0, rowOf("clcustomerpolicies", 0, "PTPF2-1"));
    }

    @Test
    void typesOfRelationsAddedAndDeletedInTheList() throws Exception {
        App.exec("delete from clpolicytypesofrelationships where Description like 'PTR%'");
        // The menu item opens a modal list window, so it is fired in the background, and the
        // window is closed with Cancel at the end.
        CompletableFuture<Void> m = later(() -> main._btntypesofrelations.getObject().fire());
        Parent w = App.window("Types of Relationships to Main Member");
        for (String d : new String[] {"PTR Brother", "PTR Sister"}) {
            // Insert on the list asks first for a description and then for a relation level, each
            // in its own Input box, in that order. done waits for the key handler once both are
            // answered.
            CompletableFuture<Void> k = key(w, "tbldata", javafx.scene.input.KeyCode.INSERT);
            prompt("Description", d);
            prompt("relationlevel", "1");
            done(k);
        }
        // Both relations reached the table.
        assertEquals("2", App.scalar("select count(*) from clpolicytypesofrelationships where Description like 'PTR%'"));
        // Cancel closes the window, which lets the menu handler return for done(m).
        App.answer("Types of Relationships to Main Member", "btncancel");
        done(m);
    }

    @Test
    void supportingDocumentTypesAddedEditedAndDeleted() throws Exception {
        // Only rows starting PTSD are cleared, leaving other document types alone.
        App.exec("delete from clpolicytypesofdocuments where TypeOfDocument like 'PTSD%'");
        CompletableFuture<Void> m = later(() -> main._btntypesofsupportingdocuments.getObject().fire());
        Parent w = App.window("Types of Supporting Documents");
        for (String d : new String[] {"PTSD Payslip", "PTSD Bank statement"}) {
            // Insert asks only for the document type, through one Input box.
            CompletableFuture<Void> k = key(w, "tbldata", javafx.scene.input.KeyCode.INSERT);
            prompt("TypeOfDocument", d);
            done(k);
        }
        @SuppressWarnings("unchecked")
        TableView<Object> t = App.fx(() -> (TableView<Object>) App.find(w, "tbldata"));
        // Two steps: back-quote on the Payslip cell edits it through a "New value" box, then
        // Delete on the Bank statement cell removes that row.
        for (Object[] step : new Object[][] {{"PTSD Payslip", javafx.scene.input.KeyCode.BACK_QUOTE}, {"PTSD Bank statement", javafx.scene.input.KeyCode.DELETE}}) {
            App.fx(() -> {
                // Both the row and column 1 are selected, because the key handlers act on the
                // selected cell.
                t.getSelectionModel().clearAndSelect(rowOf(t.getItems(), 1, (String) step[0]), t.getColumns().get(1));
                return null;
            });
            CompletableFuture<Void> k = key(w, "tbldata", (javafx.scene.input.KeyCode) step[1]);
            // Only the edit step opens a prompt; Delete is not expected to ask for anything here.
            if (step[1] == javafx.scene.input.KeyCode.BACK_QUOTE)
                prompt("New value", "PTSD Payslip (3 months)");
            done(k);
        }
        App.answer("Types of Supporting Documents", "btncancel");
        done(m);
        // group_concat over the PTSD rows that remain must give the one edited description,
        // showing that the edit and the delete both reached the table.
        assertEquals("PTSD Payslip (3 months)", App.scalar("select group_concat(TypeOfDocument) from clpolicytypesofdocuments where TypeOfDocument like 'PTSD%'"));
    }

    /** Waits for a showing window that holds a view of that name and returns its root. */
    private static Parent windowWith(String id) throws Exception {
        // Polls every 100 ms for up to 30 seconds. Used for dialogs the tests do not match by
        // title; they are found by a view they contain.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Parent r = App.fx(() -> {
                // Only showing stages that have a scene are searched. The first whose root holds a
                // node with that id is returned.
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w instanceof javafx.stage.Stage && w.isShowing() && w.getScene() != null && App.find(w.getScene().getRoot(), id) != null)
                        return w.getScene().getRoot();
                return null;
            });
            if (r != null)
                return r;
            Thread.sleep(100);
        }
        // Reached only when no such window appeared in time.
        throw new AssertionError("no window with " + id);
    }

    /** In the lookup dialog of that title, picks the row whose column col reads text. */
    private static void choose(String title, int col, String text) throws Exception {
        // App.window finds the dialog by title. Every lookup dialog here names its table tbldata
        // and its confirm button btnok.
        Parent r = App.window(title);
        App.fx(() -> {
            TableView<?> t = (TableView<?>) App.find(r, "tbldata");
            // rowOf runs on the FX thread here, because it reads the table's live items.
            int i = rowOf(t.getItems(), col, text);
            // An entry that is not offered fails the test at once with a clear message, rather
            // than leaving the dialog open until the caller's done times out.
            if (i < 0)
                throw new AssertionError(text + " not offered in " + title);
            // clearAndSelect leaves exactly one row selected, which OK then returns.
            t.getSelectionModel().clearAndSelect(i);
            ((javafx.scene.control.ButtonBase) App.find(r, "btnok")).fire();
            return null;
        });
    }

    /** In the quick list dialog, picks the item of that text. */
    private static void quick(String item) throws Exception {
        // The quick list is found by its list view rather than by title.
        Parent r = windowWith("lstlist");
        App.fx(() -> {
            @SuppressWarnings("unchecked")
            javafx.scene.control.ListView<Object> l = (javafx.scene.control.ListView<Object>) App.find(r, "lstlist");
            // Each item whose text matches is selected; no button is fired, so the dialog is
            // expected to take the selection as the choice.
            for (int i = 0; i < l.getItems().size(); i++)
                if (item.equals(String.valueOf(l.getItems().get(i))))
                    l.getSelectionModel().select(i);
            return null;
        });
    }

    /** Types text into a field of a window, as the user does. */
    private static void setIn(Parent w, String id, String text) throws Exception {
        // setText updates the text property, so the field's text listeners run; no key or action
        // events are sent.
        App.fx(() -> {
            ((javafx.scene.control.TextInputControl) App.find(w, id)).setText(text);
            return null;
        });
    }

    /** The main member and spouse stages, which the seed leaves out and the member lists join on. */
    private static void stages() throws Exception {
        // StageID 1 is the main member and 30 the spouse. Each is added only when missing, so
        // calls from many tests keep one row each.
        for (Object[] st : new Object[][] {{1, "Main Member"}, {30, "Spouse"}})
            if (App.scalar("select id from clpolicystages where StageID = ?", st[0]) == null)
                App.exec("insert into clpolicystages (StageID, PolicyRelationship) values (?, ?)", st[0], st[1]);
    }

    /** A sales rep allowed one type of policy with one product (spouse cover included) and one admin profile. */
    private static void policySetUp(String p) throws Exception {
        // Code suffixes keep the set's rows apart: R for the rep, A for the admin profile, T for
        // the type of policy, P for the product. policySetUp("PTW") gives PTWR, PTWA, PTWT and
        // PTWP, the entries the wizard test picks.
        App.exec("delete from clsalesreps where Code = ?", p + "R");
        App.exec("insert into clsalesreps (Code, Description, agentactive) values (?, ?, 'Yes')", p + "R", "Rep " + p);
        // The rep's id links the rep to its admin profile and its type of policy below.
        String rep = App.scalar("select id from clsalesreps where Code = ?", p + "R");
        // Any earlier profile with this code is removed before a new one is inserted, so the
        // lookups by code find one row.
        App.exec("delete from clfuneralpolicyadminprofiles where Code = ?", p + "A");
        // inception: the first of the month after next while the day is before the cut-off (always, at 32), and locked
        App.exec("insert into clfuneralpolicyadminprofiles (Code, Description, ApplicationFormTemplate, DefaultInceptionDateAfter, DefaultInceptionDate, DefaultInceptionDateTwo, DefaultInceptionDateLocked)"
                + " values (?, ?, ?, '32', '2', '3', 'Yes')", p + "A", "Admin " + p, "<html>Application of <<<Description>>>, ID <<<IDNumber>>></html>");
        // Ties the profile to the rep, the pairing the wizard test relies on when it picks PTWA
        // after PTWR.
        App.exec("insert into clsalesrepsadminprofile (salesrepid, adminprofileid) values (?, ?)", rep, App.scalar("select id from clfuneralpolicyadminprofiles where Code = ?", p + "A"));
        App.exec("delete from cltypesofpolicies where Code = ?", p + "T");
        // The type allows one spouse and no dependants, extended members, additional members or
        // beneficiaries, so the wizard lists only the main member and the spouse.
        App.exec("insert into cltypesofpolicies (Code, AdminFee, TotalSpouce, TotalDependants, TotalExtended, TotalAdditional, TotalBeneficiaries) values (?, 'No', 1, 0, 0, 0, 0)", p + "T");
        // The rep is allowed this type, so it can be picked for that rep.
        App.exec("insert into clsalesrepspolicycategories (salesrepid, policycategoryid) values (?, ?)", rep, App.scalar("select id from cltypesofpolicies where Code = ?", p + "T"));
        // The member lists join on these stages, so they must exist before the wizard builds its
        // member list.
        stages();
        App.exec("delete from clpolicytypes where Code = ?", p + "P");
        // The product belongs to the type, covers 10000 with a six-month waiting period, and takes
        // members aged 18 to 65.
        App.exec("insert into clpolicytypes (Code, Description, PolicyType, TCover, WaitingPeriodMonth, PreUnderwriter, MinAge, MaxAge) values (?, ?, ?, 10000, 6, 100, 18, 65)", p + "P", "Family plan " + p, p + "T");
    }

    @Test
    void newApplicationThroughTheWizard() throws Exception {
        policySetUp("PTW");
        String c = customer("PTW1");
        App.exec("delete from clcustomerpolicies where customerID = ?", c);
        // An older in-progress policy, PTWOLD, is kept, so the new one can be told apart by its
        // number and the list ends with two.
        App.exec("insert into clcustomerpolicies (customerID, PolicyNumber, CurrentStatus) values (?, 'PTWOLD', 'In progress')", c);
        App.menu("btnEditPolicyNew");
        App.pick("tblmain", rowOf("tblmain", 1, "Policy holder PTW1"));
        // New Policy runs a chain of modal dialogs, so it is fired in the background. Each dialog
        // is then answered in turn: the rep, the admin profile, the type in a quick list, and the
        // product.
        CompletableFuture<Void> f = later("btnNewPolicy");
        choose("Suppliers", 1, "PTWR");
        choose("Admin Profiles", 1, "PTWA");
        quick("PTWT");
        choose("Policies", 1, "PTWP");
        // The underwriter's policy number is asked for only when _csadministrepolicies is false,
        // so the prompt is answered only in that case.
        if (!App.fx(() -> main._csadministrepolicies))
            prompt("Please enter the Policy Number given by Underwriter", "PTW100");
        Parent wiz = App.window("Cash Up / Drop");
        // The profile sets DefaultInceptionDateLocked to Yes, so the button that changes the
        // inception date must be disabled.
        assertTrue(App.fx(() -> App.find(wiz, "btninceptiindate").isDisabled()), "the profile locks the inception date");
        TableView<?> members = App.fx(() -> (TableView<?>) App.find(wiz, "tblpolicymembers"));
        // Column 9 of the member rows holds the stage; the spouse's row reads 30. The items are
        // copied on the FX thread and searched off it.
        int spouse = rowOf(App.fx(() -> new java.util.ArrayList<>(members.getItems())), 9, "30");
        assertTrue(spouse >= 0, "the spouse is listed");
        // Selecting the row and firing a single primary click loads the spouse into the member
        // fields, which setIn then fills.
        App.fx(() -> {
            members.getSelectionModel().clearAndSelect(spouse);
            Event.fireEvent(members, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
        setIn(wiz, "fullnames", "Thandi");
        setIn(wiz, "surname", "PTW Spouse");
        setIn(wiz, "idnumber", "8502020124085");
        // This ID differs from the accepted one only in its last digit, so the save is refused
        // with a modal error. The error must be answered before done.
        CompletableFuture<Void> s = later(() -> ((javafx.scene.control.ButtonBase) App.find(wiz, "btnsavemembers")).fire());
        assertEquals("ID Document invalid", textIn(App.window("Error-Nothing saved!"), "lblMessage"));
        App.answer("Error-Nothing saved!", "btnOK");
        done(s);
        // With the corrected number the save opens no dialog, so it is fired directly on the FX
        // thread.
        setIn(wiz, "idnumber", "8502020124084");
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(wiz, "btnsavemembers")).fire();
            return null;
        });
        // The link dialog is modal. Its fields are filled and its save answered while the handler
        // waits.
        CompletableFuture<Void> l = later(() -> ((javafx.scene.control.ButtonBase) App.find(wiz, "btnlinkmember")).fire());
        Parent link = App.window("Linking Member Information");
        setIn(link, "linkfirstname", "Sipho");
        setIn(link, "linksurname", "PTW Payer");
        App.answer("Linking Member Information", "btnsave");
        done(l);
        setIn(wiz, "applicationdocnumber", "PTWDOC1");
        // Save and then preview run in one FX call. The preview stores the certificate that the
        // assertions read.
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(wiz, "btnsave")).fire();
            ((javafx.scene.control.ButtonBase) App.find(wiz, "btnpreview")).fire();
            return null;
        });
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The new policy is the customer's one not numbered PTWOLD.
        String pol = App.scalar("select id from clcustomerpolicies where customerID = ? and PolicyNumber <> 'PTWOLD'", c);
        // The certificate is the profile's template filled in, so it must carry the customer's ID
        // number.
        assertTrue(App.scalar("select convert(TheFile using utf8) from clcustomerpolfiles where mainid = ? and Description = 'PolicyCertificate'", pol).contains("ID 8001015009087"));
        assertNotNull(pol);
        // Expected as the first of the current month plus two months, matching
        // DefaultInceptionDate '2', since a cut-off of 32 is never passed.
        assertEquals(java.time.LocalDate.now().withDayOfMonth(1).plusMonths(2).toString(), App.scalar("select date(InceptionDate) from clcustomerpolicies where id = ?", pol));
        // The new policy stays in progress and keeps the document number typed in the wizard.
        assertEquals("In progress PTWDOC1", App.scalar("select concat(CurrentStatus, ' ', ApplicationDocNumber) from clcustomerpolicies where id = ?", pol));
        // policyID leads from the customer policy to its sale row; the member and sale tables key
        // on that sale id.
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", pol);
        // Both the main member and the spouse were saved under the sale.
        assertEquals("2", App.scalar("select count(*) from tblpolicymembers where MasterPolicyID = ? and Stage in (1, 30)", sale));
        assertEquals("Sipho PTW Payer", App.scalar("select concat(linkfirstname, ' ', linksurname) from tblpoliciessales where id = ?", sale));
        assertEquals("Thandi PTW Spouse 8502020124084 1985-02-02", App.scalar("select concat(FullNames, ' ', Surname, ' ', IDNumber, ' ', DateOfBirth) from tblpolicymembers where MasterPolicyID = ? and Stage = 30", sale));
        // The policies table lists both the old and the new policy.
        assertEquals(2, App.rows("clcustomerpolicies").size());
    }

    /** An active policy of a new customer with a main member and a spouse; returns the customer policy id. */
    private static String activePolicy(String p) throws Exception {
        // The main member and spouse stages must exist for the member rows below to show.
        stages();
        String c = customer(p);
        // Clears the customer's earlier policies and any policy with the same number. The number
        // is p + "00001", so activePolicy("PTC") makes PTC00001.
        App.exec("delete from clcustomerpolicies where customerID = ? or PolicyNumber = ?", c, p + "00001");
        App.exec("insert into tblpoliciessales (CustomerID, Reference) values (?, ?)", c, p);
        // The sale is found by max id for its reference, because reruns may leave older sales with
        // the same reference.
        String sale = App.scalar("select max(id) from tblpoliciessales where Reference = ?", p);
        // The customer policy is active with the activated status, so it appears in the activated
        // list, and policyID points at the sale.
        App.exec("insert into clcustomerpolicies (customerID, policyID, PolicyNumber, CurrentStatus, PolicyActive, InceptionDate, groupProductID) values (?, ?, ?, 'Policy activated by Underwriter', 'Yes', '2025-01-01', 0)", c, sale, p + "00001");
        // Main member at stage 1 and spouse at stage 30, named p + " Main" and p + " Spouse" with
        // surname "Holder"; claims and lists search for these names.
        App.exec("insert into tblpolicymembers (MasterPolicyID, Stage, Title, FullNames, Surname, IDNumber, PolicyRelation, Age, InceptionDate) values (?, 1, 'Mr', ?, ?, '8001015009087', 'Main Member', 45, '2025-01-01'), (?, 30, 'Ms', ?, ?, '8502020124084', 'Spouse', 40, '2025-01-01')",
                sale, p + " Main", "Holder", sale, p + " Spouse", "Holder");
        App.exec("delete from clpolicytypes where Code = ?", p + "P");
        // The product pays out by age at inception and waits six months; its code is p + "P".
        App.exec("insert into clpolicytypes (Code, Description, PolicyCategorytype, AgePayoutRuleMainMember, AgePayoutRuleDependants, WaitingPeriodMonth) values (?, 'Family plan', 'Traditional', 'At Inception', 'At Inception', 6)", p + "P");
        // One sub-policy ties the sale to that product as its main product, covering everyone.
        App.exec("insert into tblpolicysub (MasterPolicyID, policyID, Stage, PreParlour, MainProduct, PeopleCovered) values (?, ?, 1, 0, 'Main', 'Everyone')", sale, App.scalar("select id from clpolicytypes where Code = ?", p + "P"));
        String sub = App.scalar("select max(id) from tblpolicysub where MasterPolicyID = ?", sale);
        // Each member gets a cover row under that sub-policy: 10000 for the main member and 5000
        // for the spouse. The claims test expects 5000 as the spouse's claim.
        for (String st : new String[] {"1", "30"})
            App.exec("insert into tblpolicysubcovers (memberid, policysubid, stage, CoverAmount, DefaultMaxAge, waitingperiodmonth) values (?, ?, ?, ?, '65', '6')",
                    App.scalar("select id from tblpolicymembers where MasterPolicyID = ? and Stage = ?", sale, st), sub, st, st.equals("1") ? 10000 : 5000);
        // Returns the customer policy's id, not the sale's; callers reach the sale again through
        // policyID.
        return App.scalar("select id from clcustomerpolicies where policyID = ?", sale);
    }

    @Test
    void claimsLodgedAndMovedThroughTheirWorkflow() throws Exception {
        // Claims are cleared by claimant name, because lodging creates them through the form.
        App.exec("delete from tblpolicyclaims where FullNames like 'PTC%'");
        activePolicy("PTC");
        App.menu("btnClaimLodged");
        // Both members are lodged on the same policy, one claim each.
        for (String m : new String[] {"PTC Main", "PTC Spouse"})
            lodge("PTC00001", m);
        assertEquals("2", App.scalar("select count(*) from tblpolicyclaims where FullNames like 'PTC%' and CurrentStatus = 'Policy Claim Lodge'"));
        // The spouse's amount to be paid equals the 5000 cover that activePolicy gave the spouse.
        assertEquals("5000", App.scalar("select round(ClaimTobepaid) from tblpolicyclaims where FullNames = 'PTC Spouse'"));
        assertTrue(rowOf("tblmain", 1, "PTC Spouse") >= 0);
        // Add followed by Cancel in the policy lookup must lodge nothing, so the count stays at 2.
        CompletableFuture<Void> f = later("btnadd");
        App.answer("Customer Policies", "btncancel");
        done(f);
        assertEquals("2", App.scalar("select count(*) from tblpolicyclaims where FullNames like 'PTC%'"));
        String claim = App.scalar("select id from tblpolicyclaims where FullNames = 'PTC Spouse'");
        App.pick("tblmain", rowOf("tblmain", 1, "PTC Spouse"));
        // Submitting asks for confirmation in a Status Change dialog, answered with OK.
        f = later("btnsubmitforverification");
        App.answer("Status Change", "btnOK");
        done(f);
        assertEquals("Policy Claim Submitted", App.scalar("select CurrentStatus from tblpolicyclaims where id = ?", claim));
        // The audit trail's active row carries the new status.
        assertEquals("Policy Claim Submitted", App.scalar("select Status from tblpolicyclaimsaudittrail where customerpolicyclaimid = ? and Active = 1", claim));
        // Another tab is selected first, so that selecting the audit trail tab is a real change of
        // selection.
        tab("Notes");
        tab("Claims Audit Trail");
        // Two audit rows are expected, after the lodge and the submission.
        assertEquals(2, App.rows("ClaimsAuditTrail").size());
        // The summary report is generated and stored as a document of the claim.
        App.click("btnclaimssummary_report");
        String report = App.scalar("select convert(TheFile using utf8) from tblpolicyclaimsdocuments where mainid = ? and theTypeOfDocument = 'Policy Claim Summary Report'", claim);
        // The report carries the policy number as a field value.
        assertTrue(report.contains("value=\"PTC00001\""), report);
        assertEquals(1, App.rows("tbldocs").size());
        // The submitted list shows the submitted spouse claim but not the main member's claim,
        // which is still lodged.
        App.menu("btnClaimSubmitted");
        assertTrue(rowOf("tblmain", 1, "PTC Spouse") >= 0);
        assertTrue(rowOf("tblmain", 1, "PTC Main") < 0);
    }

    /** A dependant's claim (stage below 70, paid at inception) pays the policy's band for that dependant's age. */
    @Test
    void dependantClaimPaysTheBandOfItsAge() throws Exception {
        App.exec("delete from tblpolicyclaims where FullNames like 'PTB%'");
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", activePolicy("PTB"));
        // A child at stage 40, aged 10, joins the policy.
        App.exec("insert into tblpolicymembers (MasterPolicyID, Stage, Title, FullNames, Surname, IDNumber, PolicyRelation, Age, InceptionDate) values (?, 40, 'Miss', 'PTB Child', 'Holder', '1501010124080', 'Child', 10, '2025-01-01')", sale);
        // The child's cover is 2000 up to age 21, under the policy's one sub-policy.
        App.exec("insert into tblpolicysubcovers (memberid, policysubid, stage, CoverAmount, DefaultMaxAge, waitingperiodmonth) values (?, ?, '40', 2000, '21', '6')",
                App.scalar("select id from tblpolicymembers where MasterPolicyID = ? and Stage = 40", sale), App.scalar("select max(id) from tblpolicysub where MasterPolicyID = ?", sale));
        // A payout band for ages 6 to 13 pays 1500. The child's age of 10 falls inside it, so the
        // claim must be 1500 rather than the 2000 cover.
        App.exec("insert into clpolicypayoutratios (policyID, AgeFrom, AgeTo, PayoutAmount) values (?, 6, 13, 1500)", App.scalar("select id from clpolicytypes where Code = 'PTBP'"));
        App.menu("btnClaimLodged");
        lodge("PTB00001", "PTB Child");
        assertEquals("1500", App.scalar("select round(ClaimTobepaid) from tblpolicyclaims where FullNames = 'PTB Child'"));
    }

    /** Lodging a new claim for a member leaves the member's earlier claim in its own status. */
    @Test
    void claimLodgedAgainKeepsTheEarlierClaimsStatus() throws Exception {
        App.exec("delete from tblpolicyclaims where FullNames like 'PTR%'");
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", activePolicy("PTR"));
        // An earlier repudiated claim for the spouse is inserted directly.
        App.exec("insert into tblpolicyclaims (MemberID, FullNames, CurrentStatus, Status) values (?, 'PTR Spouse', 'Policy Claim Repudiated', 'Repudiated')",
                App.scalar("select id from tblpolicymembers where MasterPolicyID = ? and Stage = 30", sale));
        App.menu("btnClaimLodged");
        lodge("PTR00001", "PTR Spouse");
        // Ordered by CurrentStatus, the new claim ("Policy Claim Lodge" with status "Pending")
        // sorts before the old one, which must still read "Policy Claim Repudiated" and
        // "Repudiated".
        assertEquals("Policy Claim Lodge Pending,Policy Claim Repudiated Repudiated", App.scalar("select group_concat(concat(CurrentStatus, ' ', Status) order by CurrentStatus) from tblpolicyclaims where FullNames = 'PTR Spouse'"));
    }

    @Test
    void policyOptionsCancelAPolicyAndCloseLeavesIt() throws Exception {
        String pol = activePolicy("PTO");
        grant("Policy Actions");
        // Cancelling and lapsing are separate rights under the same form, beyond the four that
        // grant adds.
        for (String d : new String[] {"Can Cancel Policies", "Can Lapse Policies"})
            if (App.scalar("select id from clgroupsecurity where groupid = 1 and ApplicationForm = 'Policy Actions' and SecurityDescription = ?", d) == null)
                App.exec("insert into clgroupsecurity (Application, ApplicationForm, SecurityDescription, NeedConfirm, AllowMe, AllowShop, AllowGroup, ConfirmMe, ConfirmShop, ConfirmGroup, ObjectType, groupid)"
                        + " values ('Back Office', 'Policy Actions', ?, 'No', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'F', 1)", d);
        // Column 6 of the policy row is the Options button.
        javafx.scene.control.Button options = (javafx.scene.control.Button) activatedPolicyRow("PTO")[6];
        // Close in the options dialog must leave the policy as it was.
        CompletableFuture<Void> f = later(options::fire);
        App.answer("Policy Options", "btnclose");
        done(f);
        assertEquals("Yes", App.scalar("select PolicyActive from clcustomerpolicies where id = ?", pol));
        // Cancel in the options dialog cancels the policy and reports it in a Status Change
        // dialog, read before OK is pressed.
        f = later(options::fire);
        App.answer("Policy Options", "btncancel");
        assertEquals("Policy status updated to 'Policy Cancelled'", textIn(App.window("Status Change"), "lblMessage"));
        App.answer("Status Change", "btnOK");
        done(f);
        assertEquals("Policy Cancelled No", App.scalar("select concat(CurrentStatus, ' ', PolicyActive) from clcustomerpolicies where id = ?", pol));
        // The activated list then holds no policy for that holder, and the cancelled list holds
        // the holder.
        assertEquals(0, App.rows("clcustomerpolicies").size());
        App.menu("btnPoliciesCancelled");
        assertTrue(rowOf("tblmain", 1, "Policy holder PTO") >= 0);
    }

    @Test
    void batchCertificatesByPolicyNumber() throws Exception {
        activePolicy("PTB");
        // A fresh temporary folder holds only the certificates this test prints.
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("ptcertificates");
        CompletableFuture<Void> f = later(() -> main._btnbatchprintcertificates.getObject().fire());
        Parent w = App.window("Print Certificates");
        // The folder answer is given before the location button opens its chooser.
        App.pickFile(dir.toString());
        // The location button runs in the background and is waited on; the chooser's answer was
        // already given.
        done(later(() -> ((javafx.scene.control.ButtonBase) App.find(w, "btnlocation")).fire()));
        assertEquals(dir.toString(), textIn(w, "location"));
        App.fx(() -> {
            @SuppressWarnings("unchecked")
            javafx.scene.control.ComboBox<Object> a = (javafx.scene.control.ComboBox<Object>) App.find(w, "startnumber"), b = (javafx.scene.control.ComboBox<Object>) App.find(w, "endnumber");
            a.setValue("PTB00001");
            b.setValue("PTB00001");
            return null;
        });
        CompletableFuture<Void> p = later(() -> ((javafx.scene.control.ButtonBase) App.find(w, "btnprintnumber")).fire());
        // The print reports completion in a Done dialog, answered with OK.
        App.answer("Done", "btnOK");
        done(p);
        App.answer("Print Certificates", "btnclose");
        done(f);
        // Only PDFs whose names start with the PTB customer code and "-Certificate-" count.
        java.io.File[] files = dir.toFile().listFiles((d, n) -> n.startsWith("PTB-Certificate-") && n.endsWith(".pdf"));
        assertEquals(1, files.length);
        // A PDF file begins with "%PDF", so the first five bytes show a real PDF was written.
        assertTrue(new String(java.nio.file.Files.readAllBytes(files[0].toPath()), 0, 5).startsWith("%PDF"));
    }

    @Test
    void productGroupsSavedWithTheirStages() throws Exception {
        // Groups are cleared by description, since they are added through the form.
        App.exec("delete from clpolicytypesgroupproducts where Description like 'PTG%'");
        grant("Types of Policies Product Groups");
        // Records the policy list's current customer before the groups are saved.
        Object before = App.fx(() -> main._currec.Get("frmPolicySales"));
        App.menu("btnTypesOfPoliciesProductGroups");
        for (String d : new String[] {"PTG Family", "PTG Single"}) {
            App.click("btnadd");
            App.type("description", d);
            App.type("premiumparlor", "25");
            App.type("splitpolicy", "No");
            App.click("btnsave");
            // The form keeps showing the group just saved rather than clearing.
            assertEquals(d, textIn(mainWindow(), "description"), "the saved group stays on screen");
        }
        // Both groups were stored with a premium of 25.
        assertEquals("2", App.scalar("select count(*) from clpolicytypesgroupproducts where Description like 'PTG%' and PremiumParlor = 25"));
        // The policy list's current customer is the same as before the saves.
        assertEquals(before, App.fx(() -> main._currec.Get("frmPolicySales")), "saving a group leaves the policy list's customer alone");
        String id = App.scalar("select id from clpolicytypesgroupproducts where Description = 'PTG Family'");
        App.pick("tblmain", rowOf("tblmain", 1, "PTG Family"));
        // Root of the main window, where the stages table lives.
        Parent w = App.fx(() -> ((javafx.scene.Node) main._pnlinfo.getObject()).getScene().getRoot());
        // Insert on the stages table asks for a description and then a stage number, each in a box
        // with its own title.
        CompletableFuture<Void> k = key(w, "clpolicytypesgroupproductsstages", javafx.scene.input.KeyCode.INSERT);
        prompt("Description", "Enter Description of this Stage", "PTG first stage");
        prompt("Stage", "Stage", "1");
        done(k);
        assertEquals("PTG first stage", App.scalar("select Description from clpolicytypesgroupproductsstages where mainid = ?", id));
    }

    @Test
    void productGroupAccountsSavedAndDeletedOnlyWhenConfirmed() throws Exception {
        App.exec("delete from clpolicytypesgroupproducts where Description = 'PTGA Group'");
        // the delete counts the driver sheets of a driver with the group's id (as the drivers form does), so the group takes an id no driver has
        String id = App.scalar("select greatest((select coalesce(max(id), 0) from clpolicytypesgroupproducts), (select coalesce(max(driverid), 0) from tbldriversheets)) + 1");
        App.exec("insert into clpolicytypesgroupproducts (id, Description) values (?, 'PTGA Group')", id);
        App.exec("delete from claccounts where Code in ('PTGI', 'PTGE')");
        // Two accounts are seeded for the lookups; they are chosen by description.
        App.exec("insert into claccounts (Code, Description) values ('PTGI', 'PTGA premium income'), ('PTGE', 'PTGA claims expense')");
        grant("Types of Policies Product Groups");
        App.menu("btnTypesOfPoliciesProductGroups");
        App.pick("tblmain", rowOf("tblmain", 1, "PTGA Group"));
        // For each account view, back-quote opens the account lookup, and the account is chosen by
        // description.
        for (String[] a : new String[][] {{"incomeaccountid", "PTGA premium income"}, {"expenceaccountid", "PTGA claims expense"}}) {
            CompletableFuture<Void> k = key(mainWindow(), a[0], javafx.scene.input.KeyCode.BACK_QUOTE);
            choose("Account", 1, a[1]);
            done(k);
            // After the lookup, the view shows the account's description.
            assertEquals(a[1], textIn(mainWindow(), a[0]));
        }
        App.click("btnsave");
        // Save stores both account ids, compared as one "income expense" string.
        assertEquals(App.scalar("select concat((select id from claccounts where Code = 'PTGI'), ' ', (select id from claccounts where Code = 'PTGE'))"),
                App.scalar("select concat(IncomeAccountID, ' ', ExpenceAccountID) from clpolicytypesgroupproducts where id = ?", id));
        // Cancel first, then OK: after Cancel the group must still exist, and after OK it must be
        // gone.
        for (String answer : new String[] {"btnCancel", "btnOK"}) {
            App.pick("tblmain", rowOf("tblmain", 1, "PTGA Group"));
            CompletableFuture<Void> f = later("btndelete");
            // The confirmation names the group being deleted.
            assertEquals("Are you sure you want to delete PTGA Group?", textIn(App.window("Confirm Delete"), "lblMessage"));
            App.answer("Confirm Delete", answer);
            done(f);
            // The row exists exactly when the answer was Cancel.
            assertEquals(answer.equals("btnCancel"), App.scalar("select id from clpolicytypesgroupproducts where id = ?", id) != null, answer);
        }
        // After the confirmed delete, the main list no longer shows the group.
        assertTrue(rowOf("tblmain", 1, "PTGA Group") < 0);
    }

    @Test
    void stageOptionsAddedEditedAndDeletedOnlyWhenConfirmed() throws Exception {
        // Name of both the options table and its view.
        String op = "clpolicytypesgroupproductsstagesopions";
        App.exec("delete from clpolicytypesgroupproducts where Description = 'PTGO Group'");
        // A group with one stage, numbered 1, is seeded directly.
        App.exec("insert into clpolicytypesgroupproducts (Description) values ('PTGO Group')");
        App.exec("insert into clpolicytypesgroupproductsstages (Description, mainid, StageNumber) values ('PTGO stage', ?, '1')", App.scalar("select id from clpolicytypesgroupproducts where Description = 'PTGO Group'"));
        // Options hang under the stage's id, so it is kept for the final checks.
        String stage = App.scalar("select max(id) from clpolicytypesgroupproductsstages where Description = 'PTGO stage'");
        App.exec("delete from clpolicytypes where Code = 'PTGOP'");
        App.exec("insert into clpolicytypes (Code, Description) values ('PTGOP', 'PTGO plan')");
        grant("Types of Policies Product Groups");
        App.menu("btnTypesOfPoliciesProductGroups");
        App.pick("tblmain", rowOf("tblmain", 1, "PTGO Group"));
        // The group's only stage is selected, so new options are added under it.
        TableView<?> stages = App.view("clpolicytypesgroupproductsstages");
        App.fx(() -> {
            stages.getSelectionModel().clearAndSelect(0);
            return null;
        });
        // Each Insert adds an empty option without a dialog, so done is called at once.
        for (int i = 0; i < 2; i++)
            done(key(mainWindow(), op, javafx.scene.input.KeyCode.INSERT));
        // Both empty options show.
        assertEquals(2, App.rows(op).size());
        // Column 0 of the first option opens the product lookup, where the product is chosen by
        // description.
        CompletableFuture<Void> k = keyOnCell(op, 0, 0, javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Policy Types", 1, "PTGO plan");
        done(k);
        // Column 1 opens a quick Yes or No list.
        k = keyOnCell(op, 0, 1, javafx.scene.input.KeyCode.BACK_QUOTE);
        quick("Yes");
        done(k);
        // Column 2 asks for the total of dependants.
        k = keyOnCell(op, 0, 2, javafx.scene.input.KeyCode.BACK_QUOTE);
        prompt("Total Dependants", "3");
        done(k);
        // Delete on the second option is first cancelled and then confirmed, so one row goes.
        for (String answer : new String[] {"btnCancel", "btnOK"}) {
            k = keyOnCell(op, 1, 0, javafx.scene.input.KeyCode.DELETE);
            App.answer("Confirm Delete", answer);
            done(k);
        }
        assertEquals(1, App.rows(op).size());
        // Only the edited first option remains: one row with the chosen product, spouse Yes and 3
        // dependants.
        assertEquals("1 PTGO plan Yes 3", App.scalar("select concat(count(*), ' ', max(o.Description), ' ', max(SpouceYN), ' ', max(totDepenants)) from clpolicytypesgroupproductsstagesopions o join clpolicytypes p on p.id = o.policyId where o.mainid = ?", stage));
        assertEquals("1", App.scalar("select count(*) from clpolicytypesgroupproductsstagesopions where mainid = ?", stage));
    }

    @Test
    void sovProfilesAddAndSave() throws Exception {
        App.exec("delete from clsovpoliciesprofiles where Description like 'PTV%'");
        // The profiles form is granted the rights under the Underwriters name.
        grant("Underwriters");
        App.menu("frmSovProfiles");
        // Each pass adds and saves one profile with a rate of 3.5 per 1000 of cover.
        for (String d : new String[] {"PTV One", "PTV Two"}) {
            App.click("btnadd");
            App.type("description", d);
            App.type("retailrateperr1000cover", "3.5");
            App.click("btnsave");
        }
        // Both profiles were stored with that rate.
        assertEquals("2", App.scalar("select count(*) from clsovpoliciesprofiles where Description like 'PTV%' and RetailRateperR1000cover = 3.5"));
    }

    @Test
    void sovProfileListsItsPolicyTypes() throws Exception {
        App.exec("delete from clsovpoliciesprofiles where Description = 'PTVL'");
        App.exec("insert into clsovpoliciesprofiles (Description) values ('PTVL')");
        App.exec("delete from clpolicytypes where Code = 'PTVLP'");
        // The product's UnderwriterID holds the profile's id, which is how the profile's lines
        // find it.
        App.exec("insert into clpolicytypes (Code, Description, UnderwriterID) values ('PTVLP', 'PTVL plan', ?)", App.scalar("select id from clsovpoliciesprofiles where Description = 'PTVL'"));
        grant("Underwriters");
        App.menu("frmSovProfiles");
        App.pick("tblmain", rowOf("tblmain", 1, "PTVL"));
        // The profile's lines show the product.
        assertTrue(rowOf("tbllines", 0, "PTVL plan") >= 0);
        App.exec("delete from clpolicytypes where Code = 'PTVLP'"); // its UnderwriterID may be an underwriter's id too
    }

    @Test
    void sovProfileLineMovedToAnotherProfile() throws Exception {
        App.exec("delete from clsovpoliciesprofiles where Description in ('PTVM', 'PTVN')");
        App.exec("insert into clsovpoliciesprofiles (Description) values ('PTVM'), ('PTVN')");
        App.exec("delete from clpolicytypes where Code = 'PTVMP'");
        // The product starts under PTVM through its UnderwriterID.
        App.exec("insert into clpolicytypes (Code, Description, UnderwriterID) values ('PTVMP', 'PTVM plan', ?)", App.scalar("select id from clsovpoliciesprofiles where Description = 'PTVM'"));
        grant("Underwriters");
        App.menu("frmSovProfiles");
        App.pick("tblmain", rowOf("tblmain", 1, "PTVM"));
        // Back-quote on column 6 of the product's line opens the profiles lookup.
        CompletableFuture<Void> k = keyOnCell("tbllines", rowOf("tbllines", 0, "PTVM plan"), 6, javafx.scene.input.KeyCode.BACK_QUOTE);
        // In this lookup the profile is matched on column 0.
        choose("SovProfiles", 0, "PTVN");
        done(k);
        // UnderwriterID then holds PTVN's id.
        assertEquals(App.scalar("select id from clsovpoliciesprofiles where Description = 'PTVN'"), App.scalar("select UnderwriterID from clpolicytypes where Code = 'PTVMP'"));
        // The product is removed again.
        App.exec("delete from clpolicytypes where Code = 'PTVMP'");
    }

    @Test
    void adminProfilesAddAndSave() throws Exception {
        App.exec("delete from clfuneralpolicyadminprofiles where Code like 'PTA%'");
        grant("Funeral Policy Admin Profile");
        App.menu("btnPolicyAdminProfile");
        // Six options are all set to Yes on each profile.
        String[] options = {"AccRaisePremium", "AccRaiseRiskPremium", "CashbacksAllowed", "PayPremiumsForNonPayment", "AccRunInterAccount", "MonRunInterAccount"};
        // Holds what the bank view shows at save time; after the loop it has PTA2's value.
        String bank = null;
        for (String c : new String[] {"PTA1", "PTA2"}) {
            App.click("btnadd");
            App.type("code", c);
            // Only PTA1 types a bank, so PTA2 saves whatever bank its form still shows.
            if (c.equals("PTA1"))
                App.type("bank1", "PTA bank");
            // A cut-off day of 15.
            App.type("defaultinceptiondateafter", "15");
            for (String o : options)
                App.type(o, "Yes");
            App.type("AgentPaysRiskorTotal", "Risk");
            // Read each pass before Save; the second pass captures what PTA2 showed.
            bank = textIn(mainWindow(), "bank1");
            App.click("btnsave");
        }
        // The stored bank equals the shown one, with coalesce turning a null into an empty string.
        assertEquals(bank, App.scalar("select coalesce(bank1, '') from clfuneralpolicyadminprofiles where Code = 'PTA2'"), "a new profile is saved with the bank it shows");
        // The number may come back as "15.0", so ".0" is stripped before the comparison.
        assertEquals("15", App.scalar("select DefaultInceptionDateAfter from clfuneralpolicyadminprofiles where Code = 'PTA2'").replace(".0", ""));
        // concat of the six option columns must read "Yes" six times over, one for each option.
        assertEquals("Yes".repeat(6), App.scalar("select concat(" + String.join(", ", options) + ") from clfuneralpolicyadminprofiles where Code = 'PTA2'"));
        String id = App.scalar("select id from clfuneralpolicyadminprofiles where Code = 'PTA1'");
        // A trigger with two attachments is seeded under PTA1, so the attachments dialog has rows
        // to show.
        App.exec("insert into clfuneralpolicyadminprofilessmstriggers (adminprofileid, TriggerName, SendMethod) values (?, 'Policy activated', 'SMS')", id);
        String trigger = App.scalar("select max(id) from clfuneralpolicyadminprofilessmstriggers where adminprofileid = ?", id);
        App.exec("insert into clfuneralpolicyadminprofilessmstriggersattachments (adminprofiletriggerid, attachmenttype, systemdocname) values (?, 'System', 'Certificate'), (?, 'System', 'Schedule')", trigger, trigger);
        App.pick("tblmain", rowOf("tblmain", 1, "PTA1"));
        // Picking PTA1 loads its options back into the form's combo boxes.
        assertEquals("Yes", App.fx(App.<javafx.scene.control.ComboBox<?>>view("MonRunInterAccount")::getValue));
        assertEquals("Risk", App.scalar("select AgentPaysRiskorTotal from clfuneralpolicyadminprofiles where Code = 'PTA1'"));
        assertEquals("Risk", App.fx(App.<javafx.scene.control.ComboBox<?>>view("AgentPaysRiskorTotal")::getValue));
        // Column 3 of the first trigger row is the button that opens its attachments.
        javafx.scene.control.Button attach = (javafx.scene.control.Button) ((Object[]) App.rows("clfuneralpolicyadminprofilessmstriggers").get(0))[3];
        CompletableFuture<Void> f = later(attach::fire);
        // The attachments dialog is found by its event table.
        Parent w = windowWith("tbllinesevent");
        // Both seeded attachments are listed.
        assertEquals(2, App.fx(() -> ((TableView<?>) App.find(w, "clfuneralpolicyadminprofilessmstriggersattachments")).getItems().size()));
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(w, "btnok")).fire();
            return null;
        });
        done(f);
    }

    /** Selects that cell of a table of the main window and presses a key on it, as the user edits it. */
    private static CompletableFuture<Void> keyOnCell(String table, int row, int col, javafx.scene.input.KeyCode k) throws Exception {
        // App.view finds the table in the current form.
        TableView<Object> t = App.view(table);
        // The selection is set on the FX thread before the key is sent, because the key handlers
        // read the selected cell.
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(row, t.getColumns().get(col));
            return null;
        });
        // Returns the key's future, so the caller can answer any dialog before calling done.
        return key(mainWindow(), table, k);
    }

    @Test
    void adminProfileLogoUploadedFromTheChooser() throws Exception {
        App.exec("delete from clfuneralpolicyadminprofiles where Code = 'PTAL'");
        App.exec("insert into clfuneralpolicyadminprofiles (Code, Description) values ('PTAL', 'Logo PTAL')");
        // A temporary PNG of 30 by 20 pixels with one red pixel at (3, 4) serves as the logo.
        java.io.File png = java.io.File.createTempFile("ptallogo", ".png");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(30, 20, java.awt.image.BufferedImage.TYPE_INT_RGB);
        img.setRGB(3, 4, 0xff0000);
        javax.imageio.ImageIO.write(img, "png", png);
        grant("Funeral Policy Admin Profile");
        App.menu("btnPolicyAdminProfile");
        App.pick("tblmain", rowOf("tblmain", 1, "PTAL"));
        // The chooser's answer is given before the upload button opens it.
        App.pickFile(png.getPath());
        done(later("btnuploadleft"));
        // The stored blob is read through the application's own SQL connection on the FX thread,
        // with its parameter passed in a List.
        byte[] stored = App.fx(() -> {
            anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
            l.Initialize();
            l.Add("PTAL");
            anywheresoftware.b4j.objects.SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select logo1 from clfuneralpolicyadminprofiles where Code = ?", l);
            // A missing row gives null here.
            byte[] b = rs.NextRow() ? rs.GetBlob("logo1") : null;
            rs.Close();
            return b;
        });
        // Decoding the stored bytes must give back an image.
        java.awt.image.BufferedImage back = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(stored));
        // The size and the masked RGB of the red pixel must match the original: "30x20 ff0000".
        assertEquals("30x20 ff0000", back.getWidth() + "x" + back.getHeight() + " " + Integer.toHexString(back.getRGB(3, 4) & 0xffffff));
    }

    @Test
    void adminProfileTemplateUploadedThenOpenedForEditing() throws Exception {
        App.exec("delete from clfuneralpolicyadminprofiles where Code = 'PTAE'");
        App.exec("insert into clfuneralpolicyadminprofiles (Code, Description) values ('PTAE', 'Template PTAE')");
        // The editor writes the template to this file in the working directory, so the file is
        // removed first; its later presence shows it was written.
        java.io.File edited = new java.io.File("ApplicationFormTemplate.rtf");
        edited.delete();
        grant("Funeral Policy Admin Profile");
        App.menu("btnPolicyAdminProfile");
        App.pick("tblmain", rowOf("tblmain", 1, "PTAE"));
        CompletableFuture<Void> f = later("btneditapplicationformtempate");
        // With no template stored, the app reports so in a Template dialog and writes no file.
        assertEquals("No ApplicationFormTemplate has been uploaded yet.", textIn(App.window("Template"), "lblMessage"));
        App.answer("Template", "btnOK");
        done(f);
        assertTrue(!edited.exists());
        java.nio.file.Path file = java.nio.file.Files.createTempFile("ptaeform", ".htm");
        java.nio.file.Files.writeString(file, "<html>Application of <<<Description>>></html>");
        // The format is set before the upload, to the extension of the file chosen.
        App.type("applicationtemplateformat", ".htm");
        App.pickFile(file.toString());
        done(later("btneditapplicationformtempateup"));
        // The stored template equals the uploaded file's text.
        assertEquals("<html>Application of <<<Description>>></html>", App.scalar("select convert(ApplicationFormTemplate using utf8) from clfuneralpolicyadminprofiles where Code = 'PTAE'"));
        // With a template stored, the edit button writes it to the file without a dialog.
        App.click("btneditapplicationformtempate");
        assertEquals("<html>Application of <<<Description>>></html>", java.nio.file.Files.readString(edited.toPath()));
        // The file is removed again so it does not carry into other tests.
        edited.delete();
    }

    @Test
    void adminProfileTriggersAddedEditedAndDeleted() throws Exception {
        // Name of both the triggers table and its view.
        String tr = "clfuneralpolicyadminprofilessmstriggers";
        App.exec("delete from clfuneralpolicyadminprofiles where Code = 'PTAT'");
        App.exec("insert into clfuneralpolicyadminprofiles (Code, Description) values ('PTAT', 'Triggers PTAT')");
        // The profile's id ties the triggers to it in the final check.
        String id = App.scalar("select id from clfuneralpolicyadminprofiles where Code = 'PTAT'");
        grant("Funeral Policy Admin Profile");
        App.menu("btnPolicyAdminProfile");
        App.pick("tblmain", rowOf("tblmain", 1, "PTAT"));
        for (String t : new String[] {"Policy Paid", "Policy Lapsed"}) {
            // Insert opens a quick list of trigger names; each pass adds one trigger.
            CompletableFuture<Void> k = key(mainWindow(), tr, javafx.scene.input.KeyCode.INSERT);
            quick(t);
            done(k);
        }
        // Escape leaves the list with nothing picked, and no trigger is added
        CompletableFuture<Void> k = key(mainWindow(), tr, javafx.scene.input.KeyCode.INSERT);
        // Escape is sent to the list view itself, found by windowWith.
        done(key(windowWith("lstlist"), "lstlist", javafx.scene.input.KeyCode.ESCAPE));
        done(k);
        // Still two triggers.
        assertEquals(2, App.rows(tr).size());
        // Rows are found by name, since the list's order is not fixed here.
        int paid = rowOf(tr, 0, "Policy Paid");
        // Column 1 of "Policy Paid" opens a quick list of send methods.
        k = keyOnCell(tr, paid, 1, javafx.scene.input.KeyCode.BACK_QUOTE);
        quick("SMS");
        done(k);
        // Column 2 asks for the message text in a box titled "Flag".
        k = keyOnCell(tr, paid, 2, javafx.scene.input.KeyCode.BACK_QUOTE);
        prompt("Flag", "Enter Template text for Message", "PTAT thank you for your payment");
        done(k);
        // Delete on "Policy Lapsed" removes it without a confirmation dialog.
        done(keyOnCell(tr, rowOf(tr, 0, "Policy Lapsed"), 0, javafx.scene.input.KeyCode.DELETE));
        assertEquals(1, App.rows(tr).size());
        // One trigger remains, with the method and message set on it.
        assertEquals("1 Policy Paid SMS PTAT thank you for your payment", App.scalar("select concat(count(*), ' ', max(TriggerName), ' ', max(SendMethod), ' ', max(SendMessage)) from clfuneralpolicyadminprofilessmstriggers where adminprofileid = ?", id));
    }

    @Test
    void policyFilterNarrowsTheListBySalesRep() throws Exception {
        App.exec("delete from clcustomercategory where Code = 'PTFC'");
        App.exec("insert into clcustomercategory (Code, Description) values ('PTFC', 'Policy filter')");
        // Both customers are put in this category, the way the filter's setup groups them.
        String cat = App.scalar("select id from clcustomercategory where Code = 'PTFC'");
        for (String r : new String[] {"PTF1", "PTF2"}) {
            String c = customer(r);
            App.exec("update clcustomers set MasterGroup = ? where id = ?", cat, c);
            App.exec("delete from clsalesreps where Code = ?", r + "R");
            App.exec("insert into clsalesreps (Code, Description, agentactive) values (?, ?, 'Yes')", r + "R", "Rep " + r);
            // Each customer gets an accepted policy under its own rep; the rep codes are PTF1R and
            // PTF2R.
            App.exec("insert into clcustomerpolicies (customerID, PolicyNumber, CurrentStatus, SalesRep) values (?, ?, 'Accept Policy', ?)", c, r, App.scalar("select id from clsalesreps where Code = ?", r + "R"));
        }
        App.menu("btnPolicyAccepted");
        // Before filtering, both holders are listed.
        assertTrue(rowOf("tblmain", 1, "Policy holder PTF1") >= 0 && rowOf("tblmain", 1, "Policy holder PTF2") >= 0);
        // The filter dialog is modal and is found by its rep combo box.
        CompletableFuture<Void> f = later("btnFilter");
        Parent w = windowWith("cmbsalesrep");
        App.fx(() -> {
            @SuppressWarnings("unchecked")
            javafx.scene.control.ComboBox<Object> rep = (javafx.scene.control.ComboBox<Object>) App.find(w, "cmbsalesrep");
            // The rep is chosen by code, and OK applies the filter.
            rep.setValue("PTF2R");
            ((javafx.scene.control.ButtonBase) App.find(w, "btnok")).fire();
            return null;
        });
        done(f);
        // Only PTF2's holder remains.
        assertEquals(1, App.rows("tblmain").size());
        assertEquals(0, rowOf("tblmain", 1, "Policy holder PTF2"));
    }

    @Test
    void viewAmendAndDocumentsOpenFromTheList() throws Exception {
        String pol = activePolicy("PTY");
        App.exec("delete from clfuneralpolicyadminprofiles where Code = 'PTYA'");
        // A profile with a template is seeded, so the preview has something to fill.
        App.exec("insert into clfuneralpolicyadminprofiles (Code, Description, ApplicationFormTemplate) values ('PTYA', 'Admin PTY', '<html>Certificate of <<<Description>>></html>')");
        // The policy's PaymentMethodID points at that profile, whose template the preview uses.
        App.exec("update clcustomerpolicies set PaymentMethodID = ? where id = ?", App.scalar("select id from clfuneralpolicyadminprofiles where Code = 'PTYA'"), pol);
        grant("Policy Ammendments");
        Object[] row = activatedPolicyRow("PTY");
        // Column 5 is the view button and column 6 the options button.
        javafx.scene.control.Button view = (javafx.scene.control.Button) row[5], options = (javafx.scene.control.Button) row[6];
        assertEquals("View Application", view.getText());
        CompletableFuture<Void> f = later(view::fire);
        Parent w = App.window("Cash Up / Drop");
        // The wizard opened for viewing lists the main member and the spouse.
        assertEquals(2, App.fx(() -> ((TableView<?>) App.find(w, "tblpolicymembers")).getItems().size()));
        App.answer("Cash Up / Drop", "btnpreview");
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The template's placeholder is replaced by the customer's description, "Policy holder
        // PTY".
        assertEquals("<html>Certificate of Policy holder PTY</html>", App.scalar("select convert(TheFile using utf8) from clcustomerpolfiles where mainid = ? and Description = 'PolicyCertificate'", pol));
        f = later(options::fire);
        // View in the options dialog opens the policy documents window, which is then closed.
        App.answer("Policy Options", "btnview");
        App.window("Policy Documents");
        App.answer("Policy Documents", "btnclose");
        done(f);
        f = later(options::fire);
        // Amend opens the wizard again, listing at least the two members.
        App.answer("Policy Options", "btnamend");
        Parent a = App.window("Cash Up / Drop");
        assertTrue(App.fx(() -> ((TableView<?>) App.find(a, "tblpolicymembers")).getItems().size()) >= 2);
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
    }

    @Test
    void documentAddedFromThePolicyDocumentsList() throws Exception {
        String pol = activePolicy("PTVD");
        java.nio.file.Path file = java.nio.file.Files.createTempFile("ptvddoc", ".txt");
        java.nio.file.Files.writeString(file, "signed application");
        javafx.scene.control.Button options = (javafx.scene.control.Button) activatedPolicyRow("PTVD")[6];
        CompletableFuture<Void> f = later(options::fire);
        App.answer("Policy Options", "btnview");
        Parent w = App.window("Policy Documents");
        // Add documents opens a chooser and then a description prompt, both answered while it
        // runs.
        CompletableFuture<Void> a = later(() -> ((javafx.scene.control.ButtonBase) App.find(w, "btnadddocs")).fire());
        App.pickFile(file.toString());
        prompt("Description", "PTVD signed form");
        done(a);
        // Read before the window closes.
        int shown = App.fx(() -> ((TableView<?>) App.find(w, "tbldocs")).getItems().size());
        App.answer("Policy Documents", "btnclose");
        done(f);
        assertEquals(1, shown);
        // The type "User Document", the typed description, the chosen file's name and its content
        // are stored together in one row.
        assertEquals("User Document PTVD signed form " + file.getFileName() + " signed application",
                App.scalar("select concat(theTypeOfDocument, ' ', Description, ' ', ThefileName, ' ', convert(TheFile using utf8)) from clcustomerpolfiles where mainid = ?", pol));
    }

    @Test
    void amendmentsAcceptedLeaveTheAuditList() throws Exception {
        String pol = activePolicy("PTM");
        // Two unprocessed amendments of the policy are seeded, so two rows are listed.
        App.exec("insert into clcustomerpolicyammendmenthistory (PolicyID, F_Date, AmendedBy, TypeOfAmendment, OldValues, NewValues, Precessed) values (?, now(), 'admin', 'Member', 'Surname: Holder', 'Surname: Dlamini', 0), (?, now(), 'admin', 'Bank', 'Bank: A', 'Bank: B', 0)", pol, pol);
        // The approve right is added only when missing.
        if (App.scalar("select id from clgroupsecurity where groupid = 1 and ApplicationForm = 'Policy Ammend Audit' and SecurityDescription = 'Can Approve Changes'") == null)
            App.exec("insert into clgroupsecurity (Application, ApplicationForm, SecurityDescription, NeedConfirm, AllowMe, AllowShop, AllowGroup, ConfirmMe, ConfirmShop, ConfirmGroup, ObjectType, groupid)"
                    + " values ('Back Office', 'Policy Ammend Audit', 'Can Approve Changes', 'No', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'F', 1)");
        App.menu("btnPolicyAmendments");
        // The amendments list is searched by policy number, not by holder.
        App.pick("tblmain", rowOf("tblmain", 1, "PTM00001"));
        java.util.List<?> rows = App.rows("clcustomerpolicies");
        assertEquals(2, rows.size());
        // Column 6 of the first row is the accept button; with the right it shows.
        javafx.scene.control.Button accept = (javafx.scene.control.Button) ((Object[]) rows.get(0))[6];
        assertTrue(accept.isVisible());
        // Accept opens no dialog, so it is fired directly.
        App.fx(() -> {
            accept.fire();
            return null;
        });
        // The accepted amendment leaves the list, and exactly one is marked processed.
        assertEquals(1, App.rows("clcustomerpolicies").size());
        assertEquals("1", App.scalar("select count(*) from clcustomerpolicyammendmenthistory where PolicyID = ? and Precessed = 1", pol));
    }

    @Test
    void amendmentsCannotBeApprovedWithoutTheRight() throws Exception {
        String pol = activePolicy("PTMR");
        App.exec("insert into clcustomerpolicyammendmenthistory (PolicyID, F_Date, AmendedBy, TypeOfAmendment, OldValues, NewValues, Precessed) values (?, now(), 'admin', 'Member', 'a', 'b', 0)", pol);
        // The approve right is removed for this test, so the buttons should hide.
        App.exec("delete from clgroupsecurity where groupid = 1 and ApplicationForm = 'Policy Ammend Audit' and SecurityDescription = 'Can Approve Changes'");
        try {
            App.menu("btnPolicyAmendments");
            App.pick("tblmain", rowOf("tblmain", 1, "PTMR00001"));
            Object[] row = (Object[]) App.rows("clcustomerpolicies").get(0);
            // Columns 6 and 7 hold the approval buttons; both must be hidden.
            assertTrue(!((javafx.scene.Node) row[6]).isVisible() && !((javafx.scene.Node) row[7]).isVisible());
        } finally {
            // Puts the right back even when the assertion fails, since later tests rely on it.
            App.exec("insert into clgroupsecurity (Application, ApplicationForm, SecurityDescription, NeedConfirm, AllowMe, AllowShop, AllowGroup, ConfirmMe, ConfirmShop, ConfirmGroup, ObjectType, groupid)"
                    + " values ('Back Office', 'Policy Ammend Audit', 'Can Approve Changes', 'No', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'F', 1)");
        }
    }

    /** Opens the activated policies from the menu, picks the holder's policy and gives its row of the policy list. */
    private static Object[] activatedPolicyRow(String p) throws Exception {
        App.menu("btnPoliciesActivated");
        App.pick("tblmain", rowOf("tblmain", 1, "Policy holder " + p));
        // Takes the first row; activePolicy leaves the new holder with only one policy.
        return (Object[]) App.rows("clcustomerpolicies").get(0);
    }

    /** Clicks the member of that stage in the wizard's member list (on the FX thread). */
    private static void clickMember(Parent wiz, String stage) {
        TableView<?> members = (TableView<?>) App.find(wiz, "tblpolicymembers");
        // Column 9 holds the stage. The selection followed by a single primary click loads that
        // member into the editing fields.
        members.getSelectionModel().clearAndSelect(rowOf(members.getItems(), 9, stage));
        Event.fireEvent(members, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, true, false, false, null));
    }

    /** Opens the application of that customer's policy in the wizard from the "In progress" list, as the user edits it. */
    private static CompletableFuture<Void> editApplication(String p) throws Exception {
        App.menu("btnEditPolicyNew");
        App.pick("tblmain", rowOf("tblmain", 1, "Policy holder " + p));
        // Column 5 of the first row is the Edit Application button, which the in-progress list
        // shows.
        javafx.scene.control.Button edit = (javafx.scene.control.Button) ((Object[]) App.rows("clcustomerpolicies").get(0))[5];
        // Fired in the background because it opens the modal wizard; the caller closes the wizard
        // before done.
        return later(edit::fire);
    }

    @Test
    void documentAddedToTheApplicationFromTheChooser() throws Exception {
        String pol = activePolicy("PTE");
        // In-progress status lists the policy where it can be edited.
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress' where id = ?", pol);
        // The document type is added only when missing, so reruns keep one such type.
        if (App.scalar("select TypeOfDocument from clpolicytypesofdocuments where TypeOfDocument = 'PTE Proof'") == null)
            App.exec("insert into clpolicytypesofdocuments (TypeOfDocument) values ('PTE Proof')");
        java.nio.file.Path file = java.nio.file.Files.createTempFile("ptedoc", ".txt");
        java.nio.file.Files.writeString(file, "proof of address");
        CompletableFuture<Void> f = editApplication("PTE");
        Parent wiz = App.window("Cash Up / Drop");
        // The file is given before Add documents opens the chooser; the type is then picked from
        // the quick list.
        App.pickFile(file.toString());
        CompletableFuture<Void> d = later(() -> ((javafx.scene.control.ButtonBase) App.find(wiz, "btnadddocs")).fire());
        quick("PTE Proof");
        done(d);
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The stored file name joins the type and the holder's ID number with an underscore and
        // keeps the chosen file's extension.
        assertEquals("PTE Proof_8001015009087.txt proof of address", App.scalar("select concat(ThefileName, ' ', convert(TheFile using utf8)) from clcustomerpolfiles where mainid = ? and Description = 'PTE Proof'", pol));
    }

    @Test
    void documentDescriptionEditedOnTheApplication() throws Exception {
        String pol = activePolicy("PTED");
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress' where id = ?", pol);
        // One user document is seeded, so the documents table has a row to edit.
        App.exec("insert into clcustomerpolfiles (mainid, f_Date, Description, ThefileName, theTypeOfDocument) values (?, now(), 'PTED old', 'pted.txt', 'User Document')", pol);
        CompletableFuture<Void> f = editApplication("PTED");
        Parent wiz = App.window("Cash Up / Drop");
        @SuppressWarnings("unchecked")
        TableView<Object> docs = (TableView<Object>) App.fx(() -> App.find(wiz, "tbldocs"));
        App.fx(() -> {
            // Column 1 of the first row is the description; back-quote on it asks for a new one.
            docs.getSelectionModel().clearAndSelect(0, docs.getColumns().get(1));
            return null;
        });
        CompletableFuture<Void> k = key(wiz, "tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE);
        prompt("Description", "PTED proof");
        done(k);
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The description changes and the file name stays.
        assertEquals("PTED proof pted.txt", App.scalar("select concat(Description, ' ', ThefileName) from clcustomerpolfiles where mainid = ?", pol));
    }

    /** Lodges a claim from the lodged claims list: Add, the policy and its member picked, the date of today. */
    private static void lodge(String policy, String member) throws Exception {
        // Add opens a chain of modal dialogs, so it runs in the background.
        CompletableFuture<Void> f = later("btnadd");
        // Policies are matched on their number in column 4, members on their name in column 2.
        choose("Customer Policies", 4, policy);
        choose("Policy Members", 2, member);
        // The status change is confirmed before the date picker shows.
        App.answer("Status Change", "btnOK");
        // The date picker is found by its Today button, and that button sets today's date of
        // death.
        Parent d = windowWith("btntoday");
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(d, "btntoday")).fire();
            return null;
        });
        done(f);
    }

    /** A lodged claim on the main member of a new active policy, picked in the lodged claims list; returns the claim id. */
    private static String lodgedClaim(String p) throws Exception {
        String pol = activePolicy(p);
        // A phone number is set so SMS communications have a number to send to.
        App.exec("update clcustomers set Phone1 = '0831234567' where Code = ?", p);
        // The main member's earlier claims are cleared so the lookups by name below find only this
        // claim.
        App.exec("delete from tblpolicyclaims where FullNames = ?", p + " Main");
        // The claim is lodged directly on the main member, with no amount and no audit row.
        App.exec("insert into tblpolicyclaims (MemberID, FullNames, CurrentStatus) values (?, ?, 'Policy Claim Lodge')",
                App.scalar("select id from tblpolicymembers where MasterPolicyID = (select policyID from clcustomerpolicies where id = ?) and Stage = 1", pol), p + " Main");
        App.menu("btnClaimLodged");
        // Picking the claim makes it the current one, as the form tests that follow need.
        App.pick("tblmain", rowOf("tblmain", 1, p + " Main"));
        // Returns the claim's id for the database checks.
        return App.scalar("select id from tblpolicyclaims where FullNames = ?", p + " Main");
    }

    /** Opens the claim's tab of that caption, as the user clicks it. */
    private static void tab(String caption) throws Exception {
        javafx.scene.control.TabPane tabs = App.view("pnltb");
        App.fx(() -> {
            // findFirst().get() throws when no tab has that caption, failing the test.
            tabs.getSelectionModel().select(tabs.getTabs().stream().filter(t -> t.getText().equals(caption)).findFirst().get());
            return null;
        });
    }

    private static Parent mainWindow() throws Exception {
        // Root of the scene that holds the main info panel; key and textIn search it for the
        // current form's views.
        return App.fx(() -> ((javafx.scene.Node) main._pnlinfo.getObject()).getScene().getRoot());
    }

    @Test
    void claimNotesAddedAndACancelledTypeAddsNone() throws Exception {
        String claim = lodgedClaim("PTN");
        // The note type is added only when missing.
        if (App.scalar("select id from cltypesofnotes where Description = 'PTN follow-up'") == null)
            App.exec("insert into cltypesofnotes (Description) values ('PTN follow-up')");
        // Each Insert asks for the note text and then its type.
        for (String n : new String[] {"PTN called the family", "PTN asked for the death certificate"}) {
            CompletableFuture<Void> k = key(mainWindow(), "tblnotes", javafx.scene.input.KeyCode.INSERT);
            prompt("Create note", n);
            choose("Types of Notes", 1, "PTN follow-up");
            done(k);
        }
        // A third note whose type lookup is cancelled.
        CompletableFuture<Void> k = key(mainWindow(), "tblnotes", javafx.scene.input.KeyCode.INSERT);
        prompt("Create note", "PTN no type");
        App.answer("Types of Notes", "btncancel");
        done(k);
        // Two notes were saved, both with the chosen type.
        assertEquals("2 PTN follow-up", App.scalar("select concat(count(*), ' ', max(NoteType)) from clcustomernotes where claimid = ?", claim));
        // The notes table shows both.
        assertEquals(2, App.rows("tblnotes").size());
    }

    @Test
    void claimSmsWrittenAndSentNow() throws Exception {
        String claim = lodgedClaim("PTS");
        // Earlier communications of the claim are cleared, so the one added is the first row.
        App.exec("delete from clcustomercoms where claimid = ?", claim);
        // Insert adds a communication row without a dialog.
        done(key(mainWindow(), "clcustomercoms", javafx.scene.input.KeyCode.INSERT));
        // Column 6 of that row is its send button.
        javafx.scene.control.Button send = (javafx.scene.control.Button) ((Object[]) App.rows("clcustomercoms").get(0))[6];
        // The first press asks for the message and then the method.
        CompletableFuture<Void> f = later(send::fire);
        prompt("Please enter the Message for this Client", "PTS your claim is lodged");
        quick("SMS");
        done(f);
        // The contact number comes from the customer's phone set by lodgedClaim.
        assertEquals("SMS 0831234567", App.scalar("select concat(SendMethod, ' ', ContactNumber) from clcustomercoms where claimid = ?", claim));
        // The SMS count is taken before the second press, which sends; the loop waits up to 20
        // seconds for the count to grow.
        int sent = App.smsCount();
        // The row is read again, since the table may have been rebuilt after the first press.
        send = (javafx.scene.control.Button) ((Object[]) App.rows("clcustomercoms").get(0))[6];
        done(later(send::fire));
        long end = System.currentTimeMillis() + 20000;
        while (App.smsCount() == sent && System.currentTimeMillis() < end)
            Thread.sleep(200);
        // The last message sent must carry the number and the text.
        String msg = App.messages().get(App.smsCount() - 1);
        assertTrue(msg.contains("0831234567") && msg.contains("PTS your claim is lodged"), msg);
    }

    @Test
    void claimEmailSentNowByMail() throws Exception {
        String claim = lodgedClaim("PTE");
        App.exec("update clcustomers set emailaddress = 'pte@family.example' where Code = 'PTE'");
        App.exec("delete from clcustomercoms where claimid = ?", claim);
        // The current template is saved as hex, so the finally block can restore the binary value
        // exactly.
        String template = App.scalar("select hex(EMailTemplate) from tblversion");
        // Points the mail settings at the local test server for this test only.
        App.exec("update tblversion set EMailTemplate = ?", "smtpServer=127.0.0.1\nsmtpPort=2525\nsmtpUserName=pte\nsmtpPassword=pte\n".getBytes());
        try {
            done(key(mainWindow(), "clcustomercoms", javafx.scene.input.KeyCode.INSERT));
            javafx.scene.control.Button send = (javafx.scene.control.Button) ((Object[]) App.rows("clcustomercoms").get(0))[6];
            CompletableFuture<Void> f = later(send::fire);
            prompt("Please enter the Message for this Client", "PTE your claim is lodged");
            // Email is chosen as the method this time.
            quick("Email");
            done(f);
            // Taken to show that sending an email adds no SMS.
            int sms = App.smsCount();
            send = (javafx.scene.control.Button) ((Object[]) App.rows("clcustomercoms").get(0))[6];
            f = later(send::fire);
            // Sending an email asks for a subject in its own box.
            prompt("Subject", "Please supply Subject for EMail", "PTE claim");
            done(f);
            String mail = "";
            long end = System.currentTimeMillis() + 20000;
            // Polls the test server's mail feed until the message shows or 20 seconds pass.
            while (!mail.contains("PTE your claim is lodged") && System.currentTimeMillis() < end) {
                Thread.sleep(200);
                try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:18080/mail").openStream()) {
                    mail = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                }
            }
            // The mail went to the customer's address with the message text.
            assertTrue(mail.contains("pte@family.example") && mail.contains("PTE your claim is lodged"), mail);
            // No SMS was sent alongside.
            assertEquals(sms, App.smsCount());
        } finally {
            App.exec("update tblversion set EMailTemplate = unhex(?)", template);
        }
    }

    /** An ID number typed while adding goes to the claim of that ID number, which then stays loaded when Add is cancelled. */
    @Test
    void idNumberTypedWhileAddingGoesToItsClaim() throws Exception {
        String claim = lodgedClaim("PTJ");
        App.exec("update tblpolicyclaims set IDNumber = '7707075009088' where id = ?", claim);
        App.exec("update clcustomers set IDNumber = '7707075009088' where Code = 'PTJ'");
        App.fx(() -> main._currec.Remove("Claims")); // as just after login, before any claim is opened
        App.menu("btnClaimLodged");
        // Add followed by Cancel leaves the form with no claim loaded.
        CompletableFuture<Void> f = later("btnadd");
        App.answer("Customer Policies", "btncancel");
        done(f);
        javafx.scene.control.TextField id = App.view("idnumber");
        // The ID number is set in the background, since it brings up a modal dialog titled
        // "Error!".
        f = later(() -> id.setText("7707075009088"));
        App.answer("Error!", "btnOK");
        done(f);
        // Typing the number loaded the claim of that ID number.
        assertEquals(claim, String.valueOf(App.fx(() -> main._currec.Get("Claims"))));
        // A second Add that is cancelled keeps that claim loaded.
        f = later("btnadd");
        App.answer("Customer Policies", "btncancel");
        done(f);
        assertEquals(claim, String.valueOf(App.fx(() -> main._currec.Get("Claims"))));
    }

    /** Send Now on a row other than the selected one takes the message for its own record and sends that message. */
    @Test
    void claimSmsWithoutMessageSentNowFromItsOwnRow() throws Exception {
        String claim = lodgedClaim("PTM");
        App.exec("delete from clcustomercoms where claimid = ?", claim);
        // Two rows: one with no method or number, and one ready as an SMS.
        App.exec("insert into clcustomercoms (claimid, CreateDate, MessageSent) values (?, now(), 0)", claim);
        App.exec("insert into clcustomercoms (claimid, CreateDate, MessageSent, SendMethod, ContactNumber) values (?, now(), 0, 'SMS', '0831234567')", claim);
        // The id of the SMS row, matched below in column 10.
        String sms = App.scalar("select id from clcustomercoms where claimid = ? and SendMethod = 'SMS'", claim);
        // Moving to another tab and back selects Communications afresh, so its table shows both
        // seeded rows.
        tab("Documents");
        tab("Communications");
        TableView<Object> coms = App.view("clcustomercoms");
        int row = rowOf(App.rows("clcustomercoms"), 10, sms);
        App.fx(() -> {
            // With two rows, 1 - row is the other one, so the selection sits on the row without
            // the SMS.
            coms.getSelectionModel().clearAndSelect(1 - row, coms.getColumns().get(1));
            return null;
        });
        int sent = App.smsCount();
        // The send button of the SMS row itself.
        javafx.scene.control.Button send = (javafx.scene.control.Button) ((Object[]) App.rows("clcustomercoms").get(row))[6];
        CompletableFuture<Void> f = later(send::fire);
        prompt("Please enter the Message for this Client", "PTM your claim is paid");
        done(f);
        // Exactly one row got the message, and it is the SMS row.
        assertEquals("PTM your claim is paid", App.scalar("select group_concat(SendMessage) from clcustomercoms where claimid = ?", claim));
        assertEquals(sms, App.scalar("select id from clcustomercoms where SendMessage is not null and claimid = ?", claim));
        // Waits up to 20 seconds for the SMS count to grow.
        long end = System.currentTimeMillis() + 20000;
        while (App.smsCount() == sent && System.currentTimeMillis() < end)
            Thread.sleep(200);
        String msg = App.messages().get(App.smsCount() - 1);
        assertTrue(msg.contains("PTM your claim is paid"), msg);
    }

    /** A claim lodged with the date of death picker cancelled is listed without amounts, and the user is told. */
    @Test
    void claimLodgedWithoutADateOfDeathHasNoAmounts() throws Exception {
        App.exec("delete from tblpolicyclaims where FullNames like 'PTZ%'");
        activePolicy("PTZ");
        App.menu("btnClaimLodged");
        CompletableFuture<Void> f = later("btnadd");
        choose("Customer Policies", 4, "PTZ00001");
        choose("Policy Members", 2, "PTZ Spouse");
        App.answer("Status Change", "btnOK");
        Parent d = windowWith("btntoday");
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(d, "btncancel")).fire();
            return null;
        });
        App.answer("Error!", "btnOK");
        done(f);
        // The claim is still listed.
        assertTrue(rowOf("tblmain", 1, "PTZ Spouse") >= 0);
        // Its amount to be paid is left empty.
        assertNull(App.scalar("select ClaimTobepaid from tblpolicyclaims where FullNames = 'PTZ Spouse'"));
    }

    /** The claim summary report names the members of the claim's own policy. */
    @Test
    void claimSummaryReportListsThePolicysMembers() throws Exception {
        App.exec("insert into tblpoliciessales (Reference) values ('PTG spare')"); // the policy's sale id then differs from its own row id
        String claim = lodgedClaim("PTG");
        // The report is generated from the claim picked by lodgedClaim.
        App.click("btnclaimssummary_report");
        String report = App.scalar("select convert(TheFile using utf8) from tblpolicyclaimsdocuments where mainid = ? and theTypeOfDocument = 'Policy Claim Summary Report'", claim);
        assertTrue(report.matches("(?s).*id=\"M[rs] PTG (Main|Spouse) Holder STILL NEED THE MEMBER TYPE ID\".*"), report);
    }

    @Test
    void claimComInProgressDeletedWithTheDeleteKey() throws Exception {
        String claim = lodgedClaim("PTP");
        App.exec("delete from clcustomercoms where claimid = ?", claim);
        // A communication still in progress is seeded.
        App.exec("insert into clcustomercoms (claimid, CreateDate, MessageSent, status) values (?, now(), 0, 'In progress')", claim);
        // Moving to another tab and back selects Communications afresh, so its table shows the
        // seeded row.
        tab("Documents");
        tab("Communications");
        // Delete on its cell removes it without a confirmation.
        done(keyOnCell("clcustomercoms", 0, 1, javafx.scene.input.KeyCode.DELETE));
        // The row is gone from the database and from the table.
        assertEquals("0", App.scalar("select count(*) from clcustomercoms where claimid = ?", claim));
        assertEquals(0, App.rows("clcustomercoms").size());
    }

    /** The file of a system document is kept: back-quote on its file name opens no chooser. */
    @Test
    void claimSystemDocumentFileKept() throws Exception {
        String claim = lodgedClaim("PTY");
        // A system document is seeded with a file name.
        App.exec("insert into tblpolicyclaimsdocuments (mainid, f_Date, theTypeOfDocument, ThefileName) values (?, now(), 'System Document', 'pty.pdf')", claim);
        tab("Communications");
        tab("Documents");
        // Column 4 is the file name. Back-quote returns without a chooser, so the key's future
        // completes.
        done(keyOnCell("tbldocs", 0, 4, javafx.scene.input.KeyCode.BACK_QUOTE));
        // The file name is unchanged.
        assertEquals("pty.pdf", App.scalar("select ThefileName from tblpolicyclaimsdocuments where mainid = ?", claim));
    }

    @Test
    void claimDocumentAddedFromTheChooser() throws Exception {
        String claim = lodgedClaim("PTK");
        java.nio.file.Path file = java.nio.file.Files.createTempFile("ptkdoc", ".txt");
        java.nio.file.Files.writeString(file, "death certificate");
        tab("Documents");
        // Insert opens a quick list of document types.
        CompletableFuture<Void> k = key(mainWindow(), "tbldocs", javafx.scene.input.KeyCode.INSERT);
        quick("Deceased ID");
        done(k);
        TableView<Object> docs = App.view("tbldocs");
        App.fx(() -> {
            // The row just added is the last one; its column 4 takes the file.
            docs.getSelectionModel().clearAndSelect(docs.getItems().size() - 1, docs.getColumns().get(4));
            return null;
        });
        // The file is given before back-quote opens the chooser.
        App.pickFile(file.toString());
        done(key(mainWindow(), "tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE));
        // The chosen file's name and content are stored under the claim.
        assertEquals(file.getFileName() + " death certificate", App.scalar("select concat(ThefileName, ' ', convert(TheFile using utf8)) from tblpolicyclaimsdocuments where mainid = ? and theTypeOfDocument = 'Deceased ID'", claim));
    }

    @Test
    void viewCertificateFromThePolicyOptions() throws Exception {
        String pol = activePolicy("PTV");
        // The certificate is written to the working directory as "Certificate-" and the customer
        // policy's id; for id 57 the file is Certificate-57.pdf. Any file left by an earlier run
        // is removed first.
        java.io.File pdf = new java.io.File("Certificate-" + pol + ".pdf");
        pdf.delete();
        javafx.scene.control.Button options = (javafx.scene.control.Button) activatedPolicyRow("PTV")[6];
        CompletableFuture<Void> f = later(options::fire);
        // The view certificate option writes the PDF before its handler returns.
        App.answer("Policy Options", "btnviewcertificate");
        done(f);
        // The first five bytes must start "%PDF".
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), 0, 5).startsWith("%PDF"));
    }


    @Test
    void claimSavedAndDeletedOnlyWhenConfirmed() throws Exception {
        // The claims form is given full rights, so Save and Delete are allowed.
        grant("Policy Claim Lodge");
        String claim = lodgedClaim("PTL");
        // A date of death and an amount are typed and saved.
        App.type("dateofdeath", "2026-11-30");
        App.type("claimtobepaid", "7500");
        App.click("btnsave");
        // Both reached the claim.
        assertEquals("2026-11-30 7500", App.scalar("select concat(DateOfDeath, ' ', ClaimTobepaid) from tblpolicyclaims where id = ?", claim));
        // Cancel first, then OK: after Cancel the claim remains, and after OK it is gone.
        for (String answer : new String[] {"btnCancel", "btnOK"}) {
            CompletableFuture<Void> f = later("btndelete");
            App.answer("Confirm Delete", answer);
            done(f);
            assertEquals(answer.equals("btnCancel"), App.scalar("select id from tblpolicyclaims where id = ?", claim) != null, answer);
        }
        // The lodged list then no longer shows the claim.
        assertTrue(rowOf("tblmain", 1, "PTL Main") < 0);
    }

    @Test
    void customerPoliciesExportedToTheirOwnFile() throws Exception {
        String pol = activePolicy("PTX");
        App.exec("update clcustomers set FirstName = 'Ann' where Code = 'PTX'");
        // An amendment makes the policy show in the amendments list.
        App.exec("insert into clcustomerpolicyammendmenthistory (PolicyID, F_Date, AmendedBy, TypeOfAmendment, OldValues, NewValues, Precessed) values (?, now(), 'admin', 'Member', 'a', 'b', 0)", pol);
        // The export file's name holds the first name Ann between two PTX parts, since the
        // customer's code and surname are both PTX.
        java.io.File db = new java.io.File("ImportExport/PTX_Ann_PTX.db");
        db.delete();
        App.menu("btnPolicyAmendments");
        App.pick("tblmain", rowOf("tblmain", 1, "PTX00001"));
        // Export writes the holder's policies to that file.
        App.click("btnexportpolicies");
        // The file is opened as an SQLite database through JDBC.
        try (java.sql.Connection c = java.sql.DriverManager.getConnection("jdbc:sqlite:" + db.getPath());
                java.sql.ResultSet rs = c.createStatement().executeQuery("select PolicyNumber from clcustomerpolicies")) {
            assertTrue(rs.next());
            assertEquals("PTX00001", rs.getString(1));
            // Exactly one policy, the one with this number, is exported; the file is removed in
            // finally.
            assertTrue(!rs.next());
        } finally {
            db.delete();
        }
    }

    @Test
    void maxCoversAddTheDefaultCoverAndShowTheTotals() throws Exception {
        String pol = activePolicy("PTZ");
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress' where id = ?", pol);
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", pol);
        // The spouse's cover is deleted, so the check has one to add.
        App.exec("delete from tblpolicysubcovers where memberid = (select id from tblpolicymembers where MasterPolicyID = ? and Stage = 30)", sale);
        // The product's default cover for the spouse stage is 4000, for ages 18 to 65.
        App.exec("insert into clpolicytypescovers (policyid, stage, CoverAmount, MinAge, MaxAge, waitingperiodmonth) values (?, 30, 4000, '18', '65', '6')", App.scalar("select id from clpolicytypes where Code = 'PTZP'"));
        CompletableFuture<Void> f = editApplication("PTZ");
        Parent wiz = App.window("Cash Up / Drop");
        // The check opens a modal Total Covers window.
        CompletableFuture<Void> m = later(() -> ((javafx.scene.control.ButtonBase) App.find(wiz, "btncheckmaxcovers")).fire());
        Parent totals = App.window("Total Covers");
        java.util.List<?> rows = App.fx(() -> new java.util.ArrayList<>(((TableView<?>) App.find(totals, "tbldata")).getItems()));
        // Two rows, one per member, show once the missing cover has been added.
        assertEquals(2, rows.size());
        App.answer("Total Covers", "btncancel");
        done(m);
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The spouse's cover is now the product's default 4000.
        assertEquals("4000", App.scalar("select round(CoverAmount) from tblpolicysubcovers where memberid = (select id from tblpolicymembers where MasterPolicyID = ? and Stage = 30)", sale));
    }

    @Test
    void viewedApplicationFillsMissingCoversAndShowsTheLinkedMember() throws Exception {
        String pol = activePolicy("PTVW");
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", pol);
        // The sale carries a linked payer, which the link dialog should show.
        App.exec("update tblpoliciessales set linkfirstname = 'Sipho', linksurname = 'PTVW Payer' where id = ?", sale);
        // The spouse's cover is deleted, so viewing has one to add.
        App.exec("delete from tblpolicysubcovers where memberid = (select id from tblpolicymembers where MasterPolicyID = ? and Stage = 30)", sale);
        // A default spouse cover of 4500 for the product.
        App.exec("insert into clpolicytypescovers (policyid, stage, CoverAmount, MinAge, MaxAge, waitingperiodmonth) values (?, 30, 4500, '18', '65', '6')", App.scalar("select id from clpolicytypes where Code = 'PTVWP'"));
        javafx.scene.control.Button view = (javafx.scene.control.Button) activatedPolicyRow("PTVW")[5];
        CompletableFuture<Void> f = later(view::fire);
        Parent w = App.window("Cash Up / Drop");
        CompletableFuture<Void> m = later(() -> ((javafx.scene.control.ButtonBase) App.find(w, "btncheckmaxcovers")).fire());
        Parent totals = App.window("Total Covers");
        // Both members are listed with covers.
        assertEquals(2, App.fx(() -> ((TableView<?>) App.find(totals, "tbldata")).getItems().size()));
        App.answer("Total Covers", "btncancel");
        done(m);
        // The link dialog is closed by hiding its window rather than by a button, so nothing is
        // saved from it.
        CompletableFuture<Void> l = later(() -> ((javafx.scene.control.ButtonBase) App.find(w, "btnlinkmember")).fire());
        Parent link = App.window("Linking Member Information");
        // Read before the window closes.
        String linked = textIn(link, "linkfirstname") + " " + textIn(link, "linksurname");
        App.fx(() -> {
            link.getScene().getWindow().hide();
            return null;
        });
        done(l);
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The dialog showed the payer stored on the sale.
        assertEquals("Sipho PTVW Payer", linked);
        // Viewing also stored the default spouse cover.
        assertEquals("4500", App.scalar("select round(CoverAmount) from tblpolicysubcovers where memberid = (select id from tblpolicymembers where MasterPolicyID = ? and Stage = 30)", sale));
    }

    @Test
    void addOnProductAddedAndRemovedButTheMainProductKept() throws Exception {
        String pol = activePolicy("PTQ");
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress' where id = ?", pol);
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", pol);
        App.exec("delete from clsalesreps where Code = 'PTQR'");
        App.exec("insert into clsalesreps (Code, Description, agentactive) values ('PTQR', 'Rep PTQ', 'Yes')");
        // This local String named main hides the application class of that name for the rest of
        // the method.
        String main = App.scalar("select id from clpolicytypes where Code = 'PTQP'");
        // The sale records its main product and rep.
        App.exec("update tblpoliciessales set MainPolicyID = ?, SalesRep = ? where id = ?", main, App.scalar("select id from clsalesreps where Code = 'PTQR'"), sale);
        App.exec("delete from clpolicytypes where Code = 'PTQADD'");
        // The add-on covers 3000.
        App.exec("insert into clpolicytypes (Code, Description, TCover, PreUnderwriter, PreParlour) values ('PTQADD', 'Tombstone cover', 3000, 12, 8)");
        String addOn = App.scalar("select id from clpolicytypes where Code = 'PTQADD'");
        // The add-on is offered as a single product under the main one.
        App.exec("insert into clpolicytypesadditionalproducts (policyid, additinalproductid, additionalproductdescription, singleorgroup) values (?, ?, 'PTQ Tombstone', 'Single')", main, addOn);
        CompletableFuture<Void> f = editApplication("PTQ");
        Parent wiz = App.window("Cash Up / Drop");
        // The add-product button opens the lookup of additional products.
        CompletableFuture<Void> a = later(() -> ((javafx.scene.control.ButtonBase) App.find(wiz, "btnaddproductmain")).fire());
        choose("Additional Product", 1, "PTQ Tombstone");
        done(a);
        // The add-on joins the sale as "Add-On" with its 3000 cover.
        assertEquals("Add-On 3000", App.scalar("select concat(MainProduct, ' ', round(TCover)) from tblpolicysub where MasterPolicyID = ? and policyID = ?", sale, addOn));
        // the main product stays when Delete is pressed on it; the add-on goes
        for (String product : new String[] {"Family plan", "Tombstone cover"}) {
            // Selects the product's row in column 0 before Delete is sent.
            App.fx(() -> {
                @SuppressWarnings("unchecked")
                TableView<Object> t = (TableView<Object>) App.find(wiz, "tblpolicy");
                t.getSelectionModel().clearAndSelect(rowOf(t.getItems(), 0, product), t.getColumns().get(0));
                return null;
            });
            done(key(wiz, "tblpolicy", javafx.scene.input.KeyCode.DELETE));
        }
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // Only the main product remains among the real products (policyID above 0).
        assertEquals("Main", App.scalar("select group_concat(MainProduct) from tblpolicysub where MasterPolicyID = ? and policyID > 0", sale));
    }

    @Test
    void paymentMethodMovesTheInceptionDateAndExternalRefIsKept() throws Exception {
        String pol = activePolicy("PTP");
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress' where id = ?", pol);
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", pol);
        App.exec("delete from clfuneralpolicyadminprofiles where Code = 'PTPA'");
        // a cut-off of 0 is always passed, so the second default (three months on) applies
        App.exec("insert into clfuneralpolicyadminprofiles (Code, Description, DefaultInceptionDateAfter, DefaultInceptionDate, DefaultInceptionDateTwo) values ('PTPA', 'Admin PTP', '0', '1', '3')");
        CompletableFuture<Void> f = editApplication("PTP");
        Parent wiz = App.window("Cash Up / Drop");
        // Back-quote on the payment method opens the admin profiles lookup.
        CompletableFuture<Void> k = key(wiz, "paymentmethod", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Admin Profiles", 1, "PTPA");
        done(k);
        // The ActionEvent stands in for Enter, so the reference is committed.
        App.fx(() -> {
            javafx.scene.control.TextField ref = (javafx.scene.control.TextField) App.find(wiz, "externalref");
            ref.setText("PTP-EXT-9");
            ref.fireEvent(new javafx.event.ActionEvent());
            return null;
        });
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The first of this month plus three months, matching DefaultInceptionDateTwo '3'.
        String inception = java.time.LocalDate.now().withDayOfMonth(1).plusMonths(3).toString();
        // The customer policy records the profile's code, the new inception date and the
        // reference.
        assertEquals("PTPA " + inception + " PTP-EXT-9", App.scalar("select concat(PaymentMethod, ' ', date(InceptionDate), ' ', ExternalRef) from clcustomerpolicies where id = ?", pol));
        // The sale moves to the same date.
        assertEquals(inception, App.scalar("select date(InceptionDate) from tblpoliciessales where id = ?", sale));
        // No member keeps another inception date.
        assertEquals("0", App.scalar("select count(*) from tblpolicymembers where MasterPolicyID = ? and date(InceptionDate) <> ?", sale, inception));
    }

    /** Picks the claim of that member in the list shown, clicks a status button and confirms the status change. */
    private static void moveClaim(String member, String button) throws Exception {
        // The claim is picked by the claimant's name in column 1.
        App.pick("tblmain", rowOf("tblmain", 1, member));
        // Each status button asks for confirmation in a Status Change dialog, answered with OK.
        CompletableFuture<Void> f = later(button);
        App.answer("Status Change", "btnOK");
        done(f);
    }

    @Test
    void claimsVerifiedRevertedApprovedAndRepudiated() throws Exception {
        String a = lodgedClaim("PTCA"), b = lodgedClaim("PTCB");
        // Both claims are made submitted directly.
        App.exec("update tblpolicyclaims set CurrentStatus = 'Policy Claim Submitted' where id in (?, ?)", a, b);
        App.menu("btnClaimSubmitted");
        // One claim is verified and the other reverted to lodged.
        moveClaim("PTCA Main", "btndataverification");
        moveClaim("PTCB Main", "btnrevert_to_lodged");
        // Read as one string: a's status, then b's.
        assertEquals("Policy Claim Verified Policy Claim Lodge", App.scalar("select concat((select CurrentStatus from tblpolicyclaims where id = ?), ' ', (select CurrentStatus from tblpolicyclaims where id = ?))", a, b));
        // Neither is still submitted.
        assertTrue(rowOf("tblmain", 1, "PTCA Main") < 0 && rowOf("tblmain", 1, "PTCB Main") < 0);
        // b is set to verified directly, so both can be moved from the verified list.
        App.exec("update tblpolicyclaims set CurrentStatus = 'Policy Claim Verified' where id = ?", b);
        App.menu("btnClaimVerified");
        // a is approved and b repudiated.
        moveClaim("PTCA Main", "btnclaim_approved");
        moveClaim("PTCB Main", "btnclaim_repudiated");
        App.menu("btnClaimApproved");
        // Each lists only under its own status.
        assertTrue(rowOf("tblmain", 1, "PTCA Main") >= 0 && rowOf("tblmain", 1, "PTCB Main") < 0);
        App.menu("btnClaimRepudiated");
        assertTrue(rowOf("tblmain", 1, "PTCB Main") >= 0 && rowOf("tblmain", 1, "PTCA Main") < 0);
        // each step audited, only the last one active, and it follows the step before
        assertEquals("Policy Claim Approved Policy Claim Verified", App.scalar("select concat(Status, ' ', PreviousStatus) from tblpolicyclaimsaudittrail where customerpolicyclaimid = ? and Active = 1", a));
        // b has two audit rows, from its two moves through the buttons; its other status changes
        // were made with SQL. The active one reads repudiated.
        assertEquals("2 Policy Claim Repudiated", App.scalar("select concat(count(*), ' ', max(case when Active = 1 then Status end)) from tblpolicyclaimsaudittrail where customerpolicyclaimid = ?", b));
    }

    @Test
    void claimFoundByTheClaimantsName() throws Exception {
        String a = lodgedClaim("PTFA"), b = lodgedClaim("PTFB");
        App.pick("tblmain", rowOf("tblmain", 1, "PTFA Main"));
        // The picked claim becomes the current "Claims" record.
        assertEquals(a, String.valueOf(App.fx(() -> main._currec.Get("Claims"))));
        // A partial name finds the other claim.
        App.type("txtfind", "PTFB M");
        long end = System.currentTimeMillis() + 10000;
        // The search works asynchronously, so the loop polls up to 10 seconds.
        while (!b.equals(String.valueOf(App.fx(() -> main._currec.Get("Claims")))) && System.currentTimeMillis() < end)
            Thread.sleep(200);
        assertEquals(b, String.valueOf(App.fx(() -> main._currec.Get("Claims"))));
    }

    @Test
    void claimIdNumberChecked() throws Exception {
        lodgedClaim("PTI");
        // Each pair is an ID and the verdict expected after it. The second ID differs from the
        // first only in its last digit and is expected to be refused.
        for (String[] id : new String[][] {{"8001015009087", " is correct."}, {"8001015009088", " is not correct, please add in correct ID."}}) {
            App.type("idnumber", id[0]);
            CompletableFuture<Void> f = later("btnidcheck");
            // The message is the ID followed by its verdict.
            assertEquals(id[0] + id[1], textIn(App.window("ID Checked"), "lblMessage"));
            App.answer("ID Checked", "btnOK");
            done(f);
        }
    }

    @Test
    void storedDocumentOpenedFromTheViewedApplication() throws Exception {
        String pol = activePolicy("PTH");
        // A stored document with text content.
        App.exec("insert into clcustomerpolfiles (mainid, f_Date, theTypeOfDocument, Description, ThefileName, TheFile) values (?, now(), 'User Document', 'PTH Proof', 'PTH_proof.txt', 'proof of income')", pol);
        // Opening the document writes it to this file in the working directory, so any copy left
        // by an earlier run is removed first.
        java.io.File out = new java.io.File("PTH_proof.txt");
        out.delete();
        javafx.scene.control.Button view = (javafx.scene.control.Button) activatedPolicyRow("PTH")[5];
        CompletableFuture<Void> f = later(view::fire);
        Parent w = App.window("Cash Up / Drop");
        App.fx(() -> {
            @SuppressWarnings("unchecked")
            TableView<Object> docs = (TableView<Object>) App.find(w, "tbldocs");
            // Column 3 of the first document is the one that opens it.
            docs.getSelectionModel().clearAndSelect(0, docs.getColumns().get(3));
            return null;
        });
        done(key(w, "tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE));
        long end = System.currentTimeMillis() + 20000;
        // The file is written asynchronously; the loop waits up to 20 seconds for it.
        while (!out.exists() && System.currentTimeMillis() < end)
            Thread.sleep(200);
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // Read after the wizard closes.
        String opened = java.nio.file.Files.readString(out.toPath());
        out.delete();
        // The copy kept under Documents/clcustomerpolfiles, named by the document row's id, is
        // removed too.
        new java.io.File("Documents/clcustomerpolfiles/" + App.scalar("select id from clcustomerpolfiles where mainid = ? and ThefileName = 'PTH_proof.txt'", pol)).delete();
        assertEquals("proof of income", opened);
    }

    @Test
    void productScriptOpenedFromTheApplication() throws Exception {
        String pol = activePolicy("PTJ");
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress' where id = ?", pol);
        // The script has a date placeholder.
        App.exec("update clpolicytypes set Script = 'Read to the client on <<<DateNow>>>' where Code = 'PTJP'");
        java.io.File tmp = new java.io.File(System.getProperty("java.io.tmpdir"));
        // Script files already in the temp folder are noted, so only those this run makes are
        // read.
        java.util.Set<String> before = new java.util.HashSet<>(java.util.Arrays.asList(tmp.list((d, n) -> n.endsWith("Script.rtf"))));
        CompletableFuture<Void> f = editApplication("PTJ");
        Parent wiz = App.window("Cash Up / Drop");
        App.fx(() -> {
            javafx.scene.Node products = App.find(wiz, "tblpolicy");
            // The products table's bounds in the scene.
            javafx.geometry.Bounds shown = products.localToScene(products.getLayoutBounds());
            // The table must end within the scene's height.
            assertTrue(shown.getMaxY() <= wiz.getScene().getHeight(), shown.toString());
            // Column 1 of each product row is its script button.
            for (Object r : ((TableView<?>) products).getItems())
                ((javafx.scene.control.Button) ((Object[]) r)[1]).fire();
            return null;
        });
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        java.util.List<String> made = new java.util.ArrayList<>();
        for (String n : tmp.list((d, n) -> n.endsWith("Script.rtf") && !before.contains(n)))
            made.add(java.nio.file.Files.readString(new java.io.File(tmp, n).toPath()));
        // One script made now has the placeholder replaced by today's date.
        assertTrue(made.contains("Read to the client on " + java.time.LocalDate.now()), made.toString());
    }

    @Test
    void salesRepAndBankPickedOnTheApplication() throws Exception {
        String pol = activePolicy("PTSB");
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress' where id = ?", pol);
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", pol);
        App.exec("delete from clsalesreps where Code = 'PTSBR'");
        // A rep with a trading name and a bank with a branch code are seeded.
        App.exec("insert into clsalesreps (Code, Description, TradingName, agentactive) values ('PTSBR', 'Rep PTSB', 'PTSB Funerals', 'Yes')");
        String rep = App.scalar("select id from clsalesreps where Code = 'PTSBR'");
        App.exec("delete from clbanks where code = 'PTSBANK'");
        App.exec("insert into clbanks (code, BranchCode) values ('PTSBANK', '250655')");
        CompletableFuture<Void> f = editApplication("PTSB");
        Parent wiz = App.window("Cash Up / Drop");
        CompletableFuture<Void> k = key(wiz, "salesrep", javafx.scene.input.KeyCode.BACK_QUOTE);
        // The rep is chosen in a lookup titled "Suppliers".
        choose("Suppliers", 1, "PTSBR");
        done(k);
        k = key(wiz, "bank", javafx.scene.input.KeyCode.BACK_QUOTE);
        // The bank is chosen in a lookup titled "Vat Types".
        choose("Vat Types", 1, "PTSBANK");
        done(k);
        // Read before the wizard closes.
        String shown = textIn(wiz, "salesrep") + " " + textIn(wiz, "agentdescription") + " " + textIn(wiz, "tradingname") + " " + textIn(wiz, "bank") + " " + textIn(wiz, "branch");
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The rep's code, description and trading name, and the bank's code and branch, all fill
        // in.
        assertEquals("PTSBR Rep PTSB PTSB Funerals PTSBANK 250655", shown);
        // The rep's id reaches both the sale and the customer policy.
        assertEquals(rep + " " + rep, App.scalar("select concat((select SalesRep from tblpoliciessales where id = ?), ' ', (select SalesRep from clcustomerpolicies where id = ?))", sale, pol));
    }

    @Test
    void earlierInceptionDateNeedsAnotherUsersConfirmation() throws Exception {
        String pol = activePolicy("PTIO");
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress' where id = ?", pol);
        CompletableFuture<Void> f = editApplication("PTIO");
        Parent wiz = App.window("Cash Up / Drop");
        // The first of this month, which is earlier than the first of next month.
        setIn(wiz, "inceptiondate", java.time.LocalDate.now().withDayOfMonth(1).toString());
        if (java.time.LocalDate.now().getDayOfMonth() >= 16) {
            // from the 16th of the month such a date is refused without asking for a confirmation
            CompletableFuture<Void> s = later(() -> ((javafx.scene.control.ButtonBase) App.find(wiz, "btnsave")).fire());
            assertEquals("Inception Date earlier than First of Next Month", textIn(App.window("Error-Nothing saved!"), "lblMessage"));
            App.answer("Error-Nothing saved!", "btnOK");
            done(s);
            App.answer("Cash Up / Drop", "btnclose");
            done(f);
            // The earlier inception date was not saved.
            assertEquals("2025-01-01", App.scalar("select date(InceptionDate) from clcustomerpolicies where id = ?", pol));
            return;
        }
        // cancelled, then confirmed by the same user
        for (String[] c : new String[][] {{"btncancel", ""}, {"btnok", " and you can not overide yourself"}}) {
            // Save asks for another user's confirmation in a modal dialog.
            CompletableFuture<Void> s = later(() -> ((javafx.scene.control.ButtonBase) App.find(wiz, "btnsave")).fire());
            Parent confirm = App.window("Confirm Action");
            // The logged-in user's own credentials are typed.
            setIn(confirm, "username", App.USER);
            setIn(confirm, "password", App.PASSWORD);
            App.answer("Confirm Action", c[0]);
            // Cancel gives the plain refusal; OK with one's own credentials adds that users cannot
            // override themselves.
            assertEquals("Inception Date earlier than First of Next Month" + c[1], textIn(App.window("Error-Nothing saved!"), "lblMessage"));
            App.answer("Error-Nothing saved!", "btnOK");
            done(s);
        }
        // The date is unchanged after both attempts.
        assertEquals("2025-01-01", App.scalar("select date(InceptionDate) from clcustomerpolicies where id = ?", pol));
        // a supervisor with the right confirms it
        App.exec("delete from clusers where UserID = 'ptiosup'");
        // A second user in group 1, whose rights include the override added below.
        App.exec("insert into clusers (UserID, UserName, UserPassword, SecurityGroupId) values ('ptiosup', 'PTIO supervisor', 'ptio', 1)");
        // The override right is added only when missing.
        if (App.scalar("select id from clgroupsecurity where groupid = 1 and ApplicationForm = 'Override Inception Date'") == null)
            App.exec("insert into clgroupsecurity (Application, ApplicationForm, SecurityDescription, NeedConfirm, AllowMe, AllowShop, AllowGroup, ConfirmMe, ConfirmShop, ConfirmGroup, ObjectType, groupid)"
                    + " values ('Back Office', 'Override Inception Date', 'Can confirm processing of records', 'No', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'F', 1)");
        CompletableFuture<Void> s = later(() -> ((javafx.scene.control.ButtonBase) App.find(wiz, "btnsave")).fire());
        Parent confirm = App.window("Confirm Action");
        // The second user confirms.
        setIn(confirm, "username", "ptiosup");
        setIn(confirm, "password", "ptio");
        App.answer("Confirm Action", "btnok");
        done(s);
        // The second user is removed.
        App.exec("delete from clusers where UserID = 'ptiosup'");
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The earlier inception date is now stored.
        assertEquals(java.time.LocalDate.now().withDayOfMonth(1).toString(), App.scalar("select date(InceptionDate) from clcustomerpolicies where id = ?", pol));
    }

    @Test
    void policyTypeKeptWhileDependantsAreAttached() throws Exception {
        String pol = activePolicy("PTT");
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress' where id = ?", pol);
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", pol);
        CompletableFuture<Void> f = editApplication("PTT");
        Parent wiz = App.window("Cash Up / Drop");
        // Back-quote on the policy type warns instead of opening the lookup.
        CompletableFuture<Void> k = key(wiz, "policytype", javafx.scene.input.KeyCode.BACK_QUOTE);
        assertEquals("Can only change the policy if there are no dependants attached to this policy", textIn(App.window("Warning"), "lblMessage"));
        App.answer("Warning", "btnOK");
        done(k);
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The policy still has its one product.
        assertEquals("1", App.scalar("select count(*) from tblpolicysub where MasterPolicyID = ? and policyID > 0", sale));
    }

    @Test
    void beneficiarySavedFromItsOwnList() throws Exception {
        String pol = activePolicy("PTBN");
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress' where id = ?", pol);
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", pol);
        // Stage 140 is for beneficiaries and is added only when missing.
        if (App.scalar("select id from clpolicystages where StageID = 140") == null)
            App.exec("insert into clpolicystages (StageID, PolicyRelationship) values (140, 'Beneficiary')");
        // An empty beneficiary for the sale.
        App.exec("insert into tblpolicymembers (MasterPolicyID, Stage, PolicyRelation, InceptionDate) values (?, 140, 'Beneficiary', '2025-01-01')", sale);
        CompletableFuture<Void> f = editApplication("PTBN");
        Parent wiz = App.window("Cash Up / Drop");
        App.fx(() -> {
            TableView<?> ben = (TableView<?>) App.find(wiz, "tblbenificiaries");
            // Column 9 holds the stage; the beneficiary's row reads 140.
            ben.getSelectionModel().clearAndSelect(rowOf(ben.getItems(), 9, "140"));
            Event.fireEvent(ben, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
        // The beneficiary's fields are filled.
        setIn(wiz, "fullnames", "Lerato");
        setIn(wiz, "surname", "PTBN Heir");
        setIn(wiz, "idnumber", "9001010123080");
        // Save opens no dialog here, so it is fired directly.
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(wiz, "btnsavemembers")).fire();
            return null;
        });
        // Read before the wizard closes.
        java.util.List<?> ben = App.fx(() -> new java.util.ArrayList<>(((TableView<?>) App.find(wiz, "tblbenificiaries")).getItems()));
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The beneficiary row now carries the names and ID number.
        assertEquals("Lerato PTBN Heir 9001010123080", App.scalar("select concat(FullNames, ' ', Surname, ' ', IDNumber) from tblpolicymembers where MasterPolicyID = ? and Stage = 140", sale));
        assertEquals(1, ben.size());
        // The two non-beneficiary members are still there.
        assertEquals("2", App.scalar("select count(*) from tblpolicymembers where MasterPolicyID = ? and PolicyRelation <> 'Beneficiary'", sale));
    }

    @Test
    void mainMemberSavedWithWhatItsIdNumberGives() throws Exception {
        String pol = activePolicy("PTR");
        App.exec("update clcustomerpolicies set CurrentStatus = 'In progress' where id = ?", pol);
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", pol);
        CompletableFuture<Void> f = editApplication("PTR");
        Parent wiz = App.window("Cash Up / Drop");
        App.fx(() -> {
            // The main member is loaded, given a new ID number and saved on its own.
            clickMember(wiz, "1");
            ((javafx.scene.control.TextInputControl) App.find(wiz, "idnumber")).setText("9203154800081");
            ((javafx.scene.control.ButtonBase) App.find(wiz, "btnonlysavemainmember")).fire();
            return null;
        });
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The birth date must match the ID's first six digits (year, month and day). The gender
        // and title are expected to follow from the same number.
        assertEquals("9203154800081 1992-03-15 Female Ms", App.scalar("select concat(IDNumber, ' ', DateOfBirth, ' ', Gender, ' ', Title) from tblpolicymembers where MasterPolicyID = ? and Stage = 1", sale));
    }

    @Test
    void amendedMainMemberGoesToTheAmendmentsAudit() throws Exception {
        String pol = activePolicy("PTK2");
        App.exec("delete from clcustomerpolicyammendmenthistory where PolicyID = ?", pol);
        javafx.scene.control.Button options = (javafx.scene.control.Button) activatedPolicyRow("PTK2")[6];
        CompletableFuture<Void> f = later(options::fire);
        // Amend opens the wizard on an active policy.
        App.answer("Policy Options", "btnamend");
        Parent wiz = App.window("Cash Up / Drop");
        App.fx(() -> {
            // The main member is loaded, given a new surname and saved on its own.
            clickMember(wiz, "1");
            ((javafx.scene.control.TextInputControl) App.find(wiz, "surname")).setText("Dlamini");
            ((javafx.scene.control.ButtonBase) App.find(wiz, "btnonlysavemainmember")).fire();
            return null;
        });
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // The old and new surnames are recorded, unprocessed, under TypeOfAmendment "Surname".
        assertEquals("Holder Dlamini", App.scalar("select concat(OldValues, ' ', NewValues) from clcustomerpolicyammendmenthistory where PolicyID = ? and Precessed = 0 and TypeOfAmendment = 'Surname'", pol));
        App.menu("btnPolicyAmendments");
        // The amendments list then shows the policy.
        assertTrue(rowOf("tblmain", 1, "PTK200001") >= 0);
    }

    @Test
    void amendmentsWizardClosesAfterAWarning() throws Exception {
        activePolicy("PTW2");
        javafx.scene.control.Button options = (javafx.scene.control.Button) activatedPolicyRow("PTW2")[6];
        CompletableFuture<Void> f = later(options::fire);
        App.answer("Policy Options", "btnamend");
        Parent wiz = App.window("Cash Up / Drop");
        // Run in the background because the invalid ID brings up a modal error.
        CompletableFuture<Void> s = later(() -> {
            clickMember(wiz, "1");
            ((javafx.scene.control.TextInputControl) App.find(wiz, "idnumber")).setText("8001015009088");
            ((javafx.scene.control.ButtonBase) App.find(wiz, "btnonlysavemainmember")).fire();
        });
        App.answer("Error-Nothing saved!", "btnOK");
        done(s);
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // No showing window still has the wizard's root.
        assertNull(App.fx(() -> javafx.stage.Window.getWindows().stream().filter(w -> w.isShowing() && w.getScene().getRoot() == wiz).findFirst().orElse(null)));
    }

    @Test
    void clearedMemberGoesToTheAmendmentsAudit() throws Exception {
        String pol = activePolicy("PTL2");
        App.exec("delete from clcustomerpolicyammendmenthistory where PolicyID = ?", pol);
        javafx.scene.control.Button options = (javafx.scene.control.Button) activatedPolicyRow("PTL2")[6];
        CompletableFuture<Void> f = later(options::fire);
        App.answer("Policy Options", "btnamend");
        Parent wiz = App.window("Cash Up / Drop");
        App.fx(() -> {
            // The spouse is loaded and cleared.
            clickMember(wiz, "30");
            ((javafx.scene.control.ButtonBase) App.find(wiz, "btnclearmember")).fire();
            return null;
        });
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        // Clearing empties the spouse's full names.
        assertEquals("", App.scalar("select FullNames from tblpolicymembers where MasterPolicyID = (select policyID from clcustomerpolicies where id = ?) and Stage = 30", pol));
        // audited under the customer policy, which the amendments list joins on
        assertEquals("PTL2 Spouse", App.scalar("select OldValues from clcustomerpolicyammendmenthistory where PolicyID = ? and TypeOfAmendment = 'FullNames'", pol));
    }

    @Test
    void batchCertificatesByCategoryAndByInceptionDates() throws Exception {
        // One policy is printed through its category and the other through its inception date.
        String byCategory = activePolicy("PTB2"), byDate = activePolicy("PTB3");
        App.exec("delete from clcustomercategory where Code = 'PTBC'");
        App.exec("insert into clcustomercategory (Code, Description) values ('PTBC', 'Certificates')");
        // Only PTB2's customer is in the category.
        App.exec("update clcustomers set MasterGroup = ? where Code = 'PTB2'", App.scalar("select id from clcustomercategory where Code = 'PTBC'"));
        // PTB3 starts on the start date; PTB2 starts one day later, on the end date.
        App.exec("update clcustomerpolicies set InceptionDate = '2019-03-05' where id = ?", byDate);
        App.exec("update clcustomerpolicies set InceptionDate = '2019-03-06' where id = ?", byCategory);
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("ptcertificates");
        CompletableFuture<Void> f = later(() -> main._btnbatchprintcertificates.getObject().fire());
        Parent w = App.window("Print Certificates");
        // The location is typed directly, so no chooser opens.
        App.fx(() -> {
            ((javafx.scene.control.TextInputControl) App.find(w, "location")).setText(dir.toString());
            @SuppressWarnings("unchecked")
            javafx.scene.control.ComboBox<Object> cat = (javafx.scene.control.ComboBox<Object>) App.find(w, "cmbcustomercat");
            cat.setValue("PTBC");
            // the end date is left out of the range
            ((javafx.scene.control.TextInputControl) App.find(w, "startdate")).setText("2019-03-05");
            ((javafx.scene.control.TextInputControl) App.find(w, "enddate")).setText("2019-03-06");
            return null;
        });
        // Each print reports completion in a Done dialog.
        for (String button : new String[] {"btnprintcategory", "btnprintdate"}) {
            CompletableFuture<Void> p = later(() -> ((javafx.scene.control.ButtonBase) App.find(w, button)).fire());
            App.answer("Done", "btnOK");
            done(p);
        }
        App.answer("Print Certificates", "btnclose");
        done(f);
        java.util.List<String> names = new java.util.ArrayList<>();
        // Each file name is cut before "-Certificate-" to give its customer code.
        for (String n : dir.toFile().list())
            names.add(n.substring(0, n.indexOf("-Certificate-")));
        java.util.Collections.sort(names);
        // The sorted list must be exactly these two, so a duplicate or an extra certificate fails.
        assertEquals(java.util.List.of("PTB2", "PTB3"), names);
    }
}
