/*
 * Works the sales rep, juristic rep, audit and import forms of the running program through their
 * real JavaFX views after one login, and checks what the views show against what the database
 * holds. Each test seeds its own rows under a code prefix through App.exec, opens a form from
 * main's menus, and drives it with clicks, typed values and synthetic key and mouse events.
 * Handlers that open modal dialogs are fired later on the FX thread through later, laterKey or
 * laterRelease, so the test thread stays free to find and answer the dialog and then waits on the
 * returned future. The checklist tests and the start-date test put the shared settings they change
 * back in a finally block.
 */
package b4ja.example;

import javafx.application.Platform;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Sales force and audit forms opened from main's menus, worked through their views as the user does. */
class SalesForceTest {
    /**
     * The tests read main's user id, shop id and report folder, so they run after this single
     * login for the class.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** A dialog an earlier test left open would take the answers meant for this test's dialogs. */
    @BeforeEach
    void closeLeftDialogs() throws Exception {
        App.closeLeftDialogs();
    }

    /** Fires a button without waiting (its handler opens a modal dialog) and returns when the handler ends. */
    private static CompletableFuture<Void> later(String button) throws Exception {
        // The button is fired in a later FX pulse, so this method returns at once. A modal
        // dialog's showAndWait runs a nested event loop, so fire returns, and the future
        // completes, only once the handler's dialog is closed. A throw in the handler completes
        // the future exceptionally, and get then rethrows it wrapped in an ExecutionException.
        javafx.scene.control.ButtonBase b = App.view(button);
        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                b.fire();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        return done;
    }

    /** Clicks a button whose handler opens a dialog of that title, and answers it with that button. */
    private static void clickAnswer(String button, String title, String answer) throws Exception {
        // If answering the dialog fails, the handler is given one second first. If it ended
        // normally, the assertion is rethrown. If it threw, get raises an ExecutionException. If
        // it is still running, get raises a TimeoutException and the assertion is not rethrown.
        CompletableFuture<Void> done = later(button);
        try {
            App.answer(title, answer);
        } catch (AssertionError e) {
            done.get(1, TimeUnit.SECONDS);
            throw e;
        }
        // After a successful answer, the handler has 30 seconds to return.
        done.get(30, TimeUnit.SECONDS);
    }

    /** Fires the main menu's item of that layout name, for items main keeps in no field. */
    private static void menuItem(String id) throws Exception {
        // Breadth-first walk with a queue: every MenuBar found under main's root pane by its
        // menu-bar style class adds its top menus, and a Menu that is not the one sought adds its
        // items, so nested submenus are searched too. The first item whose id matches is fired on
        // the FX thread. When none matches, the AssertionError is thrown inside the App.fx call.
        App.fx(() -> {
            java.util.ArrayDeque<javafx.scene.control.MenuItem> q = new java.util.ArrayDeque<>();
            for (javafx.scene.Node n : main._mainform.getRootPane().getObject().lookupAll(".menu-bar"))
                q.addAll(((javafx.scene.control.MenuBar) n).getMenus());
            while (!q.isEmpty()) {
                javafx.scene.control.MenuItem m = q.poll();
                if (id.equals(m.getId())) {
                    m.fire();
                    return null;
                }
                if (m instanceof javafx.scene.control.Menu)
                    q.addAll(((javafx.scene.control.Menu) m).getItems());
            }
            throw new AssertionError("no menu item " + id);
        });
    }

    /** Selects the row of that code in the form's list and clicks it, as the user picks a record. */
    private static void pick(String code) throws Exception {
        // The index comes from codes(), so it matches the table's current item order. An unlisted
        // code fails before App.pick is called.
        int row = codes().indexOf(code);
        assertTrue(row >= 0, code + " not listed");
        App.pick("tblmain", row);
    }

    /** The text of the dialog of that title, answered with OK, after clicking the button that opens it. */
    private static String clickMessage(String button, String title) throws Exception {
        // The order matters: the button fires later, the label is waited for in the dialog of that
        // title and read on the FX thread, and only then is OK pressed and the handler's end
        // awaited. Reading after OK could find the dialog already closed.
        CompletableFuture<Void> done = later(button);
        javafx.scene.Node l = App.waitView(title, "lblMessage");
        String text = App.fx(() -> ((javafx.scene.control.Label) l).getText());
        App.answer(title, "btnOK");
        done.get(30, TimeUnit.SECONDS);
        return text;
    }

    /** The codes listed in the form's table. */
    private static java.util.List<String> codes() throws Exception {
        // Column 1 of each row array holds the code; a null cell becomes the string "null".
        java.util.List<String> l = new java.util.ArrayList<>();
        for (Object r : App.rows("tblmain"))
            l.add(String.valueOf(((Object[]) r)[1]));
        return l;
    }

    /** Adds a rep through the form as the user does, and returns its new code. */
    private static String addRep(String name, String idnumber) throws Exception {
        // The new code is looked up by the typed name after Save, so the name must be unique among
        // reps, which is why callers first delete their prefix. A null result means no rep row of
        // that name was written.
        App.click("btnadd");
        App.type("description", name);
        App.type("idnumber", idnumber);
        App.click("btnsave");
        return App.scalar("select Code from clsalesreps where Description = ?", name);
    }

    @Test
    void salesForceAddSaveDelete() throws Exception {
        // Reps and the marker transaction from earlier runs are removed by prefix and description,
        // so codes and lookups start clean.
        App.exec("delete from clsalesreps where Description like 'SFT1%'");
        App.exec("delete from clsuppliertransactions where TransDescription = 'SFT1'");
        App.menu("btnSalesReps");
        // a 13-character ID number: saved without the "already in the Database" switch
        String a = addRep("SFT1 Anna", "SFT1000000001");
        // This ID number has 12 characters against Anna's 13, so both lengths are expected to
        // save.
        String b = addRep("SFT1 Ben", "SFT100000002");
        assertNotNull(a);
        assertNotNull(b);
        // The two codes must differ, so the form gives each new rep its own code.
        assertTrue(!a.equals(b), a);
        assertTrue(codes().containsAll(java.util.List.of(a, b)), codes().toString());
        // the ID number of the rep shown before Add: refused
        App.click("btnadd");
        App.type("description", "SFT1 Carl");
        App.type("idnumber", "SFT100000002");
        clickAnswer("btnsave", "Wronge ID", "btnOK");
        assertNull(App.scalar("select id from clsalesreps where Description = 'SFT1 Carl'"));
        // a rep with transactions stays; one without goes
        String anna = App.scalar("select id from clsalesreps where Code = ?", a);
        App.exec("insert into clsuppliertransactions (AccountCode, TransDescription) values ((select GLAccount from clsalesreps where id = ?), 'SFT1')", anna);
        pick(a);
        // OK on the Confirm Delete dialog that carries the transactions message must leave the row
        // in place, which is checked by reading the code back through the id.
        assertTrue(clickMessage("btndelete", "Confirm Delete").contains("There are Transes"));
        assertEquals(a, App.scalar("select Code from clsalesreps where id = ?", anna));
        // Xena is inserted directly under a fixed id, deleted first in case an earlier failed run
        // left it. Opening the menu again reloads the list so the new row can be picked.
        App.exec("delete from clsalesreps where id = 987001");
        App.exec("insert into clsalesreps (id, Code, Description) values (987001, 'SFT1X', 'SFT1 Xena')");
        App.menu("btnSalesReps");
        pick("SFT1X");
        // With no transactions, OK must remove both the database row and the listed code.
        clickAnswer("btndelete", "Confirm Delete", "btnOK");
        assertNull(App.scalar("select id from clsalesreps where id = 987001"));
        assertTrue(!codes().contains("SFT1X"), codes().toString());
    }

    @Test
    void juristicRepsAddSaveDelete() throws Exception {
        // No type is typed on this form, yet both lookups below filter on TypeOfRep 'Juristic
        // Rep', so the juristic menu's form has to set it on save.
        App.exec("delete from clsalesreps where Description like 'SFT2%'");
        App.menu("btnSalesRepsJR");
        App.click("btnadd");
        App.type("description", "SFT2 Trust");
        App.type("idnumber", "SFT200000001");
        App.type("agentactive", "Yes");
        App.click("btnsave");
        App.click("btnadd");
        App.type("description", "SFT2 Corp");
        App.type("idnumber", "SFT200000002");
        App.type("agentactive", "Yes");
        App.click("btnsave");
        String a = App.scalar("select Code from clsalesreps where Description = 'SFT2 Trust' and TypeOfRep = 'Juristic Rep'");
        String b = App.scalar("select Code from clsalesreps where Description = 'SFT2 Corp' and TypeOfRep = 'Juristic Rep'");
        assertNotNull(a);
        assertNotNull(b);
        assertTrue(codes().containsAll(java.util.List.of(a, b)), codes().toString());
        // The same ID number as Corp's: the Wronge ID dialog is answered and no row may be
        // written.
        App.click("btnadd");
        App.type("description", "SFT2 Dup");
        App.type("idnumber", "SFT200000002");
        clickAnswer("btnsave", "Wronge ID", "btnOK");
        assertNull(App.scalar("select id from clsalesreps where Description = 'SFT2 Dup'"));
        App.exec("delete from clsalesreps where id = 987002");
        App.exec("insert into clsalesreps (id, Code, Description, TypeOfRep, agentactive) values (987002, 'SFT2X', 'SFT2 Xena', 'Juristic Rep', 'Yes')");
        // Clicking btnactive reloads the list, so the directly inserted Xena, marked Yes, becomes
        // pickable.
        App.click("btnactive");
        pick("SFT2X");
        clickAnswer("btndelete", "Confirm Delete", "btnOK");
        assertNull(App.scalar("select id from clsalesreps where id = 987002"));
    }

    @Test
    void fsListsStandardReps() throws Exception {
        // The juristic row is inserted directly so the FS list can be shown to leave it out. The
        // two reps added through the form get no typed type, and the assertion below expects
        // 'Standard' to be stored.
        App.exec("delete from clsalesreps where Description like 'SFT3%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep) values ('SFT3J', 'SFT3 Juristic', 'Juristic Rep')");
        App.menu("btnSalesRepsFS");
        String a = addRep("SFT3 Sam", "SFT300000001");
        String b = addRep("SFT3 Sue", "SFT300000002");
        assertEquals("Standard", App.scalar("select TypeOfRep from clsalesreps where Code = ?", b));
        assertTrue(codes().containsAll(java.util.List.of(a, b)), codes().toString());
        assertTrue(!codes().contains("SFT3J"), codes().toString());
    }

    @Test
    void kiListsActiveKeyIndividuals() throws Exception {
        // The inactive key individual is the row the list must leave out. The two saved through
        // the form with Key Individual and Yes must appear. The ID number typed is the name
        // without its space, such as SFT4Kim, so the two stay distinct.
        App.exec("delete from clsalesreps where Description like 'SFT4%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFT4N', 'SFT4 Not active', 'Key Individual', 'No')");
        App.menu("btnSalesRepsKI");
        for (String n : new String[] {"SFT4 Kim", "SFT4 Kai"}) {
            App.click("btnadd");
            App.type("description", n);
            App.type("idnumber", n.replace(" ", ""));
            App.type("typeofrep", "Key Individual");
            App.type("agentactive", "Yes");
            App.click("btnsave");
        }
        String a = App.scalar("select Code from clsalesreps where Description = 'SFT4 Kim' and TypeOfRep = 'Key Individual'");
        String b = App.scalar("select Code from clsalesreps where Description = 'SFT4 Kai' and TypeOfRep = 'Key Individual'");
        assertTrue(codes().containsAll(java.util.List.of(a, b)), codes().toString());
        assertTrue(!codes().contains("SFT4N"), codes().toString());
    }

    /** Selects the row whose column col reads text in a table and clicks it. */
    private static void pickRow(String table, int col, String text) throws Exception {
        // Every row is scanned and the last match in list order is kept. Selection alone is not
        // enough for these forms: a single-click primary-button MOUSE_CLICKED event is fired at
        // the table after selecting, so its click handler loads the row. A text not found fails
        // the assertion before anything is selected.
        javafx.scene.control.TableView<?> t = App.view(table);
        int row = -1;
        java.util.List<?> rows = App.rows(table);
        for (int i = 0; i < rows.size(); i++)
            if (text.equals(String.valueOf(((Object[]) rows.get(i))[col])))
                row = i;
        assertTrue(row >= 0, text + " not in " + table);
        int r = row;
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(r);
            javafx.event.Event.fireEvent(t, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                    javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
    }

    /** In the lookup dialog of that title, picks the row whose column col reads text. */
    private static void choose(String title, int col, String text) throws Exception {
        // Waits for the lookup's tbldata, selects the last row whose column matches on the FX
        // thread, and presses btnok. If no row matches, nothing is selected and OK is pressed
        // anyway.
        javafx.scene.Node n = App.waitView(title, "tbldata");
        App.fx(() -> {
            javafx.scene.control.TableView<?> t = (javafx.scene.control.TableView<?>) n;
            for (int i = 0; i < t.getItems().size(); i++)
                if (text.equals(String.valueOf(((Object[]) t.getItems().get(i))[col])))
                    t.getSelectionModel().clearAndSelect(i);
            return null;
        });
        App.answer(title, "btnok");
    }

    @Test
    void auditGroupsAddRunAndLogs() throws Exception {
        // Log rows are deleted before their groups because they are found through the group codes;
        // then groups and SFA reps go.
        App.exec("delete from clauditslog where AuditGroupID in (select id from clauditgroups where Code like 'SFA%')");
        App.exec("delete from clauditgroups where Code like 'SFA%'");
        App.exec("delete from clsalesreps where Code like 'SFA%'");
        // A juristic parent with two standard children linked in clsalesrepsstructure. After the
        // parent is added to a group, two reps must be in that group.
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep) values ('SFAP', 'SFA Parent', 'Juristic Rep'), ('SFAC1', 'SFA Child 1', 'Standard'), ('SFAC2', 'SFA Child 2', 'Standard')");
        String parent = App.scalar("select id from clsalesreps where Code = 'SFAP'");
        for (String c : new String[] {"SFAC1", "SFAC2"})
            App.exec("insert into clsalesrepsstructure (ParentID, ChildID) values (?, (select id from clsalesreps where Code = ?))", parent, c);
        menuItem("frmAuditNew");
        // no group selected yet
        assertTrue(clickMessage("btnrunaudit", "Warning").contains("select a audit group"));
        // Both groups are saved with a three-month cycle, which the count below checks.
        for (String c : new String[] {"SFA1", "SFA2"}) {
            App.click("btnaddauditgroup");
            App.type("Code", c);
            App.type("Description", c + " group");
            App.type("MonthCount", "3");
            App.type("DateNextRun", "2027-01-01");
            App.click("btnsaveauditgroup");
        }
        assertEquals("2", App.scalar("select count(*) from clauditgroups where Code like 'SFA%' and MonthCount = 3"));
        pickRow("tblmain", 1, "SFA1");
        // Add Rep opens the Sales Reps lookup modally, so it is fired later, answered by choose,
        // and only then awaited.
        CompletableFuture<Void> add = later("btnaddrep");
        choose("Sales Reps", 1, "SFAP");
        add.get(30, TimeUnit.SECONDS);
        String group = App.scalar("select id from clauditgroups where Code = 'SFA1'");
        assertEquals("2", App.scalar("select count(*) from clsalesreps where AuditGroup = ?", group));
        // The form's rep table for the group must list the same two reps that the database holds.
        assertEquals(2, App.rows("clsalesreps").size());
        // One run must write one log row for the group and one Open audit for each of the two
        // children.
        assertTrue(clickMessage("btnrunaudit", "Information").contains("successfully"));
        assertEquals("1", App.scalar("select count(*) from clauditslog where AuditGroupID = ?", group));
        assertEquals("2", App.scalar("select count(*) from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code like 'SFAC%' and a.currentStatus = 'Open'"));
        // trigger 1 mails every rep of the group, its fields filled in
        App.exec("update clsalesreps set ReviewerEmail = concat(Code, '@sft.example') where Code like 'SFAC%'");
        // The edit dialog's text holds placeholders in triple angle brackets, which the sent mail
        // must show replaced by the rep's description and the group code.
        CompletableFuture<Void> edit = later("btntrig1viewedit");
        javafx.scene.Node area = App.waitView("Trigger 1 - Communication Notice", "txtinput");
        App.fx(() -> {
            ((javafx.scene.control.TextArea) area).setText("Dear <<<SRDescription>>>, audit <<<AGCode>>> starts.");
            return null;
        });
        App.answer("Trigger 1 - Communication Notice", "btnok");
        edit.get(30, TimeUnit.SECONDS);
        // The send opens no dialog, so it is clicked directly. waitMail then polls until both
        // children's mails have arrived, whatever order they were sent in.
        App.click("btntrig1sendemail");
        String mail = waitMail("Dear SFA Child 2, audit SFA1 starts.");
        // The child's address and the words Communication Notice must appear in the same mail
        // block.
        assertTrue(mail.contains("SFAC2@sft.example") && mail.contains("Communication Notice"), mail);
        waitMail("Dear SFA Child 1, audit SFA1 starts.");

        // In the logs form, closing with no group selected only shows the Please select message.
        menuItem("frmAuditLogs");
        assertTrue(clickMessage("btncloseaudit", "Information").contains("Please select"));
        pickRow("tblmain", 1, "SFA1 group");
        assertEquals(2, App.rows("tblauditrepslog").size());
        // the back-quote key on an agent toggles its audit status
        pickRow("tblauditrepslog", 1, "SFA Child 1");
        // The back-quote key goes to the agents table as pressed and then released. The handler's
        // Confirm Audit Status dialog is answered before the key future is awaited, because the
        // handler stays in that dialog until then.
        CompletableFuture<Void> key = laterKey("tblauditrepslog", javafx.scene.input.KeyCode.BACK_QUOTE);
        App.answer("Confirm Audit Status", "btnOK");
        key.get(30, TimeUnit.SECONDS);
        assertEquals("Closed", App.scalar("select a.currentStatus from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = 'SFAC1'"));
        // Ending the audit shows a confirmation and then a result message, answered in that order;
        // the log's StatusKI must then read Closed.
        CompletableFuture<Void> close = later("btncloseaudit");
        App.answer("Confirm End Of Audit", "btnOK");
        App.answer("Information", "btnOK");
        close.get(30, TimeUnit.SECONDS);
        String log = App.scalar("select id from clauditslog where AuditGroupID = ?", group);
        assertEquals("Closed", App.scalar("select StatusKI from clauditslog where id = ?", log));
        // once closed, an agent's status is locked
        key = laterKey("tblauditrepslog", javafx.scene.input.KeyCode.BACK_QUOTE);
        App.answer("ERROR!", "btnOK");
        key.get(30, TimeUnit.SECONDS);
        assertEquals("Closed", App.scalar("select a.currentStatus from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = 'SFAC1'"));
        assertEquals("Open", App.scalar("select a.currentStatus from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = 'SFAC2'"));
        // the juristic rep's children move on to the other group
        menuItem("frmAuditNew");
        // Remove Rep opens two Sales Reps lookups in turn: the rep to take out, then the group to
        // move to. The waitView between them waits for the second lookup before the group is
        // chosen in it.
        pickRow("tblmain", 1, "SFA1");
        CompletableFuture<Void> move = later("btnremoverep");
        choose("Sales Reps", 1, "SFAP");
        App.waitView("Sales Reps", "tbldata");
        choose("Sales Reps", 1, "SFA2");
        move.get(30, TimeUnit.SECONDS);
        // Both children must now belong to SFA2, and SFA1's rep table must be empty.
        assertEquals("2", App.scalar("select count(*) from clsalesreps r join clauditgroups g on g.id = r.AuditGroup where g.Code = 'SFA2' and r.Code like 'SFAC%'"));
        assertEquals(0, App.rows("clsalesreps").size());
    }

    @Test
    void anAuditGroupSavedTwiceIsStoredOnceAndKeysLoadTheSelectedGroup() throws Exception {
        // group_concat would list two descriptions if the second save had inserted a copy, so the
        // single renamed description shows the update went to the same row.
        App.exec("delete from clauditgroups where Code like 'SFB%'");
        menuItem("frmAuditNew");
        App.click("btnaddauditgroup");
        App.type("Code", "SFB1");
        App.type("Description", "SFB1 group");
        App.type("MonthCount", "3");
        App.type("DateNextRun", "2027-01-01");
        App.click("btnsaveauditgroup");
        // the second save updates the new group
        App.type("Description", "SFB1 renamed");
        assertTrue(clickMessage("btnsaveauditgroup", "Information").contains("updated"));
        assertEquals("SFB1 renamed", App.scalar("select group_concat(Description) from clauditgroups where Code = 'SFB1'"));
        // A second group is inserted directly and the form reopened, so its list holds both.
        App.exec("insert into clauditgroups (Code, Description) values ('SFB2', 'SFB2 group')");
        menuItem("frmAuditNew");
        pickRow("tblmain", 1, "SFB1");
        // a row chosen with the keys shows its own details
        int row = -1;
        // If SFB2 were missing, row would stay -1, which clears the selection, and the description
        // check would fail.
        for (int i = 0; i < App.rows("tblmain").size(); i++)
            if ("SFB2".equals(String.valueOf(((Object[]) App.rows("tblmain").get(i))[1])))
                row = i;
        int r = row;
        javafx.scene.control.TableView<?> t = App.view("tblmain");
        // No mouse event is fired here, unlike in pickRow, so the details must follow the
        // selection change alone.
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(r);
            return null;
        });
        javafx.scene.control.TextField d = App.view("Description");
        assertEquals("SFB2 group", App.fx(d::getText));
    }

    /** Waits for the SMTP stand-in to hold a mail with that text, and returns it. */
    private static String waitMail(String text) throws Exception {
        // Polls every 200 ms for up to 30 seconds. Each try fetches the whole mail log over HTTP
        // and splits it wherever a newline is followed by "== ", which separates one mail from the
        // next, so the text returned is the one mail that holds the wanted text. An IOException
        // from the fetch ends the wait at once.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            String all;
            try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:18080/mail").openStream()) {
                all = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
            for (String m : all.split("\n== "))
                if (m.contains(text))
                    return m;
            Thread.sleep(200);
        }
        throw new AssertionError("no mail " + text);
    }

    /** Presses and releases a key on a view without waiting, as the user types in a table. */
    private static CompletableFuture<Void> laterKey(String id, javafx.scene.input.KeyCode k) throws Exception {
        // A pressed event and then a released event, with empty character and text and no
        // modifiers, are fired in one FX task. The future completes after the released event's
        // handler returns, and that includes any dialog the handler waited on.
        javafx.scene.Node n = App.view(id);
        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                for (javafx.event.EventType<javafx.scene.input.KeyEvent> t : java.util.List.of(javafx.scene.input.KeyEvent.KEY_PRESSED, javafx.scene.input.KeyEvent.KEY_RELEASED))
                    javafx.event.Event.fireEvent(n, new javafx.scene.input.KeyEvent(t, "", "", k, false, false, false, false));
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        return done;
    }

    @Test
    void commissionTypesListFeedsTheRepForm() throws Exception {
        // Opening the commission popup is a modal handler, so its future stays pending until
        // Cancel is pressed at the end.
        App.exec("delete from clcomissionrules where Code like 'SFC%'");
        App.menu("btnSalesReps");
        CompletableFuture<Void> popup = later("btnfrmsimplelistpopup");
        String title = "Commission Types for Sales Rep";
        javafx.scene.Node table = App.waitView(title, "tbldata");
        // Each Insert release opens two Input prompts in turn, first the code and then the
        // description. Both are answered before that key future is awaited.
        for (String c : new String[] {"SFC1", "SFC2"}) {
            CompletableFuture<Void> key = new CompletableFuture<>();
            Platform.runLater(() -> {
                javafx.event.Event.fireEvent(table, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, "", "", javafx.scene.input.KeyCode.INSERT, false, false, false, false));
                key.complete(null);
            });
            App.input("Input", c);
            App.input("Input", c + " rule");
            key.get(30, TimeUnit.SECONDS);
        }
        App.answer(title, "btncancel");
        popup.get(30, TimeUnit.SECONDS);
        // The second rule is stored with the description typed second.
        assertEquals("SFC2 rule", App.scalar("select Description from clcomissionrules where Code = 'SFC2'"));
        // After the popup closes, the rep form's commissiontype combo must offer both new codes.
        javafx.scene.control.ComboBox<?> combo = App.view("commissiontype");
        java.util.List<String> items = App.fx(() -> combo.getItems().stream().map(String::valueOf).collect(java.util.stream.Collectors.toList()));
        assertTrue(items.containsAll(java.util.List.of("SFC1", "SFC2")), items.toString());
    }

    @Test
    void searchPicksARep() throws Exception {
        App.exec("delete from clsalesreps where Code like 'SFT5%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep) values ('SFT5A', 'SFT5 Zed', 'Standard'), ('SFT5B', 'SFT5 Zoe', 'Standard')");
        // the search lists the fields its settings table names
        for (String f : new String[] {"Code", "Description"})
            if (App.scalar("select id from clsalesrepssearchfieldsbo where FieldDescription = ?", f) == null)
                App.exec("insert into clsalesrepssearchfieldsbo (FieldDescription, fieldLenth) values (?, 150)", f);
        // The search dialog's column order comes from the settings table, so the wanted row is
        // found by SFT5B appearing in any column. It is then selected, clicked, and confirmed with
        // OK.
        App.menu("btnSalesReps");
        CompletableFuture<Void> search = later("btnsearch");
        javafx.scene.Node t = App.waitView("Sales Rep Search", "tbldata");
        App.fx(() -> {
            javafx.scene.control.TableView<?> tv = (javafx.scene.control.TableView<?>) t;
            for (int i = 0; i < tv.getItems().size(); i++)
                if (java.util.Arrays.asList((Object[]) tv.getItems().get(i)).contains("SFT5B"))
                    tv.getSelectionModel().clearAndSelect(i);
            javafx.event.Event.fireEvent(tv, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                    javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
        App.answer("Sales Rep Search", "btnOk");
        search.get(30, TimeUnit.SECONDS);
        javafx.scene.control.TextField d = App.view("description");
        // The description field must show the rep chosen in the search.
        assertEquals("SFT5 Zoe", App.fx(d::getText));
    }

    @Test
    void idCheckDigit() throws Exception {
        // The same twelve leading digits pass with 8 as the thirteenth and fail with 9. endsWith("
        // is correct.") tells the two apart, since the refusal reads "is not correct".
        App.menu("btnSalesReps");
        App.type("idnumber", "1234567890128");
        String m = clickMessage("btnidcheck", "ID Checked");
        assertTrue(m.endsWith(" is correct."), m);
        App.type("idnumber", "1234567890129");
        assertTrue(clickMessage("btnidcheck", "ID Checked").contains("is not correct"));
        // the total ends in 0: check digit 0
        App.type("idnumber", "0000000000000");
        assertTrue(clickMessage("btnidcheck", "ID Checked").endsWith(" is correct."));
    }

    @Test
    void copyInfoDownReachesEveryChild() throws Exception {
        // Links run from the parent to A, from the parent to B, and from A to G. G is tied to A
        // and not to the parent, so G getting the address shows the copy goes below the first
        // level, while O, linked to no one, must stay null.
        App.exec("delete from clsalesrepsstructure where ParentID in (select id from clsalesreps where Code like 'SFT6%')");
        App.exec("delete from clsalesreps where Code like 'SFT6%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFT6P', 'SFT6 Parent', 'Juristic Rep', 'Yes'),"
                + " ('SFT6A', 'SFT6 A', 'Standard', 'Yes'), ('SFT6B', 'SFT6 B', 'Standard', 'Yes'), ('SFT6G', 'SFT6 Grandchild', 'Standard', 'Yes'), ('SFT6O', 'SFT6 Other', 'Standard', 'Yes')");
        for (String[] l : new String[][] {{"SFT6P", "SFT6A"}, {"SFT6P", "SFT6B"}, {"SFT6A", "SFT6G"}})
            App.exec("insert into clsalesrepsstructure (ParentID, ChildID) values ((select id from clsalesreps where Code = ?), (select id from clsalesreps where Code = ?))", l[0], l[1]);
        App.menu("btnSalesRepsJR");
        pick("SFT6P");
        // The address is typed and not saved first, so the copy has to use the value in the field.
        App.type("revieweremail", "sft6@review.example");
        App.click("btncopyinfodown");
        for (String c : new String[] {"SFT6A", "SFT6B", "SFT6G"})
            assertEquals("sft6@review.example", App.scalar("select ReviewerEmail from clsalesreps where Code = ?", c), c);
        assertNull(App.scalar("select ReviewerEmail from clsalesreps where Code = 'SFT6O'"));
    }

    @Test
    void copyInfoDownCopiesTheGroupCreditFlag() throws Exception {
        App.exec("delete from clsalesrepsstructure where ParentID in (select id from clsalesreps where Code like 'SFTC%')");
        // Customer rows are deleted by the SFTC ID numbers, because the copy for SFTCL is expected
        // to create one with its ID number.
        App.exec("delete from clcustomers where IDNumber like 'SFTC%'");
        App.exec("delete from clsalesreps where Code like 'SFTC%'");
        // The parent's groupcredityn is '0' and its child's is '1', so after the copy the child
        // must read '0'. SFTCL has no children and a null flag.
        App.exec("insert into clsalesreps (Code, Description, IDNumber, TypeOfRep, agentactive, cansellcreditlife, groupcredityn) values ('SFTCP', 'SFTC Parent', 'SFTC1', 'Juristic Rep', 'Yes', 'Yes', '0'),"
                + " ('SFTCA', 'SFTC A', 'SFTC2', 'Standard', 'Yes', 'Yes', '1'), ('SFTCL', 'SFTC Lone', 'SFTC3', 'Juristic Rep', 'Yes', 'Yes', null)");
        App.exec("insert into clsalesrepsstructure (ParentID, ChildID) values ((select id from clsalesreps where Code = 'SFTCP'), (select id from clsalesreps where Code = 'SFTCA'))");
        App.menu("btnSalesRepsJR");
        // the child takes the parent's group credit flag
        pick("SFTCP");
        App.click("btncopyinfodown");
        assertEquals("0", App.scalar("select groupcredityn from clsalesreps where Code = 'SFTCA'"));
        // a rep without children still gets its client record
        pick("SFTCL");
        App.click("btncopyinfodown");
        String client = App.scalar("select id from clcustomers where IDNumber = 'SFTC3'");
        assertNotNull(client);
        assertEquals(client, App.scalar("select clienttableid from clsalesreps where Code = 'SFTCL'"));
    }

    @Test
    void statementExportsToExcel() throws Exception {
        App.exec("delete from clsalesreps where Description like 'SFT7%'");
        App.menu("btnSalesReps");
        // The rep is created through the form so that it gets its own GL account, whose old
        // transactions are then cleared.
        String code = addRep("SFT7 Stan", "SFT700000001");
        String gl = App.scalar("select GLAccount from clsalesreps where Code = ?", code);
        App.exec("delete from clsuppliertransactions where AccountCode = ?", gl);
        // the statement covers the user's date range: give it an end when it has none
        App.exec("update clusers set enddate = '2100-01-01' where id = ? and enddate is null", main._csuserid);
        // Three entries around the user's start date: a debit of 5 the day before, a debit of 10
        // on the day, and a credit of 4 the day after.
        String start = App.scalar("select date_format(startdate, '%Y-%m-%d') from clusers where id = ?", main._csuserid);
        App.exec("insert into clsuppliertransactions (AccountCode, SourceDocRef, TransDescription, FDate, DRAmount, CRAmount) values"
                + " (?, 'SFT7-0', 'before', date_sub(?, interval 1 day), 5, 0), (?, 'SFT7-1', 'first', ?, 10, 0), (?, 'SFT7-2', 'second', date_add(?, interval 1 day), 0, 4)",
                gl, start, gl, start, gl, start);
        App.menu("btnSalesReps");
        // The statement is written to the working folder; deleting it first means the workbook
        // read below is new. jxl addresses a cell by column, then row.
        java.io.File f = new java.io.File("Statement.xls");
        f.delete();
        App.click("btnexporttranses");
        jxl.Workbook wb = jxl.Workbook.getWorkbook(f);
        jxl.Sheet sh = wb.getSheet(0);
        // Row 1 holds the code, row 8 the opening balance of 5 from the earlier entry, and rows 9
        // and 10 the two later entries. Column 5 is the running balance: 5 + 10 − 4 = 11 on row
        // 10, read there as a number cell.
        assertEquals(code, sh.getCell(1, 1).getContents());
        assertEquals("Opening Balance", sh.getCell(1, 8).getContents());
        assertEquals("5", sh.getCell(5, 8).getContents());
        assertEquals("SFT7-1", sh.getCell(0, 9).getContents());
        assertEquals("SFT7-2", sh.getCell(0, 10).getContents());
        assertEquals(11.0, ((jxl.NumberCell) sh.getCell(5, 10)).getValue());
        wb.close();
    }

    /** Releases a key on a view and returns without waiting (the handler may open a dialog). */
    private static CompletableFuture<Void> laterRelease(String id, javafx.scene.input.KeyCode k) throws Exception {
        // Only KEY_RELEASED is fired, unlike in laterKey. The future completes once the handler
        // returns, including any dialog it waited on.
        javafx.scene.Node n = App.view(id);
        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            javafx.event.Event.fireEvent(n, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, "", "", k, false, false, false, false));
            done.complete(null);
        });
        return done;
    }

    @Test
    void reportingStructureAddAndRemove() throws Exception {
        App.exec("delete from clsalesrepsstructure where ParentID in (select id from clsalesreps where Code like 'SFT8%')");
        App.exec("delete from clsalesreps where Code like 'SFT8%'");
        // Manager and agents are inserted without a type. Each Insert release on the structure
        // table opens the Sales People lookup, and one agent is picked per press.
        App.exec("insert into clsalesreps (Code, Description) values ('SFT8M', 'SFT8 Manager'), ('SFT8A', 'SFT8 Agent A'), ('SFT8B', 'SFT8 Agent B')");
        App.menu("btnSalesReps");
        pick("SFT8M");
        for (String c : new String[] {"SFT8 Agent A", "SFT8 Agent B"}) {
            CompletableFuture<Void> k = laterRelease("clsalesrepsstructure", javafx.scene.input.KeyCode.INSERT);
            choose("Sales People", 1, c);
            k.get(30, TimeUnit.SECONDS);
        }
        String m = App.scalar("select id from clsalesreps where Code = 'SFT8M'");
        // Two links must be stored under the manager's id and shown in the table.
        assertEquals("2", App.scalar("select count(*) from clsalesrepsstructure where ParentID = ?", m));
        assertEquals(2, App.rows("clsalesrepsstructure").size());
        // A cell in column 1 of the first link is selected before Delete, so the handler has a row
        // to remove; one link must remain in the database and on screen.
        javafx.scene.control.TableView<Object> t = App.view("clsalesrepsstructure");
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(0, t.getColumns().get(1));
            return null;
        });
        laterRelease("clsalesrepsstructure", javafx.scene.input.KeyCode.DELETE).get(30, TimeUnit.SECONDS);
        assertEquals("1", App.scalar("select count(*) from clsalesrepsstructure where ParentID = ?", m));
        assertEquals(1, App.rows("clsalesrepsstructure").size());
    }

    @Test
    void selfAuditsForRegisteredChildren() throws Exception {
        // Deletes run in reference order: audits, structure links and reps, then template items
        // before their template.
        App.exec("delete from clsalesrepsaudits where repsid in (select id from clsalesreps where Code like 'SFT9%')");
        App.exec("delete from clsalesrepsstructure where ParentID in (select id from clsalesreps where Code like 'SFT9%')");
        App.exec("delete from clsalesreps where Code like 'SFT9%'");
        App.exec("delete from clfintemplatesitems where tempid in (select id from clfintemplates where Code = 'SFT9T')");
        App.exec("delete from clfintemplates where Code = 'SFT9T'");
        App.exec("insert into clfintemplates (Code, Description) values ('SFT9T', 'SFT9 template')");
        String tpl = App.scalar("select id from clfintemplates where Code = 'SFT9T'");
        // The template holds a Yes/No question and a compulsory document. Each created audit must
        // copy the first into its items and the second into its documents.
        App.exec("insert into clfintemplatesitems (tempid, Category, SortNumber, ItemDescription, ItemType) values (?, 'A', '1', 'Fit and proper?', 'Yes/No Item'), (?, 'A', '2', 'ID copy', 'Compulsory Evidence Document')", tpl, tpl);
        // A and B are Registered and C is No. Creating self audits on the parent must give A and B
        // an Open audit each and C none.
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFT9P', 'SFT9 JR', 'Juristic Rep', 'Yes'),"
                + " ('SFT9A', 'SFT9 A', 'Standard', 'Registered'), ('SFT9B', 'SFT9 B', 'Standard', 'Registered'), ('SFT9C', 'SFT9 C', 'Standard', 'No')");
        for (String c : new String[] {"SFT9A", "SFT9B", "SFT9C"})
            App.exec("insert into clsalesrepsstructure (ParentID, ChildID, ChildName) values ((select id from clsalesreps where Code = 'SFT9P'), (select id from clsalesreps where Code = ?), ?)", c, c);
        App.menu("btnSalesRepsJR");
        pick("SFT9P");
        CompletableFuture<Void> create = later("btncreateselfaudit");
        choose("Templates", 1, "SFT9T");
        create.get(30, TimeUnit.SECONDS);
        for (String c : new String[] {"SFT9A", "SFT9B"}) {
            String audit = App.scalar("select a.id from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = ? and a.currentStatus = 'Open'", c);
            assertNotNull(audit, c);
            assertEquals("Fit and proper?", App.scalar("select ItemDescription from clsalerepaudititems where auditid = ?", audit));
            assertEquals("ID copy", App.scalar("select DocumentDescription from clsalesrepauditsdocs where auditid = ? and TypeOfDoc = 'Compulsory Evidence Document'", audit));
        }
        assertNull(App.scalar("select a.id from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = 'SFT9C'"));
    }

    @Test
    void auditCertificateTemplateChosenAndViewed() throws Exception {
        App.exec("delete from clauditgroups where Code = 'SFAX'");
        App.exec("delete from cldocuments where Description like 'SFAX%'");
        // The Java literal holds one escaped backslash, so the stored text begins with a single
        // backslash before rtf1.
        App.exec("insert into cldocuments (Description, DocData) values ('SFAX certificate', ?)", "{\\rtf1 SFAX cert}");
        App.exec("insert into clauditgroups (Code, Description, MonthCount) values ('SFAX', 'SFAX group', '6')");
        menuItem("frmAuditNew");
        pickRow("tblmain", 1, "SFAX");
        // Releasing back-quote on the CertificateTemplate field opens the Audit Certificate
        // lookup.
        CompletableFuture<Void> key = laterRelease("CertificateTemplate", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Audit Certificate", 1, "SFAX certificate");
        key.get(30, TimeUnit.SECONDS);
        // Saving must report exactly "Audit information updated" and store the document's id in
        // the group.
        assertEquals("Audit information updated", clickMessage("btnsaveauditgroup", "Information"));
        String doc = App.scalar("select id from cldocuments where Description = 'SFAX certificate'");
        assertEquals(doc, App.scalar("select CertificateTemplate from clauditgroups where Code = 'SFAX'"));
        // Viewing must write the stored DocData to JRCertificateTemplate.rtf in the working
        // folder, with the same text.
        java.io.File f = new java.io.File("JRCertificateTemplate.rtf");
        f.delete();
        App.click("btnviewcertificate");
        assertEquals("{\\rtf1 SFAX cert}", new String(java.nio.file.Files.readAllBytes(f.toPath())));
    }

    @Test
    void repNotesAddedAndWrittenOnce() throws Exception {
        App.exec("delete from clsalesrepsnotes where accountid in (select id from clsalesreps where Code = 'SFTN')");
        App.exec("delete from clsalesreps where Code = 'SFTN'");
        App.exec("insert into clsalesreps (Code, Description) values ('SFTN', 'SFTN Nora')");
        String rep = App.scalar("select id from clsalesreps where Code = 'SFTN'");
        App.menu("btnSalesReps");
        pick("SFTN");
        // Two Insert releases must add two note rows, stored and listed.
        for (int i = 0; i < 2; i++)
            laterRelease("tblNotes", javafx.scene.input.KeyCode.INSERT).get(30, TimeUnit.SECONDS);
        assertEquals("2", App.scalar("select count(*) from clsalesrepsnotes where accountid = ?", rep));
        assertEquals(2, App.rows("tblNotes").size());
        // the first note is made the newest, so it stays on top when the edit reads the notes back by date
        App.exec("update clsalesrepsnotes set f_Date = f_Date + interval 1 minute where accountid = ? order by id limit 1", rep);
        javafx.scene.control.TableView<Object> t = App.view("tblNotes");
        // Each step selects column 1 of row 0 and releases back-quote. The Input dialog's header
        // shows which mode the handler took (the first step expects Modify Description and the
        // second View Comment), and step[1] is the text put in its area.
        for (String[] step : new String[][] {{"Modify Description", "Called the rep"}, {"View Comment", "Changed later"}}) {
            App.fx(() -> {
                t.getSelectionModel().clearAndSelect(0, t.getColumns().get(1));
                return null;
            });
            CompletableFuture<Void> k = laterRelease("tblNotes", javafx.scene.input.KeyCode.BACK_QUOTE);
            javafx.scene.Node area = App.waitView("Input", "txtinput");
            javafx.scene.control.Label header = (javafx.scene.control.Label) App.waitView("Input", "lblmessage");
            assertEquals(step[0], App.fx(header::getText));
            App.fx(() -> {
                ((javafx.scene.control.TextArea) area).setText(step[1]);
                return null;
            });
            App.answer("Input", "btnok");
            k.get(30, TimeUnit.SECONDS);
        }
        // a note with text is only shown again, not written
        assertEquals("1", App.scalar("select count(*) from clsalesrepsnotes where accountid = ? and Note = 'Called the rep'", rep));
    }

    @Test
    void aNoteReadBackEmptyIsWritten() throws Exception {
        App.exec("delete from clsalesrepsnotes where accountid in (select id from clsalesreps where Code like 'SFTE%')");
        App.exec("delete from clsalesreps where Code like 'SFTE%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFTE', 'SFTE Eve', 'Standard', 'Yes'), ('SFTEJ', 'SFTE Jr', 'Juristic Rep', 'Yes')");
        // Runs once for the standard form and once for the juristic form. A new note is added, the
        // rep is picked again, and column 1 of the first note is edited, and the typed text must
        // be stored as the note.
        for (String[] f : new String[][] {{"btnSalesReps", "SFTE"}, {"btnSalesRepsJR", "SFTEJ"}}) {
            App.menu(f[0]);
            pick(f[1]);
            laterRelease("tblNotes", javafx.scene.input.KeyCode.INSERT).get(30, TimeUnit.SECONDS);
            // opened again, the rep's notes are read back from the database
            pick(f[1]);
            cell("tblNotes", 0, 1);
            CompletableFuture<Void> k = laterRelease("tblNotes", javafx.scene.input.KeyCode.BACK_QUOTE);
            App.input("Input", f[1] + " called");
            k.get(30, TimeUnit.SECONDS);
            assertEquals(f[1] + " called", App.scalar("select Note from clsalesrepsnotes where accountid = (select id from clsalesreps where Code = ?)", f[1]));
        }
    }

    /** In the quick pick list of that prompt, picks the item, or presses Escape where item is null. */
    private static void quickPick(String prompt, String item) throws Exception {
        // Polls the showing windows every 100 ms for up to 30 seconds, for one whose mainlabel
        // reads the prompt, and takes that window's lstlist. A null item sends an Escape release
        // to the list. Otherwise the item whose text equals item is selected, and item itself is
        // passed when none matches.
        long end = System.currentTimeMillis() + 30000;
        javafx.scene.control.ListView<Object> list = null;
        while (list == null && System.currentTimeMillis() < end) {
            list = App.fx(() -> {
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w.isShowing() && w.getScene() != null) {
                        javafx.scene.Node l = App.find(w.getScene().getRoot(), "mainlabel");
                        if (l instanceof javafx.scene.control.Label && prompt.equals(((javafx.scene.control.Label) l).getText()))
                            return (javafx.scene.control.ListView<Object>) App.find(w.getScene().getRoot(), "lstlist");
                    }
                return null;
            });
            Thread.sleep(100);
        }
        assertNotNull(list, "no pick list " + prompt);
        javafx.scene.control.ListView<Object> l = list;
        App.fx(() -> {
            if (item == null)
                javafx.event.Event.fireEvent(l, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, "", "", javafx.scene.input.KeyCode.ESCAPE, false, false, false, false));
            else
                l.getSelectionModel().select(l.getItems().stream().filter(o -> item.equals(String.valueOf(o))).findFirst().orElse(item));
            return null;
        });
    }

    @Test
    void checklistAnsweredYesOrNo() throws Exception {
        // The checklist rows go before their reps, and the sub-items before their list, since each
        // is found through the other.
        App.exec("delete from clsalesrepschecklists where salesrepid in (select id from clsalesreps where Description like 'SFTK%')");
        App.exec("delete from clsalesreps where Description like 'SFTK%'");
        App.exec("delete from clchecklistssubitems where listid in (select id from clchecklists where Description = 'SFTK list')");
        App.exec("delete from clchecklists where Description = 'SFTK list'");
        App.exec("insert into clchecklists (Description, TypeOfChecklistanswers) values ('SFTK list', 'Yes/No')");
        String list = App.scalar("select id from clchecklists where Description = 'SFTK list'");
        App.exec("insert into clchecklistssubitems (listid, ItemsDescription) values (?, 'Has a licence?'), (?, 'Trained?')", list, list);
        // The two shared checklist ids in tblversion are read first so the finally block can put
        // them back.
        String rep = App.scalar("select repchecklist from tblversion"), jur = App.scalar("select juristicrepchecklist from tblversion");
        App.exec("update tblversion set repchecklist = ?, juristicrepchecklist = ?", list, list);
        try {
            // the standard form and the juristic form: a new rep gets the list, its answer is picked with the back-quote key
            for (String form : new String[] {"btnSalesReps", "btnSalesRepsJR"}) {
                String name = "SFTK " + form;
                App.menu(form);
                App.click("btnadd");
                App.type("description", name);
                // The ID number is SFTK plus the menu id's length: SFTK12 for btnSalesReps and
                // SFTK14 for btnSalesRepsJR, which keeps the two reps apart.
                App.type("idnumber", "SFTK" + form.length());
                App.click("btnsave");
                String id = App.scalar("select id from clsalesreps where Description = ?", name);
                // After the save, the checklist table must hold the list's two items.
                assertEquals(2, App.rows("tblsalerepschecklists").size(), form);
                javafx.scene.control.TableView<Object> t = App.view("tblsalerepschecklists");
                for (int row = 0; row < 2; row++) {
                    int r = row;
                    App.fx(() -> {
                        // Column 2 is the answer cell. Its items are Label objects, read at the
                        // end.
                        t.getSelectionModel().clearAndSelect(r, t.getColumns().get(2));
                        return null;
                    });
                    CompletableFuture<Void> k = laterRelease("tblsalerepschecklists", javafx.scene.input.KeyCode.BACK_QUOTE);
                    // the second is left with Escape: nothing is written
                    quickPick("Choose Yes or No", row == 0 ? "Yes" : null);
                    k.get(30, TimeUnit.SECONDS);
                }
                // The first answer is stored as Yes and the second, left with Escape, stays null.
                assertEquals("Yes", App.scalar("select Responce from clsalesrepschecklists where salesrepid = ? and ItemsDescription = 'Has a licence?'", id), form);
                assertNull(App.scalar("select Responce from clsalesrepschecklists where salesrepid = ? and ItemsDescription = 'Trained?'", id), form);
                // The first row's label must show Yes without the rep being reloaded.
                assertEquals("Yes", App.fx(() -> ((javafx.scene.control.Label) ((Object[]) t.getItems().get(0))[2]).getText()));
            }
        } finally {
            App.exec("update tblversion set repchecklist = ?, juristicrepchecklist = ?", rep, jur);
        }
    }

    @Test
    void checklistAnswerOfferedByTheRepsOwnList() throws Exception {
        App.exec("delete from clsalesrepschecklists where salesrepid in (select id from clsalesreps where Description like 'SFTG%')");
        App.exec("delete from clsalesreps where Description like 'SFTG%'");
        App.exec("delete from clchecklistssubitems where listid in (select id from clchecklists where Description like 'SFTG %')");
        App.exec("delete from clchecklists where Description like 'SFTG %'");
        // Two lists: a yes/no one and a graded one. The graded item's MinResponce 1 and
        // MaxResponce 5 give the prompt "On a scale of 1 to 5".
        App.exec("insert into clchecklists (Description, TypeOfChecklistanswers) values ('SFTG yes no', 'Yes/No'), ('SFTG graded', 'Graded')");
        String yn = App.scalar("select id from clchecklists where Description = 'SFTG yes no'"), graded = App.scalar("select id from clchecklists where Description = 'SFTG graded'");
        App.exec("insert into clchecklistssubitems (listid, ItemsDescription) values (?, 'SFTG trained?')", yn);
        App.exec("insert into clchecklistssubitems (listid, ItemsDescription, MinResponce, MaxResponce) values (?, 'SFTG skill', '1', '5')", graded);
        String rep = App.scalar("select repchecklist from tblversion"), jur = App.scalar("select juristicrepchecklist from tblversion");
        // repchecklist points to the yes/no list and juristicrepchecklist to the graded one, so
        // the rep's type decides which list, and so which prompt, each new rep gets.
        App.exec("update tblversion set repchecklist = ?, juristicrepchecklist = ?", yn, graded);
        try {
            // a standard rep answers its yes/no list, a juristic rep its graded list on the scale of its item, on either form
            String[][] reps = {{"btnSalesReps", "SFTG Standard", "Standard", "Choose Yes or No", "Yes"},
                    {"btnSalesReps", "SFTG Juristic", "Juristic Rep", "On a scale of 1 to 5", "4"}, {"btnSalesRepsJR", "SFTG JR", "Juristic Rep", "On a scale of 1 to 5", "3"},
                    {"btnSalesRepsJR", "SFTG JR Standard", "Standard", "Choose Yes or No", "No"}};
            for (String[] r : reps) {
                App.menu(r[0]);
                App.click("btnadd");
                App.type("description", r[1]);
                // The ID number is the description with its spaces removed, such as SFTGStandard.
                App.type("idnumber", r[1].replace(" ", ""));
                App.type("typeofrep", r[2]);
                App.click("btnsave");
                cell("tblsalerepschecklists", 0, 2);
                CompletableFuture<Void> k = laterRelease("tblsalerepschecklists", javafx.scene.input.KeyCode.BACK_QUOTE);
                quickPick(r[3], r[4]);
                k.get(30, TimeUnit.SECONDS);
                assertEquals(r[4], App.scalar("select c.Responce from clsalesrepschecklists c join clsalesreps r on r.id = c.salesrepid where r.Description = ?", r[1]), r[1]);
            }
        } finally {
            App.exec("update tblversion set repchecklist = ?, juristicrepchecklist = ?", rep, jur);
        }
    }

    @Test
    void juristicRepChangeSavedIsAudited() throws Exception {
        // Change rows are cleared before the rep, as they are found through its id.
        App.exec("delete from clsalesrepschanges where repid in (select id from clsalesreps where Code = 'SFTU')");
        App.exec("delete from clsalesreps where Code = 'SFTU'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFTU', 'SFTU Old', 'Juristic Rep', 'Yes')");
        String rep = App.scalar("select id from clsalesreps where Code = 'SFTU'");
        App.menu("btnSalesRepsJR");
        pick("SFTU");
        App.type("description", "SFTU New");
        App.click("btnsave");
        assertEquals("SFTU New", App.scalar("select Description from clsalesreps where id = ?", rep));
        // group_concat would show two pairs if the save had logged the change twice.
        assertEquals("SFTU Old>SFTU New", App.scalar("select group_concat(concat(OldValue, '>', NewValue)) from clsalesrepschanges where repid = ? and changesMadeTo = 'description'", rep));
    }

    /** Selects a cell of a table, as the user clicks it. */
    private static void cell(String table, int row, int col) throws Exception {
        // Passing a column to clearAndSelect selects that single cell. The tests do this before
        // the key releases whose handlers act on the chosen column.
        javafx.scene.control.TableView<Object> t = App.view(table);
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(row, t.getColumns().get(col));
            return null;
        });
    }

    @Test
    void juristicRepSubTables() throws Exception {
        // The seven sub-tables are cleared by the rep's id before the rep itself is deleted.
        String[] subs = {"clsalesrepsadminprofile", "clsalesrepsallowedschedules", "clsalesrepspolicycategories", "clsalesrepspolicyproducts", "clsalesrepsregisterdcategories", "clsalesrepscodeprefixes", "clsalesrepspermissions"};
        for (String s : subs)
            App.exec("delete from " + s + " where salesrepid in (select id from clsalesreps where Code = 'SFTS')");
        App.exec("delete from clsalesreps where Code = 'SFTS'");
        // Lookup rows that the Insert dialogs will offer, each first removed by its code or
        // description.
        App.exec("delete from clfuneralpolicyadminprofiles where Code = 'SFTS AP'");
        App.exec("delete from clpaymentschedules where Description = 'SFTS weekly'");
        App.exec("delete from cltypesofpolicies where Code = 'SFTS TP'");
        App.exec("delete from clpolicytypes where Code = 'SFTS PT'");
        App.exec("delete from clsalescategories where Code = 'SFTS CAT'");
        App.exec("insert into clfuneralpolicyadminprofiles (Code) values ('SFTS AP')");
        App.exec("insert into clpaymentschedules (Description) values ('SFTS weekly')");
        App.exec("insert into cltypesofpolicies (Code) values ('SFTS TP')");
        App.exec("insert into clpolicytypes (Code, Description, PolicyCategorytype) values ('SFTS PT', 'SFTS product', 'Credit Life')");
        App.exec("insert into clsalescategories (Code, Description) values ('SFTS CAT', 'SFTS category')");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFTS', 'SFTS Rep', 'Juristic Rep', 'Yes')");
        String rep = App.scalar("select id from clsalesreps where Code = 'SFTS'");
        // A permission answered No, which the back-quote pick below changes to Yes.
        App.exec("insert into clsalesrepspermissions (salesrepid, SecurityQuestion, SecurityAnswer) values (?, 'SFTS may sell?', 'No')", rep);
        App.menu("btnSalesRepsJR");
        pick("SFTS");
        // Insert adds the row picked in each lookup
        String[][] adds = {{subs[0], "Profile Types", "SFTS AP"}, {subs[1], "Categories", "SFTS weekly"}, {subs[2], "Policy Types", "SFTS TP"},
                {subs[3], "Profile Types", "SFTS PT"}, {subs[4], "Categories", "SFTS CAT"}};
        // One lookup title serves two tables: Profile Types for admin profiles and policy
        // products, and Categories for schedules and registered categories. After each pick, the
        // table must hold exactly one row, in the database and on screen.
        for (String[] a : adds) {
            CompletableFuture<Void> k = laterRelease(a[0], javafx.scene.input.KeyCode.INSERT);
            choose(a[1], 1, a[2]);
            k.get(30, TimeUnit.SECONDS);
            assertEquals("1", App.scalar("select count(*) from " + a[0] + " where salesrepid = ?", rep), a[0]);
            assertEquals(1, App.rows(a[0]).size(), a[0]);
        }
        // two prefixes, and an empty one that is not written
        for (String p : new String[] {"SFA", "SFB", ""}) {
            CompletableFuture<Void> k = laterRelease(subs[5], javafx.scene.input.KeyCode.INSERT);
            App.input("Prefix", p);
            k.get(30, TimeUnit.SECONDS);
        }
        assertEquals("2", App.scalar("select count(*) from clsalesrepscodeprefixes where salesrepid = ?", rep));
        // Column 0 of row 0 is SFA, the first prefix, so Delete leaves SFB.
        cell(subs[5], 0, 0);
        laterRelease(subs[5], javafx.scene.input.KeyCode.DELETE).get(30, TimeUnit.SECONDS);
        assertEquals("SFB", App.scalar("select group_concat(CodePrefix) from clsalesrepscodeprefixes where salesrepid = ?", rep));
        assertEquals(1, App.rows(subs[5]).size());
        // the permission's answer is picked from Yes or No
        cell(subs[6], 0, 1);
        CompletableFuture<Void> k = laterRelease(subs[6], javafx.scene.input.KeyCode.BACK_QUOTE);
        quickPick("SFTS may sell?", "Yes");
        k.get(30, TimeUnit.SECONDS);
        assertEquals("Yes", App.scalar("select SecurityAnswer from clsalesrepspermissions where salesrepid = ?", rep));
        // a product's rate in percent also sets the rate per thousand
        cell(subs[3], 0, 6);
        k = laterRelease(subs[3], javafx.scene.input.KeyCode.BACK_QUOTE);
        App.input("Input", "1.5");
        k.get(30, TimeUnit.SECONDS);
        assertEquals("1.5 15", App.scalar("select concat(ratepercent + 0, ' ', rateperonethousand + 0) from clsalesrepspolicyproducts where salesrepid = ?", rep));
    }

    @Test
    void sovOptionsCopiedFromAProfile() throws Exception {
        App.exec("delete from clsalesrepspolicyproducts where salesrepid in (select id from clsalesreps where Code = 'SFTV')");
        App.exec("delete from clsalesreps where Code = 'SFTV'");
        App.exec("delete from clpolicytypes where Code = 'SFTV PT'");
        App.exec("delete from clsovpoliciesprofiles where Description = 'SFTV base'");
        // The profile carries the retail rate 7.5 and the target rate 11, which are to be copied
        // onto the product row.
        App.exec("insert into clsovpoliciesprofiles (Description, RetailRateperR1000cover, TargetRateofReturnonCapitalM1) values ('SFTV base', 7.5, '11')");
        App.exec("insert into clpolicytypes (Code, Description, PolicyCategorytype) values ('SFTV PT', 'SFTV sovereign', 'Sovereign Life')");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFTV', 'SFTV Rep', 'Juristic Rep', 'Yes')");
        String rep = App.scalar("select id from clsalesreps where Code = 'SFTV'");
        App.exec("insert into clsalesrepspolicyproducts (salesrepid, policyproductid) values (?, (select id from clpolicytypes where Code = 'SFTV PT'))", rep);
        App.menu("btnSalesRepsJR");
        pick("SFTV");
        java.util.List<?> rows = App.rows("clsalesrepspolicyproducts");
        assertEquals(1, rows.size());
        // Column 4 of the product row holds a Button whose handler opens the profile dialog.
        javafx.scene.control.Button sov = (javafx.scene.control.Button) ((Object[]) rows.get(0))[4];
        String title = "Sov Product Profile";
        // Cancel runs first, then Save. After Cancel the row must still read zero for the three
        // numbers, with ifnull turning the null target rate into 0.
        for (String close : new String[] {"btncancel", "btnsave"}) {
            CompletableFuture<Void> done = new CompletableFuture<>();
            // Fired later so this thread can work the dialog; the future ends once the dialog
            // closes.
            Platform.runLater(() -> {
                sov.fire();
                done.complete(null);
            });
            // the profile picked fills the fields, and the user changes one more
            javafx.scene.Node t = App.waitView(title, "tblmain");
            App.fx(() -> {
                javafx.scene.control.TableView<?> tv = (javafx.scene.control.TableView<?>) t;
                for (int i = 0; i < tv.getItems().size(); i++)
                    if ("SFTV base".equals(String.valueOf(((Object[]) tv.getItems().get(i))[1])))
                        tv.getSelectionModel().clearAndSelect(i);
                javafx.event.Event.fireEvent(tv, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                        javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
                return null;
            });
            javafx.scene.control.TextField f = (javafx.scene.control.TextField) App.waitView(title, "maxbasecoverforsoveigninsurancecover");
            javafx.scene.control.ComboBox<Object> rate = (javafx.scene.control.ComboBox<Object>) App.waitView(title, "rateodreturnorcost");
            App.fx(() -> {
                f.setText("50000");
                rate.setValue("TargetCost");
                return null;
            });
            App.answer(title, close);
            done.get(30, TimeUnit.SECONDS);
            // Cancel writes nothing
            if (close.equals("btncancel"))
                assertEquals("0 0 0", App.scalar("select concat(RetailRateperR1000cover + 0, ' ', MaxBaseCoverforSoveignInsuranceCover + 0, ' ', ifnull(TargetRateofReturnonCapitalM1, 0)) from clsalesrepspolicyproducts where salesrepid = ?", rep));
        }
        // After Save, the two copied values, the typed cover of 50000 and the chosen combo value
        // are stored together.
        assertEquals("7.5 50000 11 TargetCost", App.scalar("select concat(RetailRateperR1000cover + 0, ' ', MaxBaseCoverforSoveignInsuranceCover + 0, ' ', TargetRateofReturnonCapitalM1, ' ', RateodReturnOrCost) from clsalesrepspolicyproducts where salesrepid = ?", rep));
    }

    @Test
    void complianceDocumentsUploadedAndViewed() throws Exception {
        App.exec("delete from clsalesreps where Code = 'SFTD'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFTD', 'SFTD Rep', 'Juristic Rep', 'Yes')");
        String rep = App.scalar("select id from clsalesreps where Code = 'SFTD'");
        // Two small files with PDF-style headers are written to a fresh temp folder, to be passed
        // to the file chooser.
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("sftd");
        java.nio.file.Path id = java.nio.file.Files.writeString(dir.resolve("sftdid.pdf"), "%PDF-1.4 SFTD id");
        java.nio.file.Path address = java.nio.file.Files.writeString(dir.resolve("sftdaddress.pdf"), "%PDF-1.4 SFTD address");
        App.menu("btnSalesRepsJR");
        pick("SFTD");
        // The chooser path is set before the upload button is clicked, and the stored bytes are
        // read back as text.
        App.pickFile(id.toString());
        App.click("repiddocument");
        assertEquals("%PDF-1.4 SFTD id", App.scalar("select cast(RepIDDocument as char) from clsalesreps where id = ?", rep));
        // viewing writes the stored document out to be opened
        App.click("repiddocumentv");
        // The viewed copy is looked for in the JVM temp folder by its ending: RepIDDocument, the
        // rep id and .pdf.
        java.io.File[] shown = new java.io.File(System.getProperty("java.io.tmpdir")).listFiles((d, n) -> n.endsWith("RepIDDocument" + rep + ".pdf"));
        assertTrue(shown.length > 0);
        assertEquals("%PDF-1.4 SFTD id", java.nio.file.Files.readString(shown[0].toPath()));
        // viewing a document not yet uploaded asks for it instead
        App.pickFile(address.toString());
        App.click("proofofadressv");
        assertEquals("%PDF-1.4 SFTD address", App.scalar("select cast(Proofofadress as char) from clsalesreps where id = ?", rep));
    }

    /** Waits until a query gives that value. */
    private static void waitScalar(String expected, String sql, Object... args) throws Exception {
        // Polls every 200 ms for up to 30 seconds. v keeps the last value read, so the assertion
        // message shows it. expected must not be null, because equals is called on it.
        long end = System.currentTimeMillis() + 30000;
        String v = null;
        while (System.currentTimeMillis() < end && !expected.equals(v = App.scalar(sql, args)))
            Thread.sleep(200);
        assertEquals(expected, v, sql);
    }

    @Test
    void avsChecksTheRepsBankAccount() throws Exception {
        App.exec("delete from clrepsavschecks where repID in (select id from clsalesreps where Code like 'SFTA%')");
        App.exec("delete from clsalesreps where Code like 'SFTA%'");
        App.exec("delete from clbanks where code = 'SFTA Bank'");
        // One bank row with its own codes. The three reps below use it and differ in account
        // number and ID length.
        App.exec("insert into clbanks (code, nupayavsCode) values ('SFTA Bank', '632005')");
        // a good account, one with no account number, and one whose ID number is not 13 long
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive, IDNumber, FirstName, Surname, Bank, Branch, AccountNumber) values"
                + " ('SFTA1', 'SFTA Good', 'Juristic Rep', 'Yes', '8001015009087', 'Ann', 'Avs', 'SFTA Bank', '250655', '62001234567'),"
                + " ('SFTA2', 'SFTA NoAcc', 'Juristic Rep', 'Yes', '8001015009088', 'Ben', 'Avs', 'SFTA Bank', '250655', ''),"
                + " ('SFTA3', 'SFTA ShortId', 'Juristic Rep', 'Yes', '80010150', 'Cy', 'Avs', 'SFTA Bank', '250655', '62001234568')");
        App.menu("btnSalesRepsJR");
        // The full details must give Y on all four flags and the empty account N on all four. The
        // result row is written later, so the row and the form's table are both waited for.
        for (String[] c : new String[][] {{"SFTA1", "Y Y Y Y"}, {"SFTA2", "N N N N"}}) {
            pick(c[0]);
            App.click("btnrunavscheck");
            String rep = App.scalar("select id from clsalesreps where Code = ?", c[0]);
            waitScalar(c[1], "select concat_ws(' ', AccountFound, AccountOpen, idMatches, AcceptsDebits) from clrepsavschecks where repID = ?", rep);
            long end = System.currentTimeMillis() + 10000;
            while (App.rows("clrepsavschecks").isEmpty() && System.currentTimeMillis() < end)
                Thread.sleep(100);
            assertEquals("admin", String.valueOf(((Object[]) App.rows("clrepsavschecks").get(0))[1]));
        }
        // The short ID number must produce no check row. The one-second pause gives a late write
        // time to appear before the count.
        pick("SFTA3");
        App.click("btnrunavscheck");
        Thread.sleep(1000);
        assertEquals("0", App.scalar("select count(*) from clrepsavschecks where repID = (select id from clsalesreps where Code = 'SFTA3')"));
    }

    /** The newest file of that folder with that ending made after the time given, or null. */
    private static java.io.File newest(String dir, String ending, long after) {
        // Keeps the file with the latest modification time at or after the given moment. listFiles
        // returns null for a folder that does not exist, and that is treated as empty.
        java.io.File best = null;
        java.io.File[] fs = new java.io.File(dir).listFiles((d, n) -> n.endsWith(ending));
        for (java.io.File f : fs == null ? new java.io.File[0] : fs)
            if (f.lastModified() >= after && (best == null || f.lastModified() > best.lastModified()))
                best = f;
        return best;
    }

    @Test
    void juristicStatementAuditAndSourceDocument() throws Exception {
        // The rep's GL account is a supplier row of its own code, carrying the two CD entries.
        repWithTwoDocuments("SFTJ", "insert into clsalesreps (Code, Description, TypeOfRep, agentactive, GLAccount) values ('SFTJ', 'SFTJ Rep', 'Juristic Rep', 'Yes', ?)");
        App.menu("btnSalesRepsJR");
        pick("SFTJ");
        // the statement: opening balance, then one line a source document
        java.io.File st = new java.io.File("Statement.xls");
        st.delete();
        App.click("btnexporttranses");
        jxl.Workbook wb = jxl.Workbook.getWorkbook(st);
        // Column 0 of the first sheet is joined with commas, so the two references must be
        // adjacent.
        String sheet = java.util.Arrays.stream(wb.getSheet(0).getColumn(0)).map(jxl.Cell::getContents).collect(java.util.stream.Collectors.joining(","));
        wb.close();
        assertTrue(sheet.contains("CDSFTJ1,CDSFTJ2"), sheet);
        auditAndSourceDocument("CDSFTJ1", "SFTJ first", "SFTJ second");
    }

    @Test
    void juristicDocumentsAndNotes() throws Exception {
        App.exec("delete from clsalesrepsfiles where mainid in (select id from clsalesreps where Code = 'SFTF')");
        App.exec("delete from clsalesrepsnotes where accountid in (select id from clsalesreps where Code = 'SFTF')");
        App.exec("delete from clsalesreps where Code = 'SFTF'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFTF', 'SFTF Rep', 'Juristic Rep', 'Yes')");
        String rep = App.scalar("select id from clsalesreps where Code = 'SFTF'");
        // A text file is written to a temp folder for the upload to store.
        java.nio.file.Path file = java.nio.file.Files.writeString(java.nio.file.Files.createTempDirectory("sftf").resolve("sftfcontract.txt"), "SFTF signed");
        App.menu("btnSalesRepsJR");
        pick("SFTF");
        for (int i = 0; i < 2; i++)
            laterRelease("tbldocs", javafx.scene.input.KeyCode.INSERT).get(30, TimeUnit.SECONDS);
        // Two document rows must be stored and listed. Column 5 of the first row holds its id.
        assertEquals("2", App.scalar("select count(*) from clsalesrepsfiles where mainid = ?", rep));
        assertEquals(2, App.rows("tbldocs").size());
        String doc = String.valueOf(((Object[]) App.rows("tbldocs").get(0))[5]);
        // a description, then the file itself
        cell("tbldocs", 0, 1);
        CompletableFuture<Void> k = laterRelease("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE);
        App.input("Input", "SFTF contract");
        k.get(30, TimeUnit.SECONDS);
        cell("tbldocs", 0, 3);
        App.pickFile(file.toString());
        laterRelease("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE).get(30, TimeUnit.SECONDS);
        // The stored row is waited for until its description, file name and contents all read as
        // expected.
        waitScalar("SFTF contract sftfcontract.txt SFTF signed", "select concat_ws(' ', Description, ThefileName, cast(TheFile as char)) from clsalesrepsfiles where id = ?", doc);
        // View writes the stored file out to be opened
        java.io.File out = new java.io.File("sftfcontract.txt");
        out.delete();
        cell("tbldocs", 0, 4);
        laterRelease("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE).get(30, TimeUnit.SECONDS);
        assertEquals("SFTF signed", java.nio.file.Files.readString(out.toPath()));
        out.delete();
        // a note, written once
        laterRelease("tblNotes", javafx.scene.input.KeyCode.INSERT).get(30, TimeUnit.SECONDS);
        cell("tblNotes", 0, 1);
        k = laterRelease("tblNotes", javafx.scene.input.KeyCode.BACK_QUOTE);
        javafx.scene.Node area = App.waitView("Input", "txtinput");
        App.fx(() -> {
            ((javafx.scene.control.TextArea) area).setText("SFTF called");
            return null;
        });
        App.answer("Input", "btnok");
        k.get(30, TimeUnit.SECONDS);
        assertEquals("SFTF called", App.scalar("select group_concat(Note) from clsalesrepsnotes where accountid = ?", rep));
    }

    @Test
    void auditLogShowsAnAgentsAuditAndItsDocuments() throws Exception {
        // Documents and items are deleted before their audits, audits before the rep, and log rows
        // before the group, each found through the other.
        App.exec("delete from clsalesrepauditsdocs where auditid in (select a.id from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = 'SFL')");
        App.exec("delete from clsalerepaudititems where auditid in (select a.id from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = 'SFL')");
        App.exec("delete from clsalesrepsaudits where repsid in (select id from clsalesreps where Code = 'SFL')");
        App.exec("delete from clauditslog where AuditGroupID in (select id from clauditgroups where Code = 'SFL')");
        App.exec("delete from clauditgroups where Code = 'SFL'");
        App.exec("delete from clsalesreps where Code = 'SFL'");
        App.exec("insert into clauditgroups (Code, Description, MonthCount) values ('SFL', 'SFL group', '6')");
        App.exec("insert into clauditslog (AuditGroupID, DateAuditStarted) values ((select id from clauditgroups where Code = 'SFL'), '2026-01-05')");
        String log = App.scalar("select id from clauditslog where AuditGroupID = (select id from clauditgroups where Code = 'SFL')");
        App.exec("insert into clsalesreps (Code, Description) values ('SFL', 'SFL Agent')");
        String rep = App.scalar("select id from clsalesreps where Code = 'SFL'");
        App.exec("insert into clsalesrepsaudits (AuditID, repsid, DateCreated, currentStatus) values (?, ?, '2026-01-05', 'Open')", log, rep);
        String audit = App.scalar("select id from clsalesrepsaudits where repsid = ?", rep);
        // In Java the name holds two backslashes, which SQL's string escape reduces to one, so the
        // stored name carries a folder part. Viewing writes the file as sflid.pdf in the working
        // folder.
        App.exec("insert into clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentName, DocumentDescription, DocData) values (?, 'Compulsory Evidence Document', 'scans\\\\sflid.pdf', 'ID copy', ?),"
                + " (?, 'Compulsory Evidence Document', 'sflbank.pdf', 'Bank letter', ?)", audit, "%PDF SFL id".getBytes(), audit, "%PDF SFL bank".getBytes());
        App.exec("insert into clsalerepaudititems (auditid, QuestionCategory, ItemDescription) values (?, 'A', 'Fit and proper?')", audit);
        menuItem("frmAuditLogs");
        // the audit is found through Search
        CompletableFuture<Void> search = later("btnsearch");
        choose("Audit Groups", 1, "SFL group");
        search.get(30, TimeUnit.SECONDS);
        pickRow("tblauditrepslog", 1, "SFL Agent");
        javafx.scene.control.TextField status = App.view("currentstatus");
        assertEquals("Open", App.fx(status::getText));
        assertEquals(2, App.rows("clsalesrepauditsdocs").size());
        assertEquals(1, App.rows("clsalerepaudititems").size());
        // newest first: the ID copy is the second row (the id column is hidden); viewing it writes it out and marks it viewed and checked
        java.io.File out = new java.io.File("sflid.pdf");
        out.delete();
        cell("clsalesrepauditsdocs", 1, 2);
        laterRelease("clsalesrepauditsdocs", javafx.scene.input.KeyCode.BACK_QUOTE).get(30, TimeUnit.SECONDS);
        assertEquals("%PDF SFL id", java.nio.file.Files.readString(out.toPath()));
        out.delete();
        assertEquals("Yes Yes", App.scalar("select concat_ws(' ', Viewed, Checked) from clsalesrepauditsdocs where auditid = ? and DocumentName like '%sflid.pdf'", audit));
        // the description is changed; an emptied comment is not written
        cell("clsalesrepauditsdocs", 1, 3);
        CompletableFuture<Void> k = laterRelease("clsalesrepauditsdocs", javafx.scene.input.KeyCode.BACK_QUOTE);
        App.input("Input", "ID copy certified");
        k.get(30, TimeUnit.SECONDS);
        cell("clsalesrepauditsdocs", 1, 6);
        k = laterRelease("clsalesrepauditsdocs", javafx.scene.input.KeyCode.BACK_QUOTE);
        // Empty input on the comment cell. concat_ws skips nulls, so the trailing "|" in the
        // expected text means Comments holds an empty string, not null.
        App.input("Input", "");
        k.get(30, TimeUnit.SECONDS);
        assertEquals("ID copy certified|", App.scalar("select concat_ws('|', DocumentDescription, Comments) from clsalesrepauditsdocs where auditid = ? and DocumentName like '%sflid.pdf'", audit));
    }

    @Test
    void aNewAuditDocumentTakesItsFirstComment() throws Exception {
        App.exec("delete from clsalesreps where Code = 'SFW'");
        App.exec("delete from clauditgroups where Code = 'SFW'");
        // A compulsory document is added to template 2, the template the run is expected to copy
        // from, and it is removed again after the run.
        App.exec("insert into clfintemplatesitems (tempid, ItemType, ItemDescription) values (2, 'Compulsory Evidence Document', 'SFW proof')");
        App.exec("insert into clauditgroups (Code, Description, MonthCount) values ('SFW', 'SFW group', '6')");
        App.exec("insert into clsalesreps (Code, Description, AuditGroup) values ('SFW', 'SFW Rep', (select id from clauditgroups where Code = 'SFW'))");
        menuItem("frmAuditNew");
        pickRow("tblmain", 1, "SFW");
        // the run copies the template's document into the rep's audit, without a comment
        assertTrue(clickMessage("btnrunaudit", "Information").contains("successfully"));
        App.exec("delete from clfintemplatesitems where ItemDescription = 'SFW proof'");
        menuItem("frmAuditLogs");
        pickRow("tblmain", 1, "SFW group");
        pickRow("tblauditrepslog", 1, "SFW Rep");
        cell("clsalesrepauditsdocs", 0, 6);
        CompletableFuture<Void> k = laterRelease("clsalesrepauditsdocs", javafx.scene.input.KeyCode.BACK_QUOTE);
        App.input("Input", "SFW checked");
        k.get(30, TimeUnit.SECONDS);
        // Comments > '' picks the one document whose comment was written.
        assertEquals("SFW checked", App.scalar("select d.Comments from clsalesrepauditsdocs d join clsalesrepsaudits a on a.id = d.auditid join clsalesreps r on r.id = a.repsid where r.Code = 'SFW' and d.Comments > ''"));
    }

    @Test
    void auditRepCellEditedAndOneRepMailed() throws Exception {
        App.exec("delete from clsalesreps where Code like 'SFE%'");
        App.exec("delete from clauditgroups where Code = 'SFE'");
        App.exec("insert into clauditgroups (Code, Description, MonthCount, Trig1EmailContent) values ('SFE', 'SFE group', '6', 'SFE hello <<<SRDescription>>>')");
        String group = App.scalar("select id from clauditgroups where Code = 'SFE'");
        // Two reps in the group, each with its own address, so the mail below can be tied to SFE
        // One.
        App.exec("insert into clsalesreps (Code, Description, ReviewerEmail, AuditGroup) values ('SFE1', 'SFE One', 'sfe1@sft.example', ?), ('SFE2', 'SFE Two', 'sfe2@sft.example', ?)", group, group);
        menuItem("frmAuditNew");
        pickRow("tblmain", 1, "SFE");
        assertEquals(2, App.rows("clsalesreps").size());
        // the rep's e-mail cell (the id column is hidden) is changed in the table and in the database
        pickRow("clsalesreps", 1, "SFE One");
        // The row index is found by the description in column 1, so the cell edits below target
        // SFE One.
        int row = App.rows("clsalesreps").indexOf(App.rows("clsalesreps").stream().filter(r -> "SFE One".equals(((Object[]) r)[1])).findFirst().get());
        cell("clsalesreps", row, 2);
        CompletableFuture<Void> k = laterRelease("clsalesreps", javafx.scene.input.KeyCode.BACK_QUOTE);
        App.input("Input", "sfe1@new.example");
        k.get(30, TimeUnit.SECONDS);
        assertEquals("sfe1@new.example", App.scalar("select ReviewerEmail from clsalesreps where Code = 'SFE1'"));
        Object[] r = (Object[]) App.rows("clsalesreps").get(row);
        assertEquals("SFE One|sfe1@new.example", r[1] + "|" + r[2]);
        // Send Email mails that rep alone the trigger picked
        cell("clsalesreps", row, 7);
        k = laterRelease("clsalesreps", javafx.scene.input.KeyCode.BACK_QUOTE);
        // The Select email dialog offers a button per trigger; btntrig1 sends the group's trigger
        // 1 text.
        App.answer("Select email", "btntrig1");
        k.get(30, TimeUnit.SECONDS);
        assertTrue(waitMail("SFE hello SFE One").contains("sfe1@new.example"));
    }

    @Test
    void juristicSettingsCopiedToChildren() throws Exception {
        String[] subs = {"clsalesrepsadminprofile", "clsalesrepspolicycategories", "clsalesrepspolicyproducts"};
        for (String t : subs)
            App.exec("delete from " + t + " where salesrepid in (select id from clsalesreps where Code like 'SFTP%')");
        App.exec("delete from clsalesrepsstructure where ParentID in (select id from clsalesreps where Code like 'SFTP%')");
        App.exec("delete from clsalesreps where Code like 'SFTP%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFTP', 'SFTP Parent', 'Juristic Rep', 'Yes'), ('SFTPA', 'SFTP A', 'Standard', 'Yes'), ('SFTPB', 'SFTP B', 'Standard', 'Yes')");
        String p = App.scalar("select id from clsalesreps where Code = 'SFTP'"), a = App.scalar("select id from clsalesreps where Code = 'SFTPA'"), b = App.scalar("select id from clsalesreps where Code = 'SFTPB'");
        for (String c : new String[] {a, b})
            App.exec("insert into clsalesrepsstructure (ParentID, ChildID) values (?, ?)", p, c);
        // The parent holds admin profiles 901 and 902, category 911 and product 921 with rate 2
        // from 100. The children hold rows of 999 that the copies must replace.
        App.exec("insert into clsalesrepsadminprofile (salesrepid, adminprofileid) values (?, 901), (?, 902), (?, 999)", p, p, a);
        App.exec("insert into clsalesrepspolicycategories (salesrepid, policycategoryid) values (?, 911), (?, 999)", p, b);
        App.exec("insert into clsalesrepspolicyproducts (salesrepid, policyproductid, ratepercent, startamount) values (?, 921, 2, 100), (?, 999, 0, 0)", p, a);
        App.menu("btnSalesRepsJR");
        pick("SFTP");
        App.click("btnpermittedadminprofiledown");
        App.click("btnpermittedpolicyproductsdown");
        App.click("btnproductsdown");
        // each child now holds the parent's rows, and its own are gone
        for (String c : new String[] {a, b}) {
            assertEquals("901,902", App.scalar("select group_concat(adminprofileid order by adminprofileid) from clsalesrepsadminprofile where salesrepid = ?", c));
            assertEquals("911", App.scalar("select group_concat(policycategoryid) from clsalesrepspolicycategories where salesrepid = ?", c));
            assertEquals("921 2 100", App.scalar("select group_concat(concat_ws(' ', policyproductid, ratepercent + 0, startamount + 0)) from clsalesrepspolicyproducts where salesrepid = ?", c));
        }
    }

    @Test
    void childAuditViewedAndDeleted() throws Exception {
        App.exec("delete from clsalesrepauditsdocs where auditid in (select a.id from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code like 'SFTQ%')");
        App.exec("delete from clsalerepaudititems where auditid in (select a.id from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code like 'SFTQ%')");
        App.exec("delete from clsalesrepsaudits where repsid in (select id from clsalesreps where Code like 'SFTQ%')");
        App.exec("delete from clsalesrepsstructure where ParentID in (select id from clsalesreps where Code like 'SFTQ%')");
        App.exec("delete from clsalesreps where Code like 'SFTQ%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFTQ', 'SFTQ JR', 'Juristic Rep', 'Yes'), ('SFTQC', 'SFTQ Child', 'Standard', 'Yes')");
        String child = App.scalar("select id from clsalesreps where Code = 'SFTQC'");
        App.exec("insert into clsalesrepsstructure (ParentID, ChildID) values ((select id from clsalesreps where Code = 'SFTQ'), ?)", child);
        // An Open audit for the child, with one item and one stored document.
        App.exec("insert into clsalesrepsaudits (repsid, DateCreated, currentStatus) values (?, '2026-02-01', 'Open')", child);
        String audit = App.scalar("select id from clsalesrepsaudits where repsid = ?", child);
        App.exec("insert into clsalerepaudititems (auditid, ItemDescription) values (?, 'SFTQ item')", audit);
        App.exec("insert into clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentName, DocData) values (?, 'Evidence', 'sftq.pdf', ?)", audit, "%PDF SFTQ".getBytes());
        App.menu("btnSalesRepsJR");
        pick("SFTQ");
        // the juristic rep lists its children's audits; picking one shows its documents
        pickRow("clsalesrepsaudits", 0, "SFTQ Child");
        java.util.List<?> docs = App.rows("clsalesrepauditsdocs");
        assertEquals(1, docs.size());
        // Column 3 of the document row holds a Button. Firing it must write the stored data to the
        // temp folder under a name of digits followed by sftq.pdf, which the regex matches.
        javafx.scene.control.Button view = (javafx.scene.control.Button) ((Object[]) docs.get(0))[3];
        App.fx(() -> {
            view.fire();
            return null;
        });
        java.io.File[] shown = new java.io.File(System.getProperty("java.io.tmpdir")).listFiles((d, n) -> n.matches("\\d+sftq\\.pdf"));
        assertTrue(shown.length > 0);
        assertEquals("%PDF SFTQ", java.nio.file.Files.readString(shown[0].toPath()));
        // The written copies are removed, so a later run cannot match stale files.
        for (java.io.File f : shown)
            f.delete();
        // Deleting the audit must also remove its items and documents, which is why all three
        // counts must be 0.
        clickAnswer("btndeleteaudit", "Confirm Audit Delete", "btnOK");
        assertEquals("0 0 0", App.scalar("select concat_ws(' ', (select count(*) from clsalesrepsaudits where id = ?), (select count(*) from clsalerepaudititems where auditid = ?), (select count(*) from clsalesrepauditsdocs where auditid = ?))", audit, audit, audit));
    }

    @Test
    void childAuditWithoutItemsShownAndDeleted() throws Exception {
        App.exec("delete from clsalesrepauditsdocs where auditid in (select a.id from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code like 'SFTZ%')");
        App.exec("delete from clsalesrepsaudits where repsid in (select id from clsalesreps where Code like 'SFTZ%')");
        App.exec("delete from clsalesrepsstructure where ParentID in (select id from clsalesreps where Code like 'SFTZ%')");
        App.exec("delete from clsalesreps where Code like 'SFTZ%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFTZ', 'SFTZ JR', 'Juristic Rep', 'Yes'), ('SFTZC', 'SFTZ Child', 'Standard', 'Yes')");
        String child = App.scalar("select id from clsalesreps where Code = 'SFTZC'");
        App.exec("insert into clsalesrepsstructure (ParentID, ChildID) values ((select id from clsalesreps where Code = 'SFTZ'), ?)", child);
        // A Closed audit with a completion date, one document whose Viewed and Checked are null,
        // and no items.
        App.exec("insert into clsalesrepsaudits (repsid, DateCreated, Datecompleted, currentStatus) values (?, '2026-02-01', '2026-03-04', 'Closed')", child);
        String audit = App.scalar("select id from clsalesrepsaudits where repsid = ?", child);
        App.exec("insert into clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentName, Viewed, Checked) values (?, 'Evidence', 'sftz.pdf', null, null)", audit);
        App.menu("btnSalesRepsJR");
        pick("SFTZ");
        // the audit shows its completion date and its document not yet viewed or checked
        pickRow("clsalesrepsaudits", 0, "SFTZ Child");
        javafx.scene.control.TextField completed = App.view("datecompleted");
        String shown = App.fx(completed::getText);
        // startsWith allows a time part after the date.
        assertTrue(shown.startsWith("2026-03-04"), shown);
        assertEquals(1, App.rows("clsalesrepauditsdocs").size());
        // an audit without items is deleted with its document
        clickAnswer("btndeleteaudit", "Confirm Audit Delete", "btnOK");
        assertEquals("0 0", App.scalar("select concat_ws(' ', (select count(*) from clsalesrepsaudits where id = ?), (select count(*) from clsalesrepauditsdocs where auditid = ?))", audit, audit));
    }

    @Test
    void repWithLedgerTransactionsIsKept() throws Exception {
        // Its CD entries on the rep's GL account must stop deletion from both menus.
        repWithTwoDocuments("SFTY", "insert into clsalesreps (Code, Description, GLAccount, TypeOfRep, agentactive) values ('SFTY', 'SFTY Rep', ?, 'Juristic Rep', 'Yes')");
        for (String form : new String[] {"btnSalesReps", "btnSalesRepsJR"}) {
            App.menu(form);
            pick("SFTY");
            assertTrue(clickMessage("btndelete", "Confirm Delete").contains("There are Transes"), form);
            assertNotNull(App.scalar("select id from clsalesreps where Code = 'SFTY'"));
        }
    }

    /** The root of the showing window whose label of that name reads that text. */
    private static javafx.scene.Parent windowWith(String label, String text) throws Exception {
        // Polls the showing windows every 100 ms for up to 30 seconds. Labeled covers both labels
        // and buttons, so the named view may be either.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            javafx.scene.Parent r = App.fx(() -> {
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w.isShowing() && w.getScene() != null) {
                        javafx.scene.Node l = App.find(w.getScene().getRoot(), label);
                        if (l instanceof javafx.scene.control.Labeled && text.equals(((javafx.scene.control.Labeled) l).getText()))
                            return w.getScene().getRoot();
                    }
                return null;
            });
            if (r != null)
                return r;
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + text);
    }

    /** An .xls file of one sheet holding those rows, the first one the headers. */
    private static java.io.File xls(String[][] rows) throws Exception {
        // Text cells only. jxl's Label takes column then row, and write must come before close for
        // the cells to be saved.
        java.io.File xls = java.io.File.createTempFile("sfi", ".xls");
        jxl.write.WritableWorkbook w = jxl.Workbook.createWorkbook(xls);
        jxl.write.WritableSheet sh = w.createSheet("Sheet", 0);
        for (int r = 0; r < rows.length; r++)
            for (int c = 0; c < rows[r].length; c++)
                sh.addCell(new jxl.write.Label(c, r, rows[r][c]));
        w.write();
        w.close();
        return xls;
    }

    /** In the open import window, opens the file through its chooser, picks its sheet, waits for its n rows and imports them. */
    private static void importFile(javafx.scene.Parent win, java.io.File xls, int n) throws Exception {
        // The chooser path is set first, then Open is fired in a later pulse. The sheets list is
        // polled until it fills, and the first sheet is selected after clearSelection, so the
        // selection changes even if it was already selected. The rows are then waited for until n
        // appear, the date format is set and Import is fired. Both waits share the one 30-second
        // limit.
        App.pickFile(xls.getAbsolutePath());
        javafx.scene.control.ButtonBase open = (javafx.scene.control.ButtonBase) App.fx(() -> App.find(win, "mnuopen"));
        Platform.runLater(open::fire);
        javafx.scene.control.ListView<?> sheets = (javafx.scene.control.ListView<?>) App.fx(() -> App.find(win, "lsttable"));
        javafx.scene.control.TableView<?> table = (javafx.scene.control.TableView<?>) App.fx(() -> App.find(win, "table1"));
        long end = System.currentTimeMillis() + 30000;
        while (App.fx(() -> sheets.getItems().isEmpty()) && System.currentTimeMillis() < end)
            Thread.sleep(100);
        App.fx(() -> {
            sheets.getSelectionModel().clearSelection();
            sheets.getSelectionModel().select(0);
            return null;
        });
        while (App.fx(() -> table.getItems().size()) != n && System.currentTimeMillis() < end)
            Thread.sleep(100);
        App.fx(() -> {
            ((javafx.scene.control.ComboBox<Object>) App.find(win, "cmbdatefromat")).setValue("yyyy-mm-dd");
            ((javafx.scene.control.ButtonBase) App.find(win, "btnimport")).fire();
            return null;
        });
    }

    /** Closes the import window and waits for the button's handler that opened it. */
    private static void closeImport(javafx.scene.Parent win, CompletableFuture<Void> done) throws Exception {
        // Close runs on the FX thread, and the future of the button that opened the window then
        // ends.
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(win, "btnclose")).fire();
            return null;
        });
        done.get(30, TimeUnit.SECONDS);
    }

    @Test
    void interconClientsImportedOnce() throws Exception {
        // Rows of branch SFI are cleared, and a two-client sheet with a header row is written.
        App.exec("delete from clinterconcustomers where branch = 'SFI'");
        java.io.File xls = xls(new String[][] {{"No", "Branch", "Code", "First", "Surname", "ID", "Employer", "Cell"},
                {"1", "SFI", "C1", "Ivy", "Inter", "8001015009087", "E1", "0821234567"}, {"2", "SFI", "C2", "Ian", "Inter", "8001015009088", "E1", "0821234568"}});
        App.menu("btnSalesRepsJR");
        CompletableFuture<Void> done = later("btnimportclients");
        javafx.scene.Parent win = windowWith("lblinfo", "Import Intercon Clients");
        // imported twice: a client already there is not added again
        for (int pass = 0; pass < 2; pass++) {
            importFile(win, xls, 2);
            assertEquals("2", App.scalar("select count(*) from clinterconcustomers where branch = 'SFI'"));
        }
        // The second client's code, names and cell number must come through unchanged.
        assertEquals("C2 Ian Inter 0821234568", App.scalar("select concat_ws(' ', clientcode, Firstname, Surname, Cellnumber) from clinterconcustomers where branch = 'SFI' and idnumber = '8001015009088'"));
        closeImport(win, done);
        xls.delete();
    }

    @Test
    void interconEmployersImportedOnce() throws Exception {
        App.exec("delete from clinterconemployers where branch = 'SFJ'");
        // group_concat in code order must read E1,E2 after each of the two passes.
        java.io.File xls = xls(new String[][] {{"No", "Branch", "Employer"}, {"1", "SFJ", "E1"}, {"2", "SFJ", "E2"}});
        App.menu("btnSalesRepsJR");
        CompletableFuture<Void> done = later("btnimportemployers");
        javafx.scene.Parent win = windowWith("lblinfo", "Import Intercon Employers");
        for (int pass = 0; pass < 2; pass++) {
            importFile(win, xls, 2);
            assertEquals("E1,E2", App.scalar("select group_concat(employercode order by employercode) from clinterconemployers where branch = 'SFJ'"));
        }
        closeImport(win, done);
        xls.delete();
    }

    @Test
    void interconDebitOrdersReplacedWithTheirInstalments() throws Exception {
        App.exec("delete from clintercondebitorders where branch = 'SFK'");
        App.exec("delete from clinterconinstallments where branch = 'SFK'");
        // Header cells H0 to H16 give the 17 columns a row needs.
        String[] head = new String[17];
        java.util.Arrays.setAll(head, i -> "H" + i);
        // branch, user, client, -, -, -, reference, promissory id, type, -, status, cycle, created, total, instalment, -, ID number
        String[] a = {"SFK", "U1", "K1", "", "", "", "R1", "98701", "DO", "", "New", "M", "2026-01-01", "300", "100", "", "8001015009087"};
        String[] b = {"SFK", "U1", "K2", "", "", "", "R2", "98702", "DO", "", "New", "M", "2026-01-01", "250", "100", "", "8001015009088"};
        java.io.File first = xls(new String[][] {head, a, b});
        // The second file differs only in order R1's status, column 10.
        a = a.clone();
        a[10] = "Changed";
        java.io.File second = xls(new String[][] {head, a, b});
        App.menu("btnSalesRepsJR");
        CompletableFuture<Void> done = later("btnimportdebitorders");
        javafx.scene.Parent win = windowWith("lblinfo", "Import Intercon Debit Orders");
        importFile(win, first, 2);
        importFile(win, second, 2);
        // a re-imported order replaces the old one; 300/100 gives 3 instalments, 250/100 gives 2.5, of which 2 are written
        assertEquals("98701 Changed 3,98702 New 2.5", App.scalar("select group_concat(concat_ws(' ', PromissoryId, Status, totalinstalments + 0) order by PromissoryId) from clintercondebitorders where branch = 'SFK'"));
        assertEquals("98701 3 100,98702 2 100", App.scalar("select group_concat(concat_ws(' ', PromissoryId, n, a) order by PromissoryId) from (select PromissoryId, count(*) n, max(Amount) + 0 a from clinterconinstallments where branch = 'SFK' group by PromissoryId) t"));
        closeImport(win, done);
        first.delete();
        second.delete();
    }

    /** Clicks Today in the date box a handler opened. */
    private static void today() throws Exception {
        // Finds any showing window that holds btntoday, polling every 100 ms for up to 30 seconds,
        // and fires it on the FX thread.
        long end = System.currentTimeMillis() + 30000;
        javafx.scene.control.ButtonBase b = null;
        while (b == null && System.currentTimeMillis() < end) {
            b = App.fx(() -> {
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w.isShowing() && w.getScene() != null && App.find(w.getScene().getRoot(), "btntoday") != null)
                        return (javafx.scene.control.ButtonBase) App.find(w.getScene().getRoot(), "btntoday");
                return null;
            });
            Thread.sleep(100);
        }
        assertNotNull(b, "no date box");
        javafx.scene.control.ButtonBase today = b;
        App.fx(() -> {
            today.fire();
            return null;
        });
    }

    @Test
    void auditDatePickedAndCycleRun() throws Exception {
        App.exec("delete from clsalesrepauditsdocs where auditid in (select a.id from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = 'SFDR')");
        App.exec("delete from clsalerepaudititems where auditid in (select a.id from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = 'SFDR')");
        App.exec("delete from clsalesrepsaudits where repsid in (select id from clsalesreps where Code = 'SFDR')");
        App.exec("delete from clauditslog where AuditGroupID in (select id from clauditgroups where Code = 'SFD')");
        App.exec("delete from clauditgroups where Code = 'SFD'");
        App.exec("delete from clsalesreps where Code = 'SFDR'");
        App.exec("delete from clfintemplatesitems where ItemDescription like 'SFD %'");
        // the audits copy the items of template 2
        App.exec("insert into clfintemplatesitems (tempid, ItemType, ItemDescription) values (2, 'Compulsory Evidence Document', 'SFD proof'), (2, 'Contract review Document', 'SFD contract'), (2, 'Yes/No Item', 'SFD honest?')");
        menuItem("frmAuditNew");
        App.click("btnaddauditgroup");
        App.type("Code", "SFD");
        App.type("Description", "SFD group");
        App.type("MonthCount", "2");
        // The date button opens a date box modally. today() presses Today in it, and the button's
        // future then ends.
        CompletableFuture<Void> pick = later("btndatenextrun");
        today();
        pick.get(30, TimeUnit.SECONDS);
        App.click("btnsaveauditgroup");
        // DateNextRun must equal today's date.
        assertEquals(java.time.LocalDate.now().toString(), App.scalar("select date_format(DateNextRun, '%Y-%m-%d') from clauditgroups where Code = 'SFD'"));
        App.exec("insert into clsalesreps (Code, Description, AuditGroup) values ('SFDR', 'SFD Rep', (select id from clauditgroups where Code = 'SFD'))");
        pickRow("tblmain", 1, "SFD");
        assertTrue(clickMessage("btnrunaudit", "Information").contains("successfully"));
        String audit = App.scalar("select a.id from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = 'SFDR'");
        // five numbered contract reviews for each contract review item of the template
        int contracts = Integer.parseInt(App.scalar("select count(*) from clfintemplatesitems where tempid = 2 and ItemType = 'Contract review Document'"));
        assertEquals(String.valueOf(5 * contracts), App.scalar("select count(*) from clsalesrepauditsdocs where auditid = ? and TypeOfDoc = 'Contract review Document'", audit));
        assertEquals(String.valueOf(contracts), App.scalar("select count(*) from clsalesrepauditsdocs where auditid = ? and DocumentDescription = 'Contract 5 Loan Ref Number?'", audit));
        assertEquals("1 1", App.scalar("select concat_ws(' ', (select count(*) from clsalesrepauditsdocs where auditid = ? and DocumentDescription = 'SFD proof'), (select count(*) from clsalerepaudititems where auditid = ? and ItemDescription = 'SFD honest?'))", audit, audit));
        // The template rows are removed once the audit exists. The rest of the test depends on the
        // audit alone.
        App.exec("delete from clfintemplatesitems where ItemDescription like 'SFD %'");
        String group = App.scalar("select id from clauditgroups where Code = 'SFD'");
        // while the agents' part is open, a run changes nothing
        assertTrue(clickMessage("btnrunaudit", "Information").contains("successfully"));
        assertEquals("1", App.scalar("select count(*) from clauditslog where AuditGroupID = ?", group));
        // once the agents' part is closed, a run closes the cycle and moves the next run on by the month count
        App.exec("update clauditslog set StatusKI = 'Closed' where AuditGroupID = ?", group);
        // With StatusKI Closed, the run warns that the cycle is potentially closed and moves
        // DateNextRun on by MonthCount: today plus 2 months.
        assertTrue(clickMessage("btnrunaudit", "Warning").contains("potentially closed"));
        assertEquals(java.time.LocalDate.now().plusMonths(2).toString(), App.scalar("select date_format(DateNextRun, '%Y-%m-%d') from clauditgroups where id = ?", group));
        assertEquals("Closed Closed", App.scalar("select concat_ws(' ', (select StatusInternal from clauditslog where AuditGroupID = ?), (select currentStatus from clsalesrepsaudits where id = ?))", group, audit));
        // and the run after opens a new cycle with a new audit for the rep
        assertTrue(clickMessage("btnrunaudit", "Information").contains("successfully"));
        // One more run must make a second log row, Open, and a new Open audit for the rep.
        assertEquals("2 Open", App.scalar("select concat_ws(' ', count(*), max(StatusInternal)) from clauditslog where AuditGroupID = ?", group));
        assertEquals("Open", App.scalar("select currentStatus from clsalesrepsaudits where id = (select max(a.id) from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = 'SFDR')"));
    }

    @Test
    void salesForceSubTablesAddAndDelete() throws Exception {
        String[] subs = {"clsalesrepsadminprofile", "clsalesrepspolicycategories", "clsalesrepsregisterdcategories"};
        for (String t : subs)
            App.exec("delete from " + t + " where salesrepid in (select id from clsalesreps where Code = 'SFTU')");
        App.exec("delete from clsalesreps where Code = 'SFTU'");
        App.exec("delete from clfuneralpolicyadminprofiles where Code like 'SFTU AP%'");
        App.exec("delete from cltypesofpolicies where Code like 'SFTU TP%'");
        App.exec("delete from clsalescategories where Code = 'SFTU CAT'");
        App.exec("insert into clfuneralpolicyadminprofiles (Code) values ('SFTU AP1'), ('SFTU AP2')");
        App.exec("insert into cltypesofpolicies (Code) values ('SFTU TP'), ('SFTU TP2')");
        App.exec("insert into clsalescategories (Code, Description) values ('SFTU CAT', 'SFTU category')");
        App.exec("insert into clsalesreps (Code, Description) values ('SFTU', 'SFTU Rep')");
        String rep = App.scalar("select id from clsalesreps where Code = 'SFTU'");
        App.menu("btnSalesReps");
        pick("SFTU");
        // Two admin profiles, one category and one registered category are picked, giving counts
        // of 2, 1 and 1.
        String[][] adds = {{subs[0], "Profile Types", "SFTU AP1"}, {subs[0], "Profile Types", "SFTU AP2"}, {subs[1], "Policy Types", "SFTU TP"}, {subs[2], "Categories", "SFTU CAT"}};
        for (String[] a : adds) {
            CompletableFuture<Void> k = laterRelease(a[0], javafx.scene.input.KeyCode.INSERT);
            choose(a[1], 1, a[2]);
            k.get(30, TimeUnit.SECONDS);
        }
        assertEquals("2 1 1", App.scalar("select concat_ws(' ', (select count(*) from clsalesrepsadminprofile where salesrepid = ?), (select count(*) from clsalesrepspolicycategories where salesrepid = ?),"
                + " (select count(*) from clsalesrepsregisterdcategories where salesrepid = ?))", rep, rep, rep));
        assertEquals(2, App.rows(subs[0]).size());
        // Delete takes the selected line alone
        String second = String.valueOf(((Object[]) App.rows(subs[0]).get(1))[5]);
        cell(subs[0], 1, 0);
        laterRelease(subs[0], javafx.scene.input.KeyCode.DELETE).get(30, TimeUnit.SECONDS);
        assertEquals("1", App.scalar("select count(*) from clsalesrepsadminprofile where salesrepid = ?", rep));
        assertNull(App.scalar("select id from clsalesrepsadminprofile where id = ?", second));
        assertEquals(1, App.rows(subs[0]).size());
        // the back-quote key swaps a category for the one picked
        cell(subs[1], 0, 0);
        CompletableFuture<Void> swap = laterRelease(subs[1], javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Policy Types", 1, "SFTU TP2");
        swap.get(30, TimeUnit.SECONDS);
        assertEquals(App.scalar("select id from cltypesofpolicies where Code = 'SFTU TP2'"), App.scalar("select policycategoryid from clsalesrepspolicycategories where salesrepid = ?", rep));
        laterRelease(subs[1], javafx.scene.input.KeyCode.DELETE).get(30, TimeUnit.SECONDS);
        assertEquals("0", App.scalar("select count(*) from clsalesrepspolicycategories where salesrepid = ?", rep));
    }

    @Test
    void salesForceDocumentsDatedDescribedAndViewed() throws Exception {
        App.exec("delete from clsalesrepsfiles where mainid in (select id from clsalesreps where Code = 'SFTW')");
        App.exec("delete from clsalesreps where Code = 'SFTW'");
        App.exec("insert into clsalesreps (Code, Description) values ('SFTW', 'SFTW Rep')");
        String rep = App.scalar("select id from clsalesreps where Code = 'SFTW'");
        // A text file is written to a temp folder for the upload below.
        java.nio.file.Path file = java.nio.file.Files.writeString(java.nio.file.Files.createTempDirectory("sftw").resolve("sftwletter.txt"), "SFTW letter");
        App.menu("btnSalesReps");
        pick("SFTW");
        for (int i = 0; i < 2; i++)
            laterRelease("tbldocs", javafx.scene.input.KeyCode.INSERT).get(30, TimeUnit.SECONDS);
        assertEquals("2", App.scalar("select count(*) from clsalesrepsfiles where mainid = ?", rep));
        assertEquals(2, App.rows("tbldocs").size());
        String doc = String.valueOf(((Object[]) App.rows("tbldocs").get(1))[5]);
        // the second document: its date picked, a description, a comment, then the file itself
        App.exec("update clsalesrepsfiles set f_Date = '2020-01-01' where id = ?", doc);
        cell("tbldocs", 1, 0);
        CompletableFuture<Void> k = laterRelease("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE);
        today();
        k.get(30, TimeUnit.SECONDS);
        cell("tbldocs", 1, 1);
        k = laterRelease("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE);
        App.input("Input", "SFTW letter");
        k.get(30, TimeUnit.SECONDS);
        cell("tbldocs", 1, 2);
        k = laterRelease("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE);
        App.input("Input", "SFTW signed");
        k.get(30, TimeUnit.SECONDS);
        cell("tbldocs", 1, 3);
        App.pickFile(file.toString());
        laterRelease("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE).get(30, TimeUnit.SECONDS);
        waitScalar(java.time.LocalDate.now() + " SFTW letter SFTW signed sftwletter.txt SFTW letter",
                "select concat_ws(' ', date_format(f_Date, '%Y-%m-%d'), Description, Comment2, ThefileName, cast(TheFile as char)) from clsalesrepsfiles where id = ?", doc);
        // The first document's description must stay null, so the edits went to the second row
        // alone.
        assertNull(App.scalar("select Description from clsalesrepsfiles where mainid = ? and id <> ?", rep, doc));
        // View writes the stored file out to be opened
        java.io.File out = new java.io.File("sftwletter.txt");
        out.delete();
        cell("tbldocs", 1, 4);
        laterRelease("tbldocs", javafx.scene.input.KeyCode.BACK_QUOTE).get(30, TimeUnit.SECONDS);
        assertEquals("SFTW letter", java.nio.file.Files.readString(out.toPath()));
        out.delete();
    }

    @Test
    void juristicRepsListedByActivity() throws Exception {
        App.exec("delete from clsalesreps where Code like 'SFTV%'");
        // One juristic rep each with Yes, No and null in agentactive.
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFTVY', 'SFTV yes', 'Juristic Rep', 'Yes'), ('SFTVN', 'SFTV no', 'Juristic Rep', 'No'), ('SFTV0', 'SFTV unset', 'Juristic Rep', null)");
        App.menu("btnSalesRepsJR");
        String[][] lists = {{"btnactive", "SFTVY"}, {"btninactive", "SFTVN"}, {"btnall", "SFTV0,SFTVN,SFTVY"}};
        // Each button reloads the list. Filtering to the SFTV prefix and sorting make the check
        // independent of other reps and of table order, and the all list must include the null
        // rep.
        for (String[] l : lists) {
            App.click(l[0]);
            assertEquals(l[1], codes().stream().filter(c -> c.startsWith("SFTV")).sorted().collect(java.util.stream.Collectors.joining(",")), l[0]);
        }
    }

    @Test
    void salesForceTransactionAuditAndSourceDocument() throws Exception {
        repWithTwoDocuments("SFTX", "insert into clsalesreps (Code, Description, GLAccount) values ('SFTX', 'SFTX Rep', ?)");
        App.menu("btnSalesReps");
        pick("SFTX");
        auditAndSourceDocument("CDSFTX2", "SFTX second", "SFTX first");
    }

    /** A rep (inserted by repInsert, given its supplier account) with two source documents on that account. */
    private static void repWithTwoDocuments(String code, String repInsert) throws Exception {
        // The supplier of that code is cleared and re-created, and its id is the single parameter
        // repInsert takes. The user's end date is filled in when empty, so the two entries, a
        // debit of 10 on the start date and a credit of 4 a day later, both on main's shop, fall
        // inside the range.
        App.exec("delete from clsalesreps where Code = ?", code);
        App.exec("delete from clsuppliers where Code = ?", code);
        App.exec("insert into clsuppliers (Code, Description) values (?, ?)", code, code + " Rep");
        String gl = App.scalar("select id from clsuppliers where Code = ?", code);
        App.exec(repInsert, gl);
        App.exec("delete from clsuppliertransactions where SourceDocRef like ?", "CD" + code + "%");
        App.exec("update clusers set enddate = '2100-01-01' where id = ? and enddate is null", main._csuserid);
        String start = App.scalar("select date_format(startdate, '%Y-%m-%d') from clusers where id = ?", main._csuserid);
        App.exec("insert into clsuppliertransactions (AccountCode, SourceDocRef, TransDescription, FDate, DRAmount, CRAmount, StoreCode) values"
                + " (?, ?, ?, ?, 10, 0, ?), (?, ?, ?, date_add(?, interval 1 day), 0, 4, ?)", gl, "CD" + code + "1", code + " first", start, main._csshopid,
                gl, "CD" + code + "2", code + " second", start, main._csshopid);
    }

    /** The audit of the selected document lists its lines alone, and a CD document prints as a cash-up report. */
    private static void auditAndSourceDocument(String ref, String shown, String left) throws Exception {
        // t is one second before the click, so newest accepts files whose stored modification time
        // is a little coarse. The audit workbook is read with POI, and every cell's text is joined
        // with "|": the selected document's line must appear and the other's must not.
        pickRow("tbltranses", 0, ref);
        long t = System.currentTimeMillis() - 1000;
        App.click("btnshowaudit");
        java.io.File audit = newest(main._csprintedreportfolder, ".xls", t);
        assertNotNull(audit);
        try (org.apache.poi.ss.usermodel.Workbook x = org.apache.poi.ss.usermodel.WorkbookFactory.create(audit)) {
            String all = "";
            for (org.apache.poi.ss.usermodel.Row r : x.getSheetAt(0))
                for (org.apache.poi.ss.usermodel.Cell c : r)
                    all += c.toString() + "|";
            assertTrue(all.contains(shown) && !all.contains(left), all);
        }
        // Showing the source document must write a PDF to the working folder after t.
        App.click("btnshowsoursedoc");
        assertNotNull(newest(".", ".pdf", t));
    }

    /** In the rep search dialog, picks the rep of that code and confirms. */
    private static void searchPick(String code) throws Exception {
        // The row is found by the code appearing in any column, because the columns follow the
        // settings table. It is then selected, clicked and confirmed.
        javafx.scene.Node t = App.waitView("Sales Rep Search", "tbldata");
        App.fx(() -> {
            javafx.scene.control.TableView<?> tv = (javafx.scene.control.TableView<?>) t;
            for (int i = 0; i < tv.getItems().size(); i++)
                if (java.util.Arrays.asList((Object[]) tv.getItems().get(i)).contains(code))
                    tv.getSelectionModel().clearAndSelect(i);
            javafx.event.Event.fireEvent(tv, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                    javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
        App.answer("Sales Rep Search", "btnOk");
    }

    @Test
    void auditRepsAddedBySearchAndMovedToAnotherGroup() throws Exception {
        App.exec("delete from clsalesreps where Code like 'SFM%'");
        App.exec("delete from clauditgroups where Code like 'SFM%'");
        App.exec("insert into clauditgroups (Code, Description, MonthCount) values ('SFM1', 'SFM one', '6'), ('SFM2', 'SFM two', '6')");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep) values ('SFMA', 'SFM Ann', 'Standard'), ('SFMB', 'SFM Bob', 'Standard')");
        // The search lists the fields named in its settings table, so Code and Description are
        // added when absent.
        for (String f : new String[] {"Code", "Description"})
            if (App.scalar("select id from clsalesrepssearchfieldsbo where FieldDescription = ?", f) == null)
                App.exec("insert into clsalesrepssearchfieldsbo (FieldDescription, fieldLenth) values (?, 150)", f);
        menuItem("frmAuditNew");
        pickRow("tblmain", 1, "SFM1");
        // Insert adds the rep picked in the search
        for (String c : new String[] {"SFMA", "SFMB"}) {
            // Each Insert release opens the rep search, and the picked rep joins SFM1.
            CompletableFuture<Void> k = laterRelease("clsalesreps", javafx.scene.input.KeyCode.INSERT);
            searchPick(c);
            k.get(30, TimeUnit.SECONDS);
        }
        assertEquals("SFMA,SFMB", App.scalar("select group_concat(r.Code order by r.Code) from clsalesreps r join clauditgroups g on g.id = r.AuditGroup where g.Code = 'SFM1'"));
        assertEquals(2, App.rows("clsalesreps").size());
        // Delete moves the selected rep to the group picked
        pickRow("clsalesreps", 1, "SFM Bob");
        // Delete on SFM Bob opens the Sales Reps lookup of groups, and SFM2 is chosen as the
        // target.
        CompletableFuture<Void> k = laterRelease("clsalesreps", javafx.scene.input.KeyCode.DELETE);
        choose("Sales Reps", 1, "SFM2");
        k.get(30, TimeUnit.SECONDS);
        assertEquals("SFM1 SFM2", App.scalar("select concat_ws(' ', (select g.Code from clsalesreps r join clauditgroups g on g.id = r.AuditGroup where r.Code = 'SFMA'), (select g.Code from clsalesreps r join clauditgroups g on g.id = r.AuditGroup where r.Code = 'SFMB'))"));
        assertEquals(1, App.rows("clsalesreps").size());
    }

    @Test
    void juristicSaveKeepsTheRepsClientAccount() throws Exception {
        String id = "8105105009081";
        App.exec("delete from clcustomers where IDNumber = ?", id);
        App.exec("delete from clsalesreps where Code = 'SFG'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive, IDNumber, Address, ContactNumber) values ('SFG', 'SFG Gina Grey', 'Juristic Rep', 'Yes', ?, '1 Long Road Town City 2000', '0825550001')", id);
        App.menu("btnSalesRepsJR");
        pick("SFG");
        // a rep with no group credit life setting yet gets a client account made from its details: the first word is the first name
        App.click("btnsave");
        String client = App.scalar("select id from clcustomers where IDNumber = ?", id);
        assertNotNull(client);
        // For this stored address, the last three words fill Add2 to Add4 and the rest goes into
        // Add1. The phone comes from the contact number.
        assertEquals("SFG|SFG Gina Grey|SFG|Gina Grey|1 Long Road|Town|City|2000|0825550001|SMS|salesRep", App.scalar("select concat_ws('|', Code, Description, FirstName, Surname, Add1, Add2, Add3, Add4, Phone1, preferedComsmethod, TypeOfCustomer) from clcustomers where id = ?", client));
        assertEquals(client, App.scalar("select clienttableid from clsalesreps where Code = 'SFG'"));
        // with group credit life, a save updates that same account
        App.type("cansellcreditlife", "Yes");
        App.type("groupcredityn", "Yes");
        App.type("contactnumber", "0825550002");
        App.click("btnsave");
        // After the second save, groupcredityn must read '0', and the single customer row must
        // carry the new phone number and stay linked.
        assertEquals("0", App.scalar("select groupcredityn from clsalesreps where Code = 'SFG'"));
        assertEquals("1 0825550002", App.scalar("select concat_ws(' ', count(*), max(Phone1)) from clcustomers where IDNumber = ?", id));
        assertEquals(client, App.scalar("select clienttableid from clsalesreps where Code = 'SFG'"));
    }

    @Test
    void salesForceBankAndKeyIndividualPickedAndSaved() throws Exception {
        App.exec("delete from clsalesreps where Code like 'SFY%'");
        App.exec("delete from clbanks where code = 'SFY Bank'");
        App.exec("insert into clbanks (code, BranchCode, DefaultAccountType) values ('SFY Bank', '250655', 'Savings')");
        App.exec("insert into clsalesreps (Code, Description, IsKeyIndividual) values ('SFYK', 'SFY Kim', 'Yes'), ('SFYR', 'SFY Rob', null)");
        App.exec("update clsalesreps set IDNumber = '8001015009080' where Code = 'SFYR'");
        App.menu("btnSalesReps");
        pick("SFYR");
        // The Bank lookup must fill Bank, Branch and AccountType from the bank row and BankID with
        // its id. The Key Individuals lookup stores the chosen rep's description.
        CompletableFuture<Void> k = laterRelease("Bank", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Banks", 1, "SFY Bank");
        k.get(30, TimeUnit.SECONDS);
        k = laterRelease("KeyIndividual", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Key Individuals", 1, "SFYK");
        k.get(30, TimeUnit.SECONDS);
        App.click("btnsave");
        String bank = App.scalar("select id from clbanks where code = 'SFY Bank'");
        assertEquals("SFY Bank|250655|Savings|" + bank + "|SFY Kim", App.scalar("select concat_ws('|', Bank, Branch, AccountType, BankID, KeyIndividual) from clsalesreps where Code = 'SFYR'"));
        // a new rep typed with a full ID number already held switches to that rep
        App.click("btnadd");
        App.type("description", "SFY New");
        // The ID number is set in a later pulse, because its listener opens the Error! dialog.
        // Once that is answered, the form must show SFYR, the rep already holding the number.
        CompletableFuture<Void> typed = new CompletableFuture<>();
        javafx.scene.control.TextField idn = App.view("idnumber");
        Platform.runLater(() -> {
            idn.setText("8001015009080");
            typed.complete(null);
        });
        App.answer("Error!", "btnOK");
        typed.get(30, TimeUnit.SECONDS);
        javafx.scene.control.TextField code = App.view("code");
        assertEquals("SFYR", App.fx(code::getText));
    }

    @Test
    void contractReviewTakesAPolicyReference() throws Exception {
        App.exec("delete from clsalesrepauditsdocs where auditid in (select a.id from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code like 'SFTC%')");
        App.exec("delete from clsalesrepsaudits where repsid in (select id from clsalesreps where Code like 'SFTC%')");
        App.exec("delete from clsalesrepsstructure where ParentID in (select id from clsalesreps where Code like 'SFTC%')");
        App.exec("delete from clcustomerpolicies where ExternalRef like 'SFC%'");
        App.exec("delete from clsalesreps where Code like 'SFTC%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFTC', 'SFTC JR', 'Juristic Rep', 'Yes'), ('SFTCC', 'SFTC Child', 'Standard', 'Yes')");
        String jr = App.scalar("select id from clsalesreps where Code = 'SFTC'"), child = App.scalar("select id from clsalesreps where Code = 'SFTCC'");
        App.exec("insert into clsalesrepsstructure (ParentID, ChildID) values (?, ?)", jr, child);
        App.exec("insert into clsalesrepsaudits (repsid, DateCreated, currentStatus) values (?, '2026-03-01', 'Open')", child);
        String audit = App.scalar("select id from clsalesrepsaudits where repsid = ?", child);
        App.exec("insert into clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentDescription) values (?, 'Contract review Document', 'Contract 1 Loan Ref Number?')", audit);
        // the juristic rep's active policies offer their references; a lapsed one does not
        App.exec("insert into clcustomerpolicies (ExternalRef, SalesRep, PolicyActive) values ('SFC001', ?, 'Yes'), ('SFC002', ?, 'Yes'), ('SFC009', ?, 'No')", jr, jr, jr);
        App.menu("btnSalesRepsJR");
        pick("SFTC");
        pickRow("clsalesrepsaudits", 0, "SFTC Child");
        // Both picks go to the same document cell, column 2 of the first row, so the second
        // reference is written over the first.
        for (String ref : new String[] {"SFC001", "SFC002"}) {
            cell("clsalesrepauditsdocs", 0, 2);
            CompletableFuture<Void> k = laterRelease("clsalesrepauditsdocs", javafx.scene.input.KeyCode.BACK_QUOTE);
            javafx.scene.Node refs = App.waitView("External References", "tbldata");
            // Two references are offered, so the lapsed one is left out.
            assertEquals(2, (int) App.fx(() -> ((javafx.scene.control.TableView<?>) refs).getItems().size()));
            // this lookup takes typed text on OK: the reference is clicked in its list
            App.fx(() -> {
                javafx.scene.control.TableView<?> t = (javafx.scene.control.TableView<?>) refs;
                for (int i = 0; i < t.getItems().size(); i++)
                    if (ref.equals(String.valueOf(((Object[]) t.getItems().get(i))[0])))
                        t.getSelectionModel().clearAndSelect(i);
                javafx.event.Event.fireEvent(t, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                        javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
                return null;
            });
            k.get(30, TimeUnit.SECONDS);
            // the question mark, and then the reference before, give way to the reference picked
            assertEquals("Contract 1 Loan Ref Number " + ref, App.scalar("select DocumentDescription from clsalesrepauditsdocs where auditid = ?", audit));
        }
    }

    @Test
    void juristicManagersAndClientCategoryPickedSavedAndShown() throws Exception {
        App.exec("delete from clsalesreps where Code like 'SFH%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive, IDNumber) values ('SFH', 'SFH Rep', 'Juristic Rep', 'Yes', 'SFH0000000001'), ('SFHO', 'SFH Other', 'Juristic Rep', 'Yes', 'SFH0000000002')");
        // Six role fields, each with its own lookup title. Each is stored as the picked rep's id
        // in the column of the same name.
        String[][] roles = {{"SalesManager", "Sales Manager"}, {"RegionalManager", "Regional Manager"}, {"Supervisor1", "Supervisor 1"},
                {"Supervisor2", "Supervisor 2"}, {"ExecutiveTeamLeader", "Executive Team Leader"}, {"SeniorTeamLeader", "Senior Team Leader"}};
        for (String[] r : roles)
            App.exec("insert into clsalesreps (Code, Description) values (?, ?)", "SFH" + r[0], "SFH " + r[1]);
        App.exec("delete from clcustomercategory where Description = 'SFH clients'");
        App.exec("insert into clcustomercategory (Code, Description) values ('SFH', 'SFH clients')");
        App.menu("btnSalesRepsJR");
        pick("SFH");
        for (String[] r : roles) {
            CompletableFuture<Void> k = laterRelease(r[0], javafx.scene.input.KeyCode.BACK_QUOTE);
            choose(r[1], 1, "SFH" + r[0]);
            k.get(30, TimeUnit.SECONDS);
        }
        CompletableFuture<Void> c = laterRelease("assignedclientcategory", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Customer Categories", 1, "SFH clients");
        c.get(30, TimeUnit.SECONDS);
        App.click("btnsave");
        assertEquals(App.scalar("select id from clcustomercategory where Description = 'SFH clients'"), App.scalar("select assignedclientcategory from clsalesreps where Code = 'SFH'"));
        for (String[] r : roles)
            assertEquals(App.scalar("select id from clsalesreps where Code = ?", "SFH" + r[0]), App.scalar("select " + r[0] + " from clsalesreps where Code = 'SFH'"), r[0]);
        // shown again by name when the rep is opened again
        pick("SFHO");
        pick("SFH");
        for (String[] r : roles) {
            javafx.scene.control.TextField f = App.view(r[0]);
            assertEquals("SFH " + r[1], App.fx(f::getText), r[0]);
        }
        javafx.scene.control.TextField category = App.view("assignedclientcategory");
        assertEquals("SFH clients", App.fx(category::getText));
    }

    @Test
    void newRepGetsItsAccountAndATypeChangeSwapsItsChecklist() throws Exception {
        // Rows made by earlier runs are removed: the checklist rows, the supplier account and the
        // rep of that name, then the test checklists.
        App.exec("delete from clsalesrepschecklists where salesrepid in (select id from clsalesreps where Description = 'SFZ Zack')");
        App.exec("delete from clsuppliers where Description = 'SFZ Zack'");
        App.exec("delete from clsalesreps where Description = 'SFZ Zack'");
        App.exec("delete from clchecklistssubitems where listid in (select id from clchecklists where Description like 'SFZ %')");
        App.exec("delete from clchecklists where Description like 'SFZ %'");
        App.exec("insert into clchecklists (Description, TypeOfChecklistanswers) values ('SFZ rep', 'Yes/No'), ('SFZ juristic', 'Yes/No')");
        String a = App.scalar("select id from clchecklists where Description = 'SFZ rep'"), b = App.scalar("select id from clchecklists where Description = 'SFZ juristic'");
        App.exec("insert into clchecklistssubitems (listid, ItemsDescription) values (?, 'SFZ a1'), (?, 'SFZ b1'), (?, 'SFZ b2')", a, b, b);
        String rep = App.scalar("select repchecklist from tblversion"), jur = App.scalar("select juristicrepchecklist from tblversion");
        App.exec("update tblversion set repchecklist = ?, juristicrepchecklist = ?", a, b);
        try {
            App.menu("btnSalesReps");
            // The save must create a supplier account with the rep's code, its name and the status
            // Active, and copy the rep checklist's single item.
            String code = addRep("SFZ Zack", "SFZ000000001");
            // a new rep gets a supplier account of its code and name, and the rep checklist
            assertEquals("SFZ Zack Active", App.scalar("select concat_ws(' ', s.Description, s.CurrentStatus) from clsalesreps r join clsuppliers s on s.id = r.GLAccount where r.Code = ? and s.Code = ?", code, code));
            String id = App.scalar("select id from clsalesreps where Code = ?", code);
            assertEquals("SFZ a1", App.scalar("select group_concat(ItemsDescription order by ItemsDescription) from clsalesrepschecklists where salesrepid = ?", id));
            // turned into a juristic rep, it takes the juristic checklist instead
            App.type("typeofrep", "Juristic Rep");
            App.click("btnsave");
            // The type changed to Juristic Rep must replace the one rep item with the juristic
            // list's two.
            assertEquals("SFZ b1,SFZ b2", App.scalar("select group_concat(ItemsDescription order by ItemsDescription) from clsalesrepschecklists where salesrepid = ?", id));
        } finally {
            App.exec("update tblversion set repchecklist = ?, juristicrepchecklist = ?", rep, jur);
        }
    }

    @Test
    void statementStartsOnTheDatePicked() throws Exception {
        App.exec("delete from clsalesreps where Code = 'SFTD'");
        App.exec("delete from clsuppliers where Code = 'SFTD'");
        App.exec("insert into clsuppliers (Code, Description) values ('SFTD', 'SFTD Rep')");
        String gl = App.scalar("select id from clsuppliers where Code = 'SFTD'");
        App.exec("insert into clsalesreps (Code, Description, GLAccount) values ('SFTD', 'SFTD Rep', ?)", gl);
        String today = java.time.LocalDate.now().toString();
        App.exec("insert into clsuppliertransactions (AccountCode, SourceDocRef, TransDescription, FDate, DRAmount, CRAmount, StoreCode) values"
                + " (?, 'SFTD-1', 'SFTD before', date_sub(?, interval 3 day), 5, 0, ?), (?, 'SFTD-2', 'SFTD today', ?, 10, 0, ?)", gl, today, main._csshopid, gl, today, main._csshopid);
        String start = App.scalar("select date_format(startdate, '%Y-%m-%d') from clusers where id = ?", main._csuserid);
        String end = App.scalar("select date_format(enddate, '%Y-%m-%d') from clusers where id = ?", main._csuserid);
        // The user's start and end dates and main's start date are kept so the finally block can
        // restore them.
        String kept = main._csuserstartdate;
        try {
            // The start moves a year back and the end far ahead, so both entries, three days ago
            // and today, are listed before the pick.
            App.exec("update clusers set startdate = date_sub(?, interval 1 year), enddate = '2100-01-01' where id = ?", today, main._csuserid);
            App.menu("btnSalesReps");
            pick("SFTD");
            java.util.function.Function<java.util.List<?>, String> docs = rows -> rows.stream().map(r -> String.valueOf(((Object[]) r)[0])).filter(d -> d.startsWith("SFTD")).collect(java.util.stream.Collectors.joining(","));
            assertEquals("SFTD-1,SFTD-2", docs.apply(App.rows("tbltranses")));
            // the start date picked moves the earlier line into the opening balance
            CompletableFuture<Void> k = laterRelease("StartDate", javafx.scene.input.KeyCode.BACK_QUOTE);
            today();
            k.get(30, TimeUnit.SECONDS);
            // Today's date is stored as the start, and the earlier entry leaves the list.
            assertEquals(today, App.scalar("select date_format(startdate, '%Y-%m-%d') from clusers where id = ?", main._csuserid));
            assertEquals("SFTD-2", docs.apply(App.rows("tbltranses")));
        } finally {
            App.exec("update clusers set startdate = ?, enddate = ? where id = ?", start, end, main._csuserid);
            main._csuserstartdate = kept;
        }
    }

    @Test
    void reviewMailCarriesTheRepsCertificate() throws Exception {
        App.exec("delete from clsalesrepsfiles where mainid in (select id from clsalesreps where Code like 'SFR%')");
        App.exec("delete from clsalesreps where Code like 'SFR%'");
        App.exec("delete from clauditgroups where Code = 'SFR'");
        // Trigger texts 3 and 4 hold a placeholder for the rep's description.
        App.exec("insert into clauditgroups (Code, Description, MonthCount, Trig3EmailContent, Trig4EmailContent) values ('SFR', 'SFR group', '6', 'SFR review <<<SRDescription>>>', 'SFR training <<<SRDescription>>>')");
        String group = App.scalar("select id from clauditgroups where Code = 'SFR'");
        App.exec("insert into clsalesreps (Code, Description, ReviewerEmail, AuditGroup) values ('SFR1', 'SFR One', 'sfr1@sft.example', ?)", group);
        String rep = App.scalar("select id from clsalesreps where Code = 'SFR1'");
        // The certificate document stored for the rep is expected as the attachment of the trigger
        // 3 mail.
        App.exec("insert into clsalesrepsfiles (mainid, Description, ThefileName, TheFile) values (?, 'certificate', 'sfrcert.txt', ?)", rep, "SFR CERT".getBytes());
        menuItem("frmAuditNew");
        pickRow("tblmain", 1, "SFR");
        // the review mail (trigger 3) has the rep's certificate attached; the training mail (trigger 4) has its own text and none
        App.click("btntrig3sendemail");
        String review = waitMail("SFR review SFR One");
        assertTrue(review.contains("Review and Feedback") && review.contains("sfrcert.txt"), review);
        App.click("btntrig4sendemail");
        String training = waitMail("SFR training SFR One");
        assertTrue(training.contains("Annual Training") && !training.contains("sfrcert.txt"), training);
        // The attached file may have been written to the working folder; deleting it keeps the
        // folder clean for later runs.
        new java.io.File("sfrcert.txt").delete();
    }

    @Test
    void findBoxSelectsTheRepToOpen() throws Exception {
        App.exec("delete from clsalesreps where Code like 'SFQ%'");
        App.exec("insert into clsalesreps (Code, Description) values ('SFQ1', 'SFQ Alpha'), ('SFQ2', 'SFQ Beta')");
        App.menu("btnSalesReps");
        // typed in lower case, the start of a code finds its row, which the user then clicks
        App.type("txtfind", "sfq2");
        javafx.scene.control.TableView<?> t = App.view("tblmain");
        assertEquals(codes().indexOf("SFQ2"), (int) App.fx(() -> t.getSelectionModel().getSelectedIndex()));
        pick("SFQ2");
        javafx.scene.control.TextField d = App.view("description");
        assertEquals("SFQ Beta", App.fx(d::getText));
    }
}
