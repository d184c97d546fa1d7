/*
 * A JavaFX UI test against the running program. It logs in once for the class and clears leftover
 * dialogs before each test. Each test seeds database rows through App, drives a form as a user
 * would, then checks what a view shows or what the database holds. The click and editCell helpers
 * locate rows and cells by their content and then act on them.
 */
package b4ja.example;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Table cells, labels and lists of the forms as the views report them to the program. */
class ViewsTest {
    /**
     * JUnit requires a BeforeAll method to be static, so the login runs once for all tests in the
     * class.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    @BeforeEach
    void closeLeftDialogs() throws Exception {
        App.closeLeftDialogs();
    }

    /** Selects the row of the table whose first cell is id and clicks it, as the user does. */
    private static void click(String table, String id) throws Exception {
        TableView<Object[]> t = App.view(table);
        // The rows are scanned on the FX thread, and the first cell is compared as text so that a
        // numeric id matches the string id; no match gives -1.
        App.pick(table, App.fx(() -> {
            for (int i = 0; i < t.getItems().size(); i++)
                if (id.equals(String.valueOf(t.getItems().get(i)[0])))
                    return i;
            return -1;
        }));
    }

    /** Selects a cell and releases the back-quote key on it without waiting (the key opens a dialog). */
    private static void editCell(TableView<Object[]> t, int row, int col) {
        Platform.runLater(() -> {
            // A single cell is selected so that the released key acts on that column.
            t.getSelectionModel().clearAndSelect(row, t.getColumns().get(col));
            Event.fireEvent(t, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.BACK_QUOTE, false, false, false, false));
        });
    }

    @Test
    void aCommissionTypesDescriptionIsEditedInItsColumn() throws Exception {
        // Deleting first lets the test run again without leaving a second VWC1 row.
        App.exec("delete from clcomissionrules where Code = 'VWC1'");
        App.exec("insert into clcomissionrules (Code, Description) values ('VWC1', 'VWC old')");
        App.menu("btnSalesReps");
        App.clickLater("btnfrmsimplelistpopup");
        String title = "Commission Types for Sales Rep";
        @SuppressWarnings("unchecked")
        TableView<Object[]> t = (TableView<Object[]>) App.waitView(title, "tbldata");
        // Column 1 holds a Label, so its text is what identifies the row.
        int row = App.fx(() -> {
            for (int i = 0; i < t.getItems().size(); i++)
                if ("VWC1".equals(((Label) t.getItems().get(i)[1]).getText()))
                    return i;
            return -1;
        });
        editCell(t, row, 2);
        App.input("Input", "VWC new");
        // The database is checked only after cancel closes the popup, so the new description must
        // already be stored when it is entered.
        App.answer(title, "btncancel");
        assertEquals("VWC new", App.scalar("select Description from clcomissionrules where Code = 'VWC1'"));
    }

    @Test
    void anUnsentMessagesMethodIsPickedFromTheList() throws Exception {
        App.exec("insert into clcustomers (IDNumber, Description, FirstName, Surname, MasterGroup, BankID) values ('7001015000301', 'VWM', 'Vwm', 'Tester', '0', '0')");
        // Taking max(id) picks the customer just inserted, even if earlier runs left customers
        // with the same IDNumber.
        String id = App.scalar("select max(id) from clcustomers where IDNumber = '7001015000301'");
        App.exec("insert into clcustomerpolicies (customerID, PolicyNumber, QCStatus, PolicyApplicationBatchId) values (?, 'VWM1', 'Requested', 0)", id);
        App.exec("insert into clcustomercoms (CustomerId, MessageSent) values (?, 0)", id);
        App.menu("btnQCRequested");
        click("tblmain", id);
        editCell(App.view("clcustomercoms"), 0, 4);
        ListView<?> list = null;
        // The list window is polled up to 300 times at 100 ms, about 30 seconds, taking the first
        // showing window that contains lstlist.
        for (int i = 0; list == null && i < 300; i++, Thread.sleep(100))
            list = App.fx(() -> Window.getWindows().stream().filter(Window::isShowing)
                    .map(w -> (ListView<?>) App.find(w.getScene().getRoot(), "lstlist")).filter(l -> l != null).findFirst().orElse(null));
        // The result is copied into a local that is not reassigned, so the lambdas below can use
        // it.
        ListView<?> l = list;
        assertEquals(List.of("Email", "SMS"), App.fx(() -> List.copyOf(l.getItems())));
        App.fx(() -> {
            // Index 1 is "SMS", given the order asserted just above.
            l.getSelectionModel().select(1);
            return null;
        });
        assertEquals("SMS", App.scalar("select SendMethod from clcustomercoms where CustomerId = ?", id));
    }

    @Test
    void eachAuditGroupListsItsOwnAgentsOnce() throws Exception {
        String[] logs = new String[2];
        for (int g = 0; g < 2; g++) {
            App.exec("insert into clauditgroups (Code, Description) values (?, ?)", "VWA" + g, "VWA group " + g);
            // The max(id) subquery ties the log to the group inserted just before it, so these
            // inserts must stay in this order.
            App.exec("insert into clauditslog (AuditGroupID) values ((select max(id) from clauditgroups))");
            logs[g] = App.scalar("select max(id) from clauditslog");
            App.exec("insert into clsalesreps (Code, Description) values (?, ?)", "VWA" + g, "VWA agent " + g);
            App.exec("insert into clsalesrepsaudits (AuditID, repsid) values (?, (select max(id) from clsalesreps))", logs[g]);
        }
        App.fx(main::_frmauditlogs_action);
        for (int g = 0; g < 2; g++) {
            click("tblmain", logs[g]);
            // Column 1 of each row is the agent description; each group must list only its own
            // single agent.
            assertEquals(List.of("VWA agent " + g), App.rows("tblauditrepslog").stream().map(r -> ((Object[]) r)[1]).collect(Collectors.toList()));
        }
    }
}
