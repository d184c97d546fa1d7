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
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** Selects that row of a table and clicks it, as the user picks a record from the list. */
    private static void pick(String table, int row) throws Exception {
        TableView<?> t = App.view(table);
        App.fx(() -> {
            t.getSelectionModel().clearAndSelect(row);
            Event.fireEvent(t, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
    }

    /** The row of a table whose column col reads text, or -1. */
    private static int rowOf(java.util.List<?> rows, int col, String text) {
        for (int i = 0; i < rows.size(); i++) {
            Object c = ((Object[]) rows.get(i))[col];
            if (c instanceof javafx.scene.control.Labeled)
                c = ((javafx.scene.control.Labeled) c).getText();
            if (text.equals(String.valueOf(c)))
                return i;
        }
        return -1;
    }

    private static int rowOf(String table, int col, String text) throws Exception {
        return rowOf(App.rows(table), col, text);
    }

    /** Gives the admin's group every right on a form (the seed grants only some), as frmsecuritygroups would. */
    private static void grant(String form) throws Exception {
        for (String d : new String[] {"Can create New Records", "Can delete Records", "Can edit existing Records", "Can process Records"})
            if (App.scalar("select id from clgroupsecurity where groupid = 1 and ApplicationForm = ? and SecurityDescription = ?", form, d) == null)
                App.exec("insert into clgroupsecurity (Application, ApplicationForm, SecurityDescription, NeedConfirm, AllowMe, AllowShop, AllowGroup,"
                        + " ConfirmMe, ConfirmShop, ConfirmGroup, ObjectType, groupid) values ('Back Office', ?, ?, 'No', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'F', 1)", form, d);
    }

    /** Runs r on the FX thread without waiting: for a handler that opens a modal dialog. */
    private static CompletableFuture<Void> later(Runnable r) {
        CompletableFuture<Void> done = new CompletableFuture<>();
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
        javafx.scene.control.ButtonBase b = App.view(button);
        return later(b::fire);
    }

    private static void done(CompletableFuture<Void> f) throws Exception {
        f.get(30, TimeUnit.SECONDS);
    }

    /** The text of a label or field in a window. */
    private static String textIn(Parent w, String id) throws Exception {
        return App.fx(() -> {
            javafx.scene.Node n = App.find(w, id);
            return n instanceof javafx.scene.control.Labeled ? ((javafx.scene.control.Labeled) n).getText() : ((javafx.scene.control.TextInputControl) n).getText();
        });
    }

    /** Presses and releases a key on a view of a window without waiting, as the user types in a table. */
    private static CompletableFuture<Void> key(Parent w, String id, javafx.scene.input.KeyCode k) throws Exception {
        javafx.scene.Node n = App.fx(() -> App.find(w, id));
        return later(() -> {
            for (javafx.event.EventType<javafx.scene.input.KeyEvent> t : java.util.List.of(javafx.scene.input.KeyEvent.KEY_PRESSED, javafx.scene.input.KeyEvent.KEY_RELEASED))
                Event.fireEvent(n, new javafx.scene.input.KeyEvent(t, "", "", k, false, false, false, false));
        });
    }

    /** Waits for the input box, types the value and confirms it. */
    private static void input(String title, String value) throws Exception {
        Parent w = App.window(title);
        App.fx(() -> {
            ((javafx.scene.control.TextInputControl) App.find(w, "txtinput")).setText(value);
            return null;
        });
        App.answer(title, "btnok");
    }

    /** Waits for the input box asking for that field, types the value and confirms it. */
    private static void prompt(String field, String value) throws Exception {
        prompt("Input", field, value);
    }

    private static void prompt(String title, String field, String value) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Parent in = App.window(title);
            if (field.equals(textIn(in, "lblmessage"))) {
                App.fx(() -> {
                    ((javafx.scene.control.TextInputControl) App.find(in, "txtinput")).setText(value);
                    ((javafx.scene.control.ButtonBase) App.find(in, "btnok")).fire();
                    return null;
                });
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no input for " + field);
    }

    private static String customer(String code) throws Exception {
        App.exec("delete from clcustomers where Code = ?", code);
        App.exec("insert into clcustomers (Code, Description, Surname, IDNumber) values (?, ?, ?, ?)", code, "Policy holder " + code, code, "8001015009087");
        return App.scalar("select id from clcustomers where Code = ?", code);
    }

    @Test
    void typesOfPoliciesAddSaveAndEmptyCode() throws Exception {
        App.exec("delete from cltypesofpolicies where Code like 'PTT%'");
        App.exec("delete from clpolicytypes where Code like 'PTT%'");
        grant("Types of Policies");
        App.menu("btnTypesOfPolicies");
        for (String c : new String[] {"PTT1", "PTT2"}) {
            App.click("btnAdd");
            App.type("code", c);
            App.type("adminfee", "Yes");
            App.type("totalspouce", "1");
            App.type("totaldependants", "4");
            App.click("btnSave");
        }
        assertEquals("4", App.scalar("select TotalDependants from cltypesofpolicies where Code = ?", "PTT2"));
        assertEquals("Yes", App.scalar("select AdminFee from cltypesofpolicies where Code = ?", "PTT1"));
        App.exec("insert into clpolicytypes (Code, Description, PolicyType, TCover) values ('PTT1A', 'Family plan', 'PTT1', 10000)");
        pick("tblmain", rowOf("tblmain", 1, "PTT1"));
        assertEquals(0, rowOf("tblproducts", 1, "PTT1A"));
        App.click("btnAdd");
        App.click("btnSave");
        javafx.scene.control.Label fb = App.view("lblfeedback");
        assertEquals("Code cannot be empty", App.fx(fb::getText));
        assertEquals("2", App.scalar("select count(*) from cltypesofpolicies where Code like 'PTT%'"));
    }

    @Test
    void underwritersAddAndDeleteRefusedWithProducts() throws Exception {
        App.exec("delete from clunderwriters where code like 'PTU%'");
        grant("Underwriters");
        App.menu("btnUnderwriters");
        for (String c : new String[] {"PTU1", "PTU2"}) {
            App.click("btnadd");
            App.type("code", c);
            App.type("description", "Underwriter " + c);
            App.click("btnsave");
        }
        String id = App.scalar("select id from clunderwriters where code = ?", "PTU1");
        assertEquals("Underwriter PTU2", App.scalar("select Description from clunderwriters where code = ?", "PTU2"));
        App.exec("delete from clpolicytypes where Code = 'PTU1A'");
        App.exec("insert into clpolicytypes (Code, Description, UnderwriterID) values ('PTU1A', 'Underwritten', ?)", id);
        App.menu("btnUnderwriters");
        pick("tblmain", rowOf("tblmain", 1, "PTU1"));
        CompletableFuture<Void> f = later("btndelete");
        Parent w = App.window("Confirm Delete");
        assertEquals("There are Policies attached to this Underwriter, you cannot delete it", textIn(w, "lblMessage"));
        App.answer("Confirm Delete", "btnOK");
        done(f);
        assertNotNull(App.scalar("select id from clunderwriters where code = ?", "PTU1"));
    }

    @Test
    void statusListsFromTheirMenus() throws Exception {
        String c = customer("PTS1");
        App.exec("delete from clcustomerpolicies where PolicyNumber like 'PTS%'");
        String[][] menus = {{"btnPolicyRejected", "Reject Policy"}, {"btnPolicyAccepted", "Accept Policy"}, {"btnPolicyReverted", "Revert Policy"},
                {"btnAproavePolicy", "Awaiting approval by head office"}, {"btnUnderwriterAproaval", "Approved by Head Office and submited to Underwriter"},
                {"btnPoliciesActivated", "Policy activated by Underwriter"}, {"btnPoliciesLaspsed", "Policy Lapsed"}, {"btnPoliciesCancelled", "Policy Cancelled"},
                {"btnEditPolicyNew", "In progress"}};
        for (int i = 0; i < menus.length; i++)
            App.exec("insert into clcustomerpolicies (customerID, PolicyNumber, CurrentStatus, groupProductDescription) values (?, ?, ?, 'Family plan')", c, "PTS" + i, menus[i][1]);
        for (int i = 0; i < menus.length; i++) {
            App.menu(menus[i][0]);
            int r = rowOf("tblmain", 1, "Policy holder PTS1");
            assertTrue(r >= 0, menus[i][0]);
            pick("tblmain", r);
            java.util.List<?> pols = App.rows("clcustomerpolicies");
            assertEquals(1, pols.size(), menus[i][0]);
            assertEquals("PTS" + i, ((Object[]) pols.get(0))[0]);
            assertEquals(i == 2 || i == 8 ? "Edit Application" : "View Application", ((javafx.scene.control.Button) ((Object[]) pols.get(0))[5]).getText());
        }
        javafx.scene.Node nw = App.view("btnNewPolicy");
        assertTrue(App.fx(nw::isVisible));
    }

    @Test
    void typesOfRelationsAddedAndDeletedInTheList() throws Exception {
        App.exec("delete from clpolicytypesofrelationships where Description like 'PTR%'");
        CompletableFuture<Void> m = later(() -> main._btntypesofrelations.getObject().fire());
        Parent w = App.window("Types of Relationships to Main Member");
        for (String d : new String[] {"PTR Brother", "PTR Sister"}) {
            CompletableFuture<Void> k = key(w, "tbldata", javafx.scene.input.KeyCode.INSERT);
            prompt("Description", d);
            prompt("relationlevel", "1");
            done(k);
        }
        assertEquals("2", App.scalar("select count(*) from clpolicytypesofrelationships where Description like 'PTR%'"));
        App.answer("Types of Relationships to Main Member", "btncancel");
        done(m);
    }

    /** Waits for a showing window that holds a view of that name and returns its root. */
    private static Parent windowWith(String id) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Parent r = App.fx(() -> {
                for (javafx.stage.Window w : javafx.stage.Window.getWindows())
                    if (w instanceof javafx.stage.Stage && w.isShowing() && w.getScene() != null && App.find(w.getScene().getRoot(), id) != null)
                        return w.getScene().getRoot();
                return null;
            });
            if (r != null)
                return r;
            Thread.sleep(100);
        }
        throw new AssertionError("no window with " + id);
    }

    /** In the lookup dialog of that title, picks the row whose column col reads text. */
    private static void choose(String title, int col, String text) throws Exception {
        Parent r = App.window(title);
        App.fx(() -> {
            TableView<?> t = (TableView<?>) App.find(r, "tbldata");
            int i = rowOf(t.getItems(), col, text);
            if (i < 0)
                throw new AssertionError(text + " not offered in " + title);
            t.getSelectionModel().clearAndSelect(i);
            ((javafx.scene.control.ButtonBase) App.find(r, "btnok")).fire();
            return null;
        });
    }

    /** In the quick list dialog, picks the item of that text. */
    private static void quick(String item) throws Exception {
        Parent r = windowWith("lstlist");
        App.fx(() -> {
            @SuppressWarnings("unchecked")
            javafx.scene.control.ListView<Object> l = (javafx.scene.control.ListView<Object>) App.find(r, "lstlist");
            for (int i = 0; i < l.getItems().size(); i++)
                if (item.equals(String.valueOf(l.getItems().get(i))))
                    l.getSelectionModel().select(i);
            return null;
        });
    }

    /** Types text into a field of a window, as the user does. */
    private static void setIn(Parent w, String id, String text) throws Exception {
        App.fx(() -> {
            ((javafx.scene.control.TextInputControl) App.find(w, id)).setText(text);
            return null;
        });
    }

    /** The main member and spouse stages, which the seed leaves out and the member lists join on. */
    private static void stages() throws Exception {
        for (Object[] st : new Object[][] {{1, "Main Member"}, {30, "Spouse"}})
            if (App.scalar("select id from clpolicystages where StageID = ?", st[0]) == null)
                App.exec("insert into clpolicystages (StageID, PolicyRelationship) values (?, ?)", st[0], st[1]);
    }

    /** A sales rep allowed one type of policy with one product (spouse cover included) and one admin profile. */
    private static void policySetUp(String p) throws Exception {
        App.exec("delete from clsalesreps where Code = ?", p + "R");
        App.exec("insert into clsalesreps (Code, Description, agentactive) values (?, ?, 'Yes')", p + "R", "Rep " + p);
        String rep = App.scalar("select id from clsalesreps where Code = ?", p + "R");
        App.exec("delete from clfuneralpolicyadminprofiles where Code = ?", p + "A");
        App.exec("insert into clfuneralpolicyadminprofiles (Code, Description, ApplicationFormTemplate) values (?, ?, ?)", p + "A", "Admin " + p, "<html>Application of <<<Description>>>, ID <<<IDNumber>>></html>");
        App.exec("insert into clsalesrepsadminprofile (salesrepid, adminprofileid) values (?, ?)", rep, App.scalar("select id from clfuneralpolicyadminprofiles where Code = ?", p + "A"));
        App.exec("delete from cltypesofpolicies where Code = ?", p + "T");
        App.exec("insert into cltypesofpolicies (Code, AdminFee, TotalSpouce, TotalDependants, TotalExtended, TotalAdditional, TotalBeneficiaries) values (?, 'No', 1, 0, 0, 0, 0)", p + "T");
        App.exec("insert into clsalesrepspolicycategories (salesrepid, policycategoryid) values (?, ?)", rep, App.scalar("select id from cltypesofpolicies where Code = ?", p + "T"));
        stages();
        App.exec("delete from clpolicytypes where Code = ?", p + "P");
        App.exec("insert into clpolicytypes (Code, Description, PolicyType, TCover, WaitingPeriodMonth, PreUnderwriter, MinAge, MaxAge) values (?, ?, ?, 10000, 6, 100, 18, 65)", p + "P", "Family plan " + p, p + "T");
    }

    @Test
    void newApplicationThroughTheWizard() throws Exception {
        policySetUp("PTW");
        String c = customer("PTW1");
        App.exec("delete from clcustomerpolicies where customerID = ?", c);
        App.exec("insert into clcustomerpolicies (customerID, PolicyNumber, CurrentStatus) values (?, 'PTWOLD', 'In progress')", c);
        App.menu("btnEditPolicyNew");
        pick("tblmain", rowOf("tblmain", 1, "Policy holder PTW1"));
        CompletableFuture<Void> f = later("btnNewPolicy");
        choose("Suppliers", 1, "PTWR");
        choose("Admin Profiles", 1, "PTWA");
        quick("PTWT");
        choose("Policies", 1, "PTWP");
        if (!App.fx(() -> main._csadministrepolicies))
            prompt("Please enter the Policy Number given by Underwriter", "PTW100");
        Parent wiz = App.window("Cash Up / Drop");
        TableView<?> members = App.fx(() -> (TableView<?>) App.find(wiz, "tblpolicymembers"));
        int spouse = rowOf(App.fx(() -> new java.util.ArrayList<>(members.getItems())), 9, "30");
        assertTrue(spouse >= 0, "the spouse is listed");
        App.fx(() -> {
            members.getSelectionModel().clearAndSelect(spouse);
            Event.fireEvent(members, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
        setIn(wiz, "fullnames", "Thandi");
        setIn(wiz, "surname", "PTW Spouse");
        setIn(wiz, "idnumber", "8502020124085");
        CompletableFuture<Void> s = later(() -> ((javafx.scene.control.ButtonBase) App.find(wiz, "btnsavemembers")).fire());
        assertEquals("ID Document invalid", textIn(App.window("Error-Nothing saved!"), "lblMessage"));
        App.answer("Error-Nothing saved!", "btnOK");
        done(s);
        setIn(wiz, "idnumber", "8502020124084");
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(wiz, "btnsavemembers")).fire();
            return null;
        });
        CompletableFuture<Void> l = later(() -> ((javafx.scene.control.ButtonBase) App.find(wiz, "btnlinkmember")).fire());
        Parent link = App.window("Linking Member Information");
        setIn(link, "linkfirstname", "Sipho");
        setIn(link, "linksurname", "PTW Payer");
        App.answer("Linking Member Information", "btnsave");
        done(l);
        setIn(wiz, "applicationdocnumber", "PTWDOC1");
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(wiz, "btnsave")).fire();
            ((javafx.scene.control.ButtonBase) App.find(wiz, "btnpreview")).fire();
            return null;
        });
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        String pol = App.scalar("select id from clcustomerpolicies where customerID = ? and PolicyNumber <> 'PTWOLD'", c);
        assertTrue(App.scalar("select convert(TheFile using utf8) from clcustomerpolfiles where mainid = ? and Description = 'PolicyCertificate'", pol).contains("ID 8001015009087"));
        assertNotNull(pol);
        assertEquals("In progress PTWDOC1", App.scalar("select concat(CurrentStatus, ' ', ApplicationDocNumber) from clcustomerpolicies where id = ?", pol));
        String sale = App.scalar("select policyID from clcustomerpolicies where id = ?", pol);
        assertEquals("2", App.scalar("select count(*) from tblpolicymembers where MasterPolicyID = ?", sale));
        assertEquals("Sipho PTW Payer", App.scalar("select concat(linkfirstname, ' ', linksurname) from tblpoliciessales where id = ?", sale));
        assertEquals("Thandi PTW Spouse 8502020124084 1985-02-02", App.scalar("select concat(FullNames, ' ', Surname, ' ', IDNumber, ' ', DateOfBirth) from tblpolicymembers where MasterPolicyID = ? and Stage = 30", sale));
        assertEquals(2, App.rows("clcustomerpolicies").size());
    }

    /** An active policy of a new customer with a main member and a spouse; returns the customer policy id. */
    private static String activePolicy(String p) throws Exception {
        stages();
        String c = customer(p);
        App.exec("delete from clcustomerpolicies where customerID = ? or PolicyNumber = ?", c, p + "00001");
        App.exec("insert into tblpoliciessales (CustomerID, Reference) values (?, ?)", c, p);
        String sale = App.scalar("select max(id) from tblpoliciessales where Reference = ?", p);
        App.exec("insert into clcustomerpolicies (customerID, policyID, PolicyNumber, CurrentStatus, PolicyActive, InceptionDate, groupProductID) values (?, ?, ?, 'Policy activated by Underwriter', 'Yes', '2025-01-01', 0)", c, sale, p + "00001");
        App.exec("insert into tblpolicymembers (MasterPolicyID, Stage, Title, FullNames, Surname, IDNumber, PolicyRelation, Age, InceptionDate) values (?, 1, 'Mr', ?, ?, '8001015009087', 'Main Member', 45, '2025-01-01'), (?, 30, 'Ms', ?, ?, '8502020124084', 'Spouse', 40, '2025-01-01')",
                sale, p + " Main", "Holder", sale, p + " Spouse", "Holder");
        App.exec("delete from clpolicytypes where Code = ?", p + "P");
        App.exec("insert into clpolicytypes (Code, Description, PolicyCategorytype, AgePayoutRuleMainMember, AgePayoutRuleDependants, WaitingPeriodMonth) values (?, 'Family plan', 'Traditional', 'At Inception', 'At Inception', 6)", p + "P");
        App.exec("insert into tblpolicysub (MasterPolicyID, policyID, Stage, PreParlour, MainProduct, PeopleCovered) values (?, ?, 1, 0, 'Main', 'Everyone')", sale, App.scalar("select id from clpolicytypes where Code = ?", p + "P"));
        String sub = App.scalar("select max(id) from tblpolicysub where MasterPolicyID = ?", sale);
        for (String st : new String[] {"1", "30"})
            App.exec("insert into tblpolicysubcovers (memberid, policysubid, stage, CoverAmount, DefaultMaxAge, waitingperiodmonth) values (?, ?, ?, ?, '65', '6')",
                    App.scalar("select id from tblpolicymembers where MasterPolicyID = ? and Stage = ?", sale, st), sub, st, st.equals("1") ? 10000 : 5000);
        return App.scalar("select id from clcustomerpolicies where policyID = ?", sale);
    }

    @Test
    void claimsLodgedAndMovedThroughTheirWorkflow() throws Exception {
        App.exec("delete from tblpolicyclaims where FullNames like 'PTC%'");
        activePolicy("PTC");
        App.menu("btnClaimLodged");
        for (String m : new String[] {"PTC Main", "PTC Spouse"}) {
            CompletableFuture<Void> f = later("btnadd");
            choose("Customer Policies", 4, "PTC00001");
            choose("Policy Members", 2, m);
            App.answer("Status Change", "btnOK");
            Parent d = windowWith("btntoday");
            App.fx(() -> {
                ((javafx.scene.control.ButtonBase) App.find(d, "btntoday")).fire();
                return null;
            });
            done(f);
        }
        assertEquals("2", App.scalar("select count(*) from tblpolicyclaims where FullNames like 'PTC%' and CurrentStatus = 'Policy Claim Lodge'"));
        assertEquals("5000", App.scalar("select round(ClaimTobepaid) from tblpolicyclaims where FullNames = 'PTC Spouse'"));
        assertTrue(rowOf("tblmain", 1, "PTC Spouse") >= 0);
        CompletableFuture<Void> f = later("btnadd");
        App.answer("Customer Policies", "btncancel");
        done(f);
        assertEquals("2", App.scalar("select count(*) from tblpolicyclaims where FullNames like 'PTC%'"));
        String claim = App.scalar("select id from tblpolicyclaims where FullNames = 'PTC Spouse'");
        pick("tblmain", rowOf("tblmain", 1, "PTC Spouse"));
        f = later("btnsubmitforverification");
        App.answer("Status Change", "btnOK");
        done(f);
        assertEquals("Policy Claim Submitted", App.scalar("select CurrentStatus from tblpolicyclaims where id = ?", claim));
        assertEquals("Policy Claim Submitted", App.scalar("select Status from tblpolicyclaimsaudittrail where customerpolicyclaimid = ? and Active = 1", claim));
        App.click("btnclaimssummary_report");
        String report = App.scalar("select convert(TheFile using utf8) from tblpolicyclaimsdocuments where mainid = ? and theTypeOfDocument = 'Policy Claim Summary Report'", claim);
        assertTrue(report.contains("value=\"PTC00001\""), report);
        assertEquals(1, App.rows("tbldocs").size());
        App.menu("btnClaimSubmitted");
        assertTrue(rowOf("tblmain", 1, "PTC Spouse") >= 0);
        assertTrue(rowOf("tblmain", 1, "PTC Main") < 0);
    }

    @Test
    void policyOptionsCancelAPolicyAndCloseLeavesIt() throws Exception {
        String pol = activePolicy("PTO");
        grant("Policy Actions");
        for (String d : new String[] {"Can Cancel Policies", "Can Lapse Policies"})
            if (App.scalar("select id from clgroupsecurity where groupid = 1 and ApplicationForm = 'Policy Actions' and SecurityDescription = ?", d) == null)
                App.exec("insert into clgroupsecurity (Application, ApplicationForm, SecurityDescription, NeedConfirm, AllowMe, AllowShop, AllowGroup, ConfirmMe, ConfirmShop, ConfirmGroup, ObjectType, groupid)"
                        + " values ('Back Office', 'Policy Actions', ?, 'No', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'F', 1)", d);
        App.menu("btnPoliciesActivated");
        pick("tblmain", rowOf("tblmain", 1, "Policy holder PTO"));
        javafx.scene.control.Button options = (javafx.scene.control.Button) ((Object[]) App.rows("clcustomerpolicies").get(0))[6];
        CompletableFuture<Void> f = later(options::fire);
        App.answer("Policy Options", "btnclose");
        done(f);
        assertEquals("Yes", App.scalar("select PolicyActive from clcustomerpolicies where id = ?", pol));
        f = later(options::fire);
        App.answer("Policy Options", "btncancel");
        assertEquals("Policy status updated to 'Policy Cancelled'", textIn(App.window("Status Change"), "lblMessage"));
        App.answer("Status Change", "btnOK");
        done(f);
        assertEquals("Policy Cancelled No", App.scalar("select concat(CurrentStatus, ' ', PolicyActive) from clcustomerpolicies where id = ?", pol));
        assertEquals(0, App.rows("clcustomerpolicies").size());
        App.menu("btnPoliciesCancelled");
        assertTrue(rowOf("tblmain", 1, "Policy holder PTO") >= 0);
    }

    @Test
    void batchCertificatesByPolicyNumber() throws Exception {
        activePolicy("PTB");
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("ptcertificates");
        CompletableFuture<Void> f = later(() -> main._btnbatchprintcertificates.getObject().fire());
        Parent w = App.window("Print Certificates");
        App.fx(() -> {
            ((javafx.scene.control.TextInputControl) App.find(w, "location")).setText(dir.toString());
            @SuppressWarnings("unchecked")
            javafx.scene.control.ComboBox<Object> a = (javafx.scene.control.ComboBox<Object>) App.find(w, "startnumber"), b = (javafx.scene.control.ComboBox<Object>) App.find(w, "endnumber");
            a.setValue("PTB00001");
            b.setValue("PTB00001");
            return null;
        });
        CompletableFuture<Void> p = later(() -> ((javafx.scene.control.ButtonBase) App.find(w, "btnprintnumber")).fire());
        App.answer("Done", "btnOK");
        done(p);
        App.answer("Print Certificates", "btnclose");
        done(f);
        java.io.File[] files = dir.toFile().listFiles((d, n) -> n.startsWith("PTB-Certificate-") && n.endsWith(".pdf"));
        assertEquals(1, files.length);
        assertTrue(new String(java.nio.file.Files.readAllBytes(files[0].toPath()), 0, 5).startsWith("%PDF"));
    }

    @Test
    void productGroupsSavedWithTheirStages() throws Exception {
        App.exec("delete from clpolicytypesgroupproducts where Description like 'PTG%'");
        grant("Types of Policies Product Groups");
        Object before = App.fx(() -> main._currec.Get("frmPolicySales"));
        App.menu("btnTypesOfPoliciesProductGroups");
        for (String d : new String[] {"PTG Family", "PTG Single"}) {
            App.click("btnadd");
            App.type("description", d);
            App.type("premiumparlor", "25");
            App.type("splitpolicy", "No");
            App.click("btnsave");
        }
        assertEquals("2", App.scalar("select count(*) from clpolicytypesgroupproducts where Description like 'PTG%' and PremiumParlor = 25"));
        assertEquals(before, App.fx(() -> main._currec.Get("frmPolicySales")), "saving a group leaves the policy list's customer alone");
        String id = App.scalar("select id from clpolicytypesgroupproducts where Description = 'PTG Family'");
        pick("tblmain", rowOf("tblmain", 1, "PTG Family"));
        Parent w = App.fx(() -> ((javafx.scene.Node) main._pnlinfo.getObject()).getScene().getRoot());
        CompletableFuture<Void> k = key(w, "clpolicytypesgroupproductsstages", javafx.scene.input.KeyCode.INSERT);
        prompt("Description", "Enter Description of this Stage", "PTG first stage");
        prompt("Stage", "Stage", "1");
        done(k);
        assertEquals("PTG first stage", App.scalar("select Description from clpolicytypesgroupproductsstages where mainid = ?", id));
    }

    @Test
    void sovProfilesAddAndSave() throws Exception {
        App.exec("delete from clsovpoliciesprofiles where Description like 'PTV%'");
        grant("Underwriters");
        App.menu("frmSovProfiles");
        for (String d : new String[] {"PTV One", "PTV Two"}) {
            App.click("btnadd");
            App.type("description", d);
            App.type("retailrateperr1000cover", "3.5");
            App.click("btnsave");
        }
        assertEquals("2", App.scalar("select count(*) from clsovpoliciesprofiles where Description like 'PTV%' and RetailRateperR1000cover = 3.5"));
    }

    @Test
    void adminProfilesAddAndSave() throws Exception {
        App.exec("delete from clfuneralpolicyadminprofiles where Code like 'PTA%'");
        grant("Funeral Policy Admin Profile");
        App.menu("btnPolicyAdminProfile");
        for (String c : new String[] {"PTA1", "PTA2"}) {
            App.click("btnadd");
            App.type("code", c);
            App.type("defaultinceptiondateafter", "15");
            App.click("btnsave");
        }
        assertEquals("15", App.scalar("select DefaultInceptionDateAfter from clfuneralpolicyadminprofiles where Code = 'PTA2'").replace(".0", ""));
        String id = App.scalar("select id from clfuneralpolicyadminprofiles where Code = 'PTA1'");
        App.exec("insert into clfuneralpolicyadminprofilessmstriggers (adminprofileid, TriggerName, SendMethod) values (?, 'Policy activated', 'SMS')", id);
        String trigger = App.scalar("select max(id) from clfuneralpolicyadminprofilessmstriggers where adminprofileid = ?", id);
        App.exec("insert into clfuneralpolicyadminprofilessmstriggersattachments (adminprofiletriggerid, attachmenttype, systemdocname) values (?, 'System', 'Certificate'), (?, 'System', 'Schedule')", trigger, trigger);
        pick("tblmain", rowOf("tblmain", 1, "PTA1"));
        javafx.scene.control.Button attach = (javafx.scene.control.Button) ((Object[]) App.rows("clfuneralpolicyadminprofilessmstriggers").get(0))[3];
        CompletableFuture<Void> f = later(attach::fire);
        Parent w = windowWith("tbllinesevent");
        assertEquals(2, App.fx(() -> ((TableView<?>) App.find(w, "clfuneralpolicyadminprofilessmstriggersattachments")).getItems().size()));
        App.fx(() -> {
            ((javafx.scene.control.ButtonBase) App.find(w, "btnok")).fire();
            return null;
        });
        done(f);
    }

    @Test
    void policyFilterNarrowsTheListBySalesRep() throws Exception {
        App.exec("delete from clcustomercategory where Code = 'PTFC'");
        App.exec("insert into clcustomercategory (Code, Description) values ('PTFC', 'Policy filter')");
        String cat = App.scalar("select id from clcustomercategory where Code = 'PTFC'");
        for (String r : new String[] {"PTF1", "PTF2"}) {
            String c = customer(r);
            App.exec("update clcustomers set MasterGroup = ? where id = ?", cat, c);
            App.exec("delete from clsalesreps where Code = ?", r + "R");
            App.exec("insert into clsalesreps (Code, Description, agentactive) values (?, ?, 'Yes')", r + "R", "Rep " + r);
            App.exec("insert into clcustomerpolicies (customerID, PolicyNumber, CurrentStatus, SalesRep) values (?, ?, 'Accept Policy', ?)", c, r, App.scalar("select id from clsalesreps where Code = ?", r + "R"));
        }
        App.menu("btnPolicyAccepted");
        assertTrue(rowOf("tblmain", 1, "Policy holder PTF1") >= 0 && rowOf("tblmain", 1, "Policy holder PTF2") >= 0);
        CompletableFuture<Void> f = later("btnFilter");
        Parent w = windowWith("cmbsalesrep");
        App.fx(() -> {
            @SuppressWarnings("unchecked")
            javafx.scene.control.ComboBox<Object> rep = (javafx.scene.control.ComboBox<Object>) App.find(w, "cmbsalesrep");
            rep.setValue("PTF2R");
            ((javafx.scene.control.ButtonBase) App.find(w, "btnok")).fire();
            return null;
        });
        done(f);
        assertEquals(1, App.rows("tblmain").size());
        assertEquals(0, rowOf("tblmain", 1, "Policy holder PTF2"));
    }

    @Test
    void viewAmendAndDocumentsOpenFromTheList() throws Exception {
        activePolicy("PTY");
        grant("Policy Ammendments");
        App.menu("btnPoliciesActivated");
        pick("tblmain", rowOf("tblmain", 1, "Policy holder PTY"));
        Object[] row = (Object[]) App.rows("clcustomerpolicies").get(0);
        javafx.scene.control.Button view = (javafx.scene.control.Button) row[5], options = (javafx.scene.control.Button) row[6];
        assertEquals("View Application", view.getText());
        CompletableFuture<Void> f = later(view::fire);
        Parent w = App.window("Cash Up / Drop");
        assertEquals(2, App.fx(() -> ((TableView<?>) App.find(w, "tblpolicymembers")).getItems().size()));
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
        f = later(options::fire);
        App.answer("Policy Options", "btnview");
        App.window("Policy Documents");
        App.answer("Policy Documents", "btnclose");
        done(f);
        f = later(options::fire);
        App.answer("Policy Options", "btnamend");
        Parent a = App.window("Cash Up / Drop");
        assertTrue(App.fx(() -> ((TableView<?>) App.find(a, "tblpolicymembers")).getItems().size()) >= 2);
        App.answer("Cash Up / Drop", "btnclose");
        done(f);
    }

    @Test
    void amendmentsAcceptedLeaveTheAuditList() throws Exception {
        String pol = activePolicy("PTM");
        App.exec("insert into clcustomerpolicyammendmenthistory (PolicyID, F_Date, AmendedBy, TypeOfAmendment, OldValues, NewValues, Precessed) values (?, now(), 'admin', 'Member', 'Surname: Holder', 'Surname: Dlamini', 0), (?, now(), 'admin', 'Bank', 'Bank: A', 'Bank: B', 0)", pol, pol);
        if (App.scalar("select id from clgroupsecurity where groupid = 1 and ApplicationForm = 'Policy Ammend Audit' and SecurityDescription = 'Can Approve Changes'") == null)
            App.exec("insert into clgroupsecurity (Application, ApplicationForm, SecurityDescription, NeedConfirm, AllowMe, AllowShop, AllowGroup, ConfirmMe, ConfirmShop, ConfirmGroup, ObjectType, groupid)"
                    + " values ('Back Office', 'Policy Ammend Audit', 'Can Approve Changes', 'No', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'Yes', 'F', 1)");
        App.menu("btnPolicyAmendments");
        pick("tblmain", rowOf("tblmain", 1, "PTM00001"));
        java.util.List<?> rows = App.rows("clcustomerpolicies");
        assertEquals(2, rows.size());
        javafx.scene.control.Button accept = (javafx.scene.control.Button) ((Object[]) rows.get(0))[6];
        assertTrue(accept.isVisible());
        App.fx(() -> {
            accept.fire();
            return null;
        });
        assertEquals(1, App.rows("clcustomerpolicies").size());
        assertEquals("1", App.scalar("select count(*) from clcustomerpolicyammendmenthistory where PolicyID = ? and Precessed = 1", pol));
    }
}
