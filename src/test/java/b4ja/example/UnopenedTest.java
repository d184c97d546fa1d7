/*
 * Tests for two dialogs that are reached only through other forms: the date box opened by
 * releasing back-quote in a date field of the recurring payment types form, and the confirm login
 * shown when a delete needs confirmation. Actions that open modal windows are queued with
 * Platform.runLater or App.clickLater, so the test thread can find and answer the window, while
 * reads go through App.fx. The date box is found by its Today button and the login by its window
 * title. Day clicks are synthetic mouse presses aimed at cells of a 7 by 6 grid laid over the day
 * canvas.
 */
package b4ja.example;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The dialogs that only functions opens (the date box frmdatelookup and the second login
 * frmsecurityconfirmlogin), worked from the forms main opens.
 */
class UnopenedTest {
    /**
     * Runs once, before any test, so both tests start from a logged-in main form.
     */
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    @Test
    void dateBoxPicksTheClickedDayOfTheChosenMonthAndCancelKeepsTheDate() throws Exception {
        // UNR-prefixed rows belong to this test and are cleared first.
        App.exec("delete from clrecuringpaymenttypes where Code like 'UNR%'");
        App.exec("insert into clrecuringpaymenttypes (Code, DayCount, DateNextRun) values (?, ?, ?)", "UNR1", "1", "2024-01-10");
        App.menu("btnRecurringPaymentTypes");
        select("UNR1");
        assertEquals("2024-01-10", text("DateNextRun"));
        backQuote("DateNextRun");
        Parent box = dateBox();
        // opens on the field's month
        assertEquals("2024", App.fx(() -> String.valueOf(((ComboBox<?>) App.find(box, "cmbyears")).getValue())));
        // Index 0 is the first month, matching the field's date.
        assertEquals(0, (int) App.fx(() -> ((ComboBox<?>) App.find(box, "cmbmonths")).getSelectionModel().getSelectedIndex()));
        App.fx(() -> {
            ((ComboBox<Object>) App.find(box, "cmbyears")).getSelectionModel().select((Object) 2025);
            ((ComboBox<?>) App.find(box, "cmbmonths")).getSelectionModel().select(1);
            return null;
        });
        // getValue is 1 for Monday through 7 for Sunday, and % 7 turns Sunday into 0, giving a
        // Sunday-first column. A month starting on Saturday gives 6.
        LocalDate feb = LocalDate.of(2025, 2, 1);
        int offset = feb.getDayOfWeek().getValue() % 7;
        // a box before the first of the month picks nothing and the box stays open
        press(box, 0, 0);
        assertTrue(showing(box));
        // Day 14 lies 13 cells after the first, so its column is (offset + 13) % 7 and its row is
        // (offset + 13) / 7. With offset 6, that is column 5, row 2.
        press(box, (offset + 13) % 7, (offset + 13) / 7);
        assertEquals("2025-02-14", text("DateNextRun"));
        // Saving must persist the picked date to the database.
        App.click("btnSave");
        assertEquals("2025-02-14", App.scalar("select DateNextRun from clrecuringpaymenttypes where Code = 'UNR1'"));
        backQuote("DateNextRun");
        Parent again = dateBox();
        // reopens on the month picked
        assertEquals(1, (int) App.fx(() -> ((ComboBox<?>) App.find(again, "cmbmonths")).getSelectionModel().getSelectedIndex()));
        // Cancel must leave the field holding the saved date.
        fire(again, "btncancel");
        assertEquals("2025-02-14", text("DateNextRun"));
    }

    @Test
    void deleteNeedingConfirmationWaitsForAValidSecondLogin() throws Exception {
        App.exec("delete from clbanks where Code like 'UNB%'");
        App.exec("insert into clbanks (Code, BranchCode, sorting) values (?, ?, ?), (?, ?, ?)", "UNB1", "101", "1", "UNB2", "102", "1");
        // Makes group 1 confirm Banks deletes; finally sets it back to No.
        App.exec("update clgroupsecurity set NeedConfirm = 'Yes' where groupid = 1 and ApplicationForm = 'Banks' and SecurityDescription = 'Can delete Records'");
        try {
            App.menu("btnBanks");
            select("UNB1");
            assertEquals("101", text("branchcode"));
            askDelete();
            // Looked up on the FX thread by the dialog's title.
            Parent login = App.fx(() -> window("Confirm Action"));
            login("username", App.USER);
            login("password", "wrong");
            fire(login, "btnok");
            // a wrong password keeps the dialog open and deletes nothing
            assertTrue(showing(login));
            assertNotNull(App.scalar("select id from clbanks where Code = 'UNB1'"));
            login("password", App.PASSWORD);
            fire(login, "btnok");
            // Polls for up to 10 seconds; the assertNull below reports a timeout.
            waitFor(() -> App.scalar("select id from clbanks where Code = 'UNB1'") == null);
            assertNull(App.scalar("select id from clbanks where Code = 'UNB1'"));
            select("UNB2");
            assertEquals("102", text("branchcode"));
            askDelete();
            // Cancelling the login must keep UNB2. The 500 ms pause gives a delete the chance to
            // land before the check.
            App.answer("Confirm Action", "btncancel");
            Thread.sleep(500);
            assertNotNull(App.scalar("select id from clbanks where Code = 'UNB2'"));
        } finally {
            App.exec("update clgroupsecurity set NeedConfirm = 'No' where groupid = 1 and ApplicationForm = 'Banks' and SecurityDescription = 'Can delete Records'");
        }
    }

    /** Finds the code in the list and clicks its row, as the user picks a record. */
    private static void select(String code) throws Exception {
        // The find box narrows the list before the click.
        App.type("txtfind", code);
        Node t = App.view("tblmain");
        App.fx(() -> {
            // A single primary click fired at the table itself at local 0,0; the tests then expect
            // the form's fields to show the found record.
            Event.fireEvent(t, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
    }

    private static String text(String id) throws Exception {
        // The text is read on the FX thread.
        TextInputControl t = App.view(id);
        return App.fx(t::getText);
    }

    /** Releases the back-quote key in a field without waiting: its handler opens the date box. */
    private static void backQuote(String id) throws Exception {
        Node n = App.view(id);
        // Only the release is fired, on the FX thread, and the call returns without waiting.
        Platform.runLater(() -> Event.fireEvent(n, new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.BACK_QUOTE, false, false, false, false)));
    }

    /** Clicks delete and confirms the question, without waiting for the handler. */
    private static void askDelete() throws Exception {
        App.clickLater("btnDelete");
        App.answer("Confirm Delete", "btnOK");
        // Returns once the login's OK button exists, so callers can find the login window.
        App.waitView("Confirm Action", "btnok");
    }

    /** Types into a field of the confirm login. */
    private static void login(String id, String text) throws Exception {
        Node f = App.waitView("Confirm Action", id);
        App.fx(() -> {
            ((TextInputControl) f).setText(text);
            return null;
        });
    }

    /** The shown date box (the window with a Today button). */
    private static Parent dateBox() throws Exception {
        // Polls every 100 ms for up to 30 seconds.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Parent p = App.fx(() -> {
                for (Window w : Window.getWindows())
                    if (w.isShowing() && App.find(w.getScene().getRoot(), "btntoday") != null)
                        return w.getScene().getRoot();
                return null;
            });
            if (p != null)
                return p;
            Thread.sleep(100);
        }
        throw new AssertionError("no date box");
    }

    /**
     * Must run on the FX thread, as the caller does through App.fx; returns null when no showing
     * stage has that title.
     */
    private static Parent window(String title) {
        for (Window w : Window.getWindows())
            if (w instanceof Stage && w.isShowing() && title.equals(((Stage) w).getTitle()))
                return w.getScene().getRoot();
        return null;
    }

    private static boolean showing(Parent root) throws Exception {
        return App.fx(() -> root.getScene().getWindow().isShowing());
    }

    /** Clicks a button of a dialog without waiting, then lets the FX thread catch up. */
    private static void fire(Parent root, String id) throws Exception {
        // The button is found on the FX thread, and the fire is queued, so a modal it opens does
        // not block the test.
        Node b = App.fx(() -> App.find(root, id));
        Platform.runLater(() -> ((ButtonBase) b).fire());
        Thread.sleep(300);
        App.fx(() -> null);
    }

    /** Presses the mouse on the day grid of the date box in that column and row. */
    private static void press(Parent box, int col, int row) throws Exception {
        App.fx(() -> {
            Canvas c = days((Parent) App.find(box, "DaysPane"));
            // Aims at the centre of the cell: x is (col + 0.5) times a seventh of the width, and y
            // is (row + 0.5) times a sixth of the height. On a canvas 280 wide, column 5 gives x =
            // 220.
            javafx.geometry.Point2D p = c.localToScene((col + 0.5) * c.getWidth() / 7, (row + 0.5) * c.getHeight() / 6);
            javafx.geometry.Point2D s = c.localToScreen((col + 0.5) * c.getWidth() / 7, (row + 0.5) * c.getHeight() / 6);
            // Scene and screen points are both supplied, so the handler sees consistent
            // coordinates.
            Event.fireEvent(c, new MouseEvent(MouseEvent.MOUSE_PRESSED, p.getX(), p.getY(), s.getX(), s.getY(), MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
        // The pause and the empty App.fx call give the press handler time to run before the caller
        // checks.
        Thread.sleep(200);
        App.fx(() -> null);
    }

    /** The topmost canvas of the day grid: the one that takes the clicks. */
    private static Canvas days(Parent pane) {
        // Later children are drawn above earlier ones, so the last Canvas wins; the result is null
        // if there is none.
        Canvas top = null;
        for (Node n : pane.getChildrenUnmodifiable())
            if (n instanceof Canvas)
                top = (Canvas) n;
        return top;
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> c) throws Exception {
        // Unlike await, this calls c on the test thread and never throws on timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!c.call() && System.currentTimeMillis() < end)
            Thread.sleep(100);
    }
}
