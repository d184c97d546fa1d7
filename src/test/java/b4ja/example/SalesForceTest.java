package b4ja.example;

import javafx.application.Platform;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Sales force and audit forms opened from main's menus, worked through their views as the user does. */
class SalesForceTest {
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** Fires a button without waiting (its handler opens a modal dialog) and returns when the handler ends. */
    private static CompletableFuture<Void> later(String button) throws Exception {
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
        CompletableFuture<Void> done = later(button);
        try {
            App.answer(title, answer);
        } catch (AssertionError e) {
            done.get(1, TimeUnit.SECONDS);
            throw e;
        }
        done.get(30, TimeUnit.SECONDS);
    }

    /** Fires the main menu's item of that layout name, for items main keeps in no field. */
    private static void menuItem(String id) throws Exception {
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
        int row = codes().indexOf(code);
        assertTrue(row >= 0, code + " not listed");
        javafx.scene.control.TableView<?> t = App.view("tblmain");
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(row);
            javafx.event.Event.fireEvent(t, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                    javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
    }

    /** The text of the dialog of that title, answered with OK, after clicking the button that opens it. */
    private static String clickMessage(String button, String title) throws Exception {
        CompletableFuture<Void> done = later(button);
        javafx.scene.Node l = App.waitView(title, "lblMessage");
        String text = App.fx(() -> ((javafx.scene.control.Label) l).getText());
        App.answer(title, "btnOK");
        done.get(30, TimeUnit.SECONDS);
        return text;
    }

    /** The codes listed in the form's table. */
    private static java.util.List<String> codes() throws Exception {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (Object r : App.rows("tblmain"))
            l.add(String.valueOf(((Object[]) r)[1]));
        return l;
    }

    /** Adds a rep through the form as the user does, and returns its new code. */
    private static String addRep(String name, String idnumber) throws Exception {
        App.click("btnadd");
        App.type("description", name);
        App.type("idnumber", idnumber);
        App.click("btnsave");
        return App.scalar("select Code from clsalesreps where Description = ?", name);
    }

    @Test
    void salesForceAddSaveDelete() throws Exception {
        App.exec("delete from clsalesreps where Description like 'SFT1%'");
        App.exec("delete from claccountstransactions where TransDescription = 'SFT1'");
        App.menu("btnSalesReps");
        // a 13-character ID number: saved without the "already in the Database" switch
        String a = addRep("SFT1 Anna", "SFT1000000001");
        String b = addRep("SFT1 Ben", "SFT100000002");
        assertNotNull(a);
        assertNotNull(b);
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
        App.exec("insert into claccountstransactions (AccountCode, TransDescription) values (?, 'SFT1')", anna);
        pick(a);
        assertTrue(clickMessage("btndelete", "Confirm Delete").contains("There are Transes"));
        assertEquals(a, App.scalar("select Code from clsalesreps where id = ?", anna));
        App.exec("delete from clsalesreps where id = 987001");
        App.exec("insert into clsalesreps (id, Code, Description) values (987001, 'SFT1X', 'SFT1 Xena')");
        App.menu("btnSalesReps");
        pick("SFT1X");
        clickAnswer("btndelete", "Confirm Delete", "btnOK");
        assertNull(App.scalar("select id from clsalesreps where id = 987001"));
        assertTrue(!codes().contains("SFT1X"), codes().toString());
    }

    @Test
    void juristicRepsAddSaveDelete() throws Exception {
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
        App.click("btnadd");
        App.type("description", "SFT2 Dup");
        App.type("idnumber", "SFT200000002");
        clickAnswer("btnsave", "Wronge ID", "btnOK");
        assertNull(App.scalar("select id from clsalesreps where Description = 'SFT2 Dup'"));
        App.exec("delete from clsalesreps where id = 987002");
        App.exec("insert into clsalesreps (id, Code, Description, TypeOfRep, agentactive) values (987002, 'SFT2X', 'SFT2 Xena', 'Juristic Rep', 'Yes')");
        App.click("btnactive");
        pick("SFT2X");
        clickAnswer("btndelete", "Confirm Delete", "btnOK");
        assertNull(App.scalar("select id from clsalesreps where id = 987002"));
    }

    @Test
    void fsListsStandardReps() throws Exception {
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
        App.exec("delete from clauditslog where AuditGroupID in (select id from clauditgroups where Code like 'SFA%')");
        App.exec("delete from clauditgroups where Code like 'SFA%'");
        App.exec("delete from clsalesreps where Code like 'SFA%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep) values ('SFAP', 'SFA Parent', 'Juristic Rep'), ('SFAC1', 'SFA Child 1', 'Standard'), ('SFAC2', 'SFA Child 2', 'Standard')");
        String parent = App.scalar("select id from clsalesreps where Code = 'SFAP'");
        for (String c : new String[] {"SFAC1", "SFAC2"})
            App.exec("insert into clsalesrepsstructure (ParentID, ChildID) values (?, (select id from clsalesreps where Code = ?))", parent, c);
        menuItem("frmAuditNew");
        // no group selected yet
        assertTrue(clickMessage("btnrunaudit", "Warning").contains("select a audit group"));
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
        CompletableFuture<Void> add = later("btnaddrep");
        choose("Sales Reps", 1, "SFAP");
        add.get(30, TimeUnit.SECONDS);
        String group = App.scalar("select id from clauditgroups where Code = 'SFA1'");
        assertEquals("2", App.scalar("select count(*) from clsalesreps where AuditGroup = ?", group));
        assertEquals(2, App.rows("clsalesreps").size());
        assertTrue(clickMessage("btnrunaudit", "Information").contains("successfully"));
        assertEquals("1", App.scalar("select count(*) from clauditslog where AuditGroupID = ?", group));
        assertEquals("2", App.scalar("select count(*) from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code like 'SFAC%' and a.currentStatus = 'Open'"));
        // trigger 1 mails every rep of the group, its fields filled in
        App.exec("update clsalesreps set ReviewerEmail = concat(Code, '@sft.example') where Code like 'SFAC%'");
        CompletableFuture<Void> edit = later("btntrig1viewedit");
        javafx.scene.Node area = App.waitView("Trigger 1 - Communication Notice", "txtinput");
        App.fx(() -> {
            ((javafx.scene.control.TextArea) area).setText("Dear <<<SRDescription>>>, audit <<<AGCode>>> starts.");
            return null;
        });
        App.answer("Trigger 1 - Communication Notice", "btnok");
        edit.get(30, TimeUnit.SECONDS);
        App.click("btntrig1sendemail");
        String mail = waitMail("Dear SFA Child 2, audit SFA1 starts.");
        assertTrue(mail.contains("SFAC2@sft.example") && mail.contains("Communication Notice"), mail);
        waitMail("Dear SFA Child 1, audit SFA1 starts.");

        menuItem("frmAuditLogs");
        assertTrue(clickMessage("btncloseaudit", "Information").contains("Please select"));
        pickRow("tblmain", 1, "SFA1 group");
        assertEquals(2, App.rows("tblauditrepslog").size());
        // the back-quote key on an agent toggles its audit status
        pickRow("tblauditrepslog", 1, "SFA Child 1");
        CompletableFuture<Void> key = laterKey("tblauditrepslog", javafx.scene.input.KeyCode.BACK_QUOTE);
        App.answer("Confirm Audit Status", "btnOK");
        key.get(30, TimeUnit.SECONDS);
        assertEquals("Closed", App.scalar("select a.currentStatus from clsalesrepsaudits a join clsalesreps r on r.id = a.repsid where r.Code = 'SFAC1'"));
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
        pickRow("tblmain", 1, "SFA1");
        CompletableFuture<Void> move = later("btnremoverep");
        choose("Sales Reps", 1, "SFAP");
        App.waitView("Sales Reps", "tbldata");
        choose("Sales Reps", 1, "SFA2");
        move.get(30, TimeUnit.SECONDS);
        assertEquals("2", App.scalar("select count(*) from clsalesreps r join clauditgroups g on g.id = r.AuditGroup where g.Code = 'SFA2' and r.Code like 'SFAC%'"));
        assertEquals(0, App.rows("clsalesreps").size());
    }

    /** Waits for the SMTP stand-in to hold a mail with that text, and returns it. */
    private static String waitMail(String text) throws Exception {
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

    /** Waits for the Input dialog, types value into it and confirms. */
    private static void input(String value) throws Exception {
        javafx.scene.Node f = App.waitView("Input", "txtinput");
        App.fx(() -> {
            ((javafx.scene.control.TextInputControl) f).setText(value);
            return null;
        });
        App.answer("Input", "btnok");
    }

    @Test
    void commissionTypesListFeedsTheRepForm() throws Exception {
        App.exec("delete from clcomissionrules where Code like 'SFC%'");
        App.menu("btnSalesReps");
        CompletableFuture<Void> popup = later("btnfrmsimplelistpopup");
        String title = "Commission Types for Sales Rep";
        javafx.scene.Node table = App.waitView(title, "tbldata");
        for (String c : new String[] {"SFC1", "SFC2"}) {
            CompletableFuture<Void> key = new CompletableFuture<>();
            Platform.runLater(() -> {
                javafx.event.Event.fireEvent(table, new javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, "", "", javafx.scene.input.KeyCode.INSERT, false, false, false, false));
                key.complete(null);
            });
            input(c);
            input(c + " rule");
            key.get(30, TimeUnit.SECONDS);
        }
        App.answer(title, "btncancel");
        popup.get(30, TimeUnit.SECONDS);
        assertEquals("SFC2 rule", App.scalar("select Description from clcomissionrules where Code = 'SFC2'"));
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
        assertEquals("SFT5 Zoe", App.fx(d::getText));
    }

    @Test
    void idCheckDigit() throws Exception {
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
        App.exec("delete from clsalesrepsstructure where ParentID in (select id from clsalesreps where Code like 'SFT6%')");
        App.exec("delete from clsalesreps where Code like 'SFT6%'");
        App.exec("insert into clsalesreps (Code, Description, TypeOfRep, agentactive) values ('SFT6P', 'SFT6 Parent', 'Juristic Rep', 'Yes'),"
                + " ('SFT6A', 'SFT6 A', 'Standard', 'Yes'), ('SFT6B', 'SFT6 B', 'Standard', 'Yes'), ('SFT6G', 'SFT6 Grandchild', 'Standard', 'Yes'), ('SFT6O', 'SFT6 Other', 'Standard', 'Yes')");
        for (String[] l : new String[][] {{"SFT6P", "SFT6A"}, {"SFT6P", "SFT6B"}, {"SFT6A", "SFT6G"}})
            App.exec("insert into clsalesrepsstructure (ParentID, ChildID) values ((select id from clsalesreps where Code = ?), (select id from clsalesreps where Code = ?))", l[0], l[1]);
        App.menu("btnSalesRepsJR");
        pick("SFT6P");
        App.type("revieweremail", "sft6@review.example");
        App.click("btncopyinfodown");
        for (String c : new String[] {"SFT6A", "SFT6B", "SFT6G"})
            assertEquals("sft6@review.example", App.scalar("select ReviewerEmail from clsalesreps where Code = ?", c), c);
        assertNull(App.scalar("select ReviewerEmail from clsalesreps where Code = 'SFT6O'"));
    }

    @Test
    void statementExportsToExcel() throws Exception {
        App.exec("delete from clsalesreps where Description like 'SFT7%'");
        App.menu("btnSalesReps");
        String code = addRep("SFT7 Stan", "SFT700000001");
        String gl = App.scalar("select GLAccount from clsalesreps where Code = ?", code);
        App.exec("delete from clsuppliertransactions where AccountCode = ?", gl);
        // the statement covers the user's date range: give it an end when it has none
        App.exec("update clusers set enddate = '2100-01-01' where id = ? and enddate is null", main._csuserid);
        String start = App.scalar("select date_format(startdate, '%Y-%m-%d') from clusers where id = ?", main._csuserid);
        App.exec("insert into clsuppliertransactions (AccountCode, SourceDocRef, TransDescription, FDate, DRAmount, CRAmount) values"
                + " (?, 'SFT7-0', 'before', date_sub(?, interval 1 day), 5, 0), (?, 'SFT7-1', 'first', ?, 10, 0), (?, 'SFT7-2', 'second', date_add(?, interval 1 day), 0, 4)",
                gl, start, gl, start, gl, start);
        App.menu("btnSalesReps");
        java.io.File f = new java.io.File("Statement.xls");
        f.delete();
        App.click("btnexporttranses");
        jxl.Workbook wb = jxl.Workbook.getWorkbook(f);
        jxl.Sheet sh = wb.getSheet(0);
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
        App.exec("insert into clsalesreps (Code, Description) values ('SFT8M', 'SFT8 Manager'), ('SFT8A', 'SFT8 Agent A'), ('SFT8B', 'SFT8 Agent B')");
        App.menu("btnSalesReps");
        pick("SFT8M");
        for (String c : new String[] {"SFT8 Agent A", "SFT8 Agent B"}) {
            CompletableFuture<Void> k = laterRelease("clsalesrepsstructure", javafx.scene.input.KeyCode.INSERT);
            choose("Sales People", 1, c);
            k.get(30, TimeUnit.SECONDS);
        }
        String m = App.scalar("select id from clsalesreps where Code = 'SFT8M'");
        assertEquals("2", App.scalar("select count(*) from clsalesrepsstructure where ParentID = ?", m));
        assertEquals(2, App.rows("clsalesrepsstructure").size());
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
        App.exec("delete from clsalesrepsaudits where repsid in (select id from clsalesreps where Code like 'SFT9%')");
        App.exec("delete from clsalesrepsstructure where ParentID in (select id from clsalesreps where Code like 'SFT9%')");
        App.exec("delete from clsalesreps where Code like 'SFT9%'");
        App.exec("delete from clfintemplatesitems where tempid in (select id from clfintemplates where Code = 'SFT9T')");
        App.exec("delete from clfintemplates where Code = 'SFT9T'");
        App.exec("insert into clfintemplates (Code, Description) values ('SFT9T', 'SFT9 template')");
        String tpl = App.scalar("select id from clfintemplates where Code = 'SFT9T'");
        App.exec("insert into clfintemplatesitems (tempid, Category, SortNumber, ItemDescription, ItemType) values (?, 'A', '1', 'Fit and proper?', 'Yes/No Item'), (?, 'A', '2', 'ID copy', 'Compulsory Evidence Document')", tpl, tpl);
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
        App.exec("insert into cldocuments (Description, DocData) values ('SFAX certificate', ?)", "{\\rtf1 SFAX cert}");
        App.exec("insert into clauditgroups (Code, Description, MonthCount) values ('SFAX', 'SFAX group', '6')");
        menuItem("frmAuditNew");
        pickRow("tblmain", 1, "SFAX");
        CompletableFuture<Void> key = laterRelease("CertificateTemplate", javafx.scene.input.KeyCode.BACK_QUOTE);
        choose("Audit Certificate", 1, "SFAX certificate");
        key.get(30, TimeUnit.SECONDS);
        assertEquals("Audit information updated", clickMessage("btnsaveauditgroup", "Information"));
        String doc = App.scalar("select id from cldocuments where Description = 'SFAX certificate'");
        assertEquals(doc, App.scalar("select CertificateTemplate from clauditgroups where Code = 'SFAX'"));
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
        for (int i = 0; i < 2; i++)
            laterRelease("tblNotes", javafx.scene.input.KeyCode.INSERT).get(30, TimeUnit.SECONDS);
        assertEquals("2", App.scalar("select count(*) from clsalesrepsnotes where accountid = ?", rep));
        assertEquals(2, App.rows("tblNotes").size());
        javafx.scene.control.TableView<Object> t = App.view("tblNotes");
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
}
