package b4ja.example;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.SQL;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ComboBox;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;
import javafx.stage.Window;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: starts the program once as its user does (the stand-ins, then main's appstart, whose
 * login dialog is filled in and confirmed with the seed user and the one-time code the SMS stand-in
 * received), and works its windows from the test
 * thread: menu items, views found by their layout name, modal dialogs, and the database.
 */
final class App {
    static final String USER = "admin", PASSWORD = "admin";
    private static boolean started;

    private App() {
    }

    /** Starts the program and logs in, once for all tests. */
    static synchronized void login() throws Exception {
        if (started)
            return;
        started = true;
        Path data = Files.createTempDirectory("standins");
        try {
            standins.StandIns.main(new String[] {data.toString(), "../stubs/src/main/java/standins/standins.properties"});
        } catch (java.net.BindException e) {
            // the stand-ins of the start command are already running
        }
        CompletableFuture<Void> up = new CompletableFuture<>();
        Platform.startup(() -> up.complete(null));
        up.get();
        Platform.setImplicitExit(false);
        int sent = smsCount();
        CompletableFuture<Object> started = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                main.initializeProcessGlobals();
                Form form = new Form();
                form.initWithStage(main.ba, new Stage(), 1270, 740);
                // runs inside the login dialog's own event loop
                Platform.runLater(App::fillLogin);
                main._appstart(form, new String[0]);
                started.complete(null);
            } catch (Throwable t) {
                started.completeExceptionally(t);
            }
        });
        typeCode(sent);
        started.get(90, TimeUnit.SECONDS);
    }

    /** The number of messages the SMS gateway stand-in holds. */
    static int smsCount() throws Exception {
        return messages().size();
    }

    /** The messages the SMS gateway stand-in holds, oldest first. */
    static java.util.List<String> messages() throws Exception {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (String m : sms().split("(?m)^== "))
            if (!m.isEmpty())
                l.add(m);
        return l;
    }

    /** Everything the SMS gateway stand-in holds. */
    static String sms() throws Exception {
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:18080/sms").openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Waits for the one-time code sent after message number n, and types it back as the user does. */
    static void typeCode(int n) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        String code = null;
        while (code == null && System.currentTimeMillis() < end) {
            java.util.List<String> msgs = messages();
            for (int i = n; i < msgs.size() && code == null; i++) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("OTP: (\\S+)").matcher(msgs.get(i));
                if (m.find())
                    code = m.group(1);
            }
            Thread.sleep(100);
        }
        if (code == null)
            throw new AssertionError("no code sent");
        input("Input", code);
    }

    /** Types the text into the input box of that title (a modal dialog) and confirms it. */
    static void input(String title, String text) throws Exception {
        Parent w = window(title);
        fx(() -> {
            ((TextInputControl) find(w, "txtinput")).setText(text);
            fire(find(w, "btnok"));
            return null;
        });
        fx(() -> null);
    }

    /** Waits for a window with that title and returns its view of that name. */
    static Node waitView(String title, String id) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Node b = fx(() -> {
                Parent r = showing(title);
                return r == null ? null : find(r, id);
            });
            if (b != null)
                return b;
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + title);
    }

    /** Waits for a window with that title and returns its root. */
    static Parent window(String title) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Parent r = fx(() -> showing(title));
            if (r != null)
                return r;
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + title);
    }

    /** The root of the showing window with that title, or null (on the FX thread). */
    private static Parent showing(String title) {
        for (Window w : Window.getWindows())
            if (w instanceof Stage && w.isShowing() && title.equals(((Stage) w).getTitle()))
                return w.getScene().getRoot();
        return null;
    }

    /** Closes, as the user does with a window's close button, every modal dialog left showing (an earlier test may leave some): they keep the main window from taking the focus. */
    static void closeLeftDialogs() throws Exception {
        fx(() -> {
            for (Window w : new java.util.ArrayList<>(Window.getWindows()))
                if (w instanceof Stage && w.isShowing() && ((Stage) w).getModality() != javafx.stage.Modality.NONE) {
                    javafx.stage.WindowEvent e = new javafx.stage.WindowEvent(w, javafx.stage.WindowEvent.WINDOW_CLOSE_REQUEST);
                    javafx.event.Event.fireEvent(w, e);
                    if (!e.isConsumed())
                        w.hide();
                }
            return null;
        });
    }

    private static void fillLogin() {
        try {
            frmservers s = main._fm_server;
            s._cmbconnections.setValue(s._cmbconnections.getItems().Get(0));
            s._username.setText(USER);
            s._password.setText(PASSWORD);
            fire(find((Parent) s._frm.getRootPane().getObject(), "btnlogin"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs c on the FX thread and waits for its result. */
    static <T> T fx(Callable<T> c) throws Exception {
        CompletableFuture<T> f = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                f.complete(c.call());
            } catch (Throwable t) {
                f.completeExceptionally(t);
            }
        });
        return f.get(60, TimeUnit.SECONDS);
    }

    /** Fires main's menu item of that field name (as the user picks it) and waits for its handler. */
    static void menu(String field) throws Exception {
        fx(() -> {
            ((MenuItem) ((anywheresoftware.b4a.AbsObjectWrapper<?>) main.class.getField("_" + field.toLowerCase()).get(null)).getObject()).fire();
            return null;
        });
    }

    /** The view of that layout name on the main window's info panel, or in the given window. */
    @SuppressWarnings("unchecked")
    static <T extends Node> T view(String id) throws Exception {
        return (T) fx(() -> find((Parent) main._pnlinfo.getObject(), id));
    }

    static Node find(Parent root, String id) {
        for (Node n : root.getChildrenUnmodifiable()) {
            if (id.equalsIgnoreCase(n.getId()))
                return n;
            if (n instanceof Parent) {
                Node f = find((Parent) n, id);
                if (f != null)
                    return f;
            }
        }
        if (root instanceof javafx.scene.control.TabPane)
            for (javafx.scene.control.Tab t : ((javafx.scene.control.TabPane) root).getTabs())
                if (t.getContent() instanceof Parent) {
                    Node f = find((Parent) t.getContent(), id);
                    if (f != null)
                        return f;
                }
        if (root instanceof javafx.scene.control.ScrollPane && ((javafx.scene.control.ScrollPane) root).getContent() instanceof Parent)
            return find((Parent) ((javafx.scene.control.ScrollPane) root).getContent(), id);
        return null;
    }

    /** Types text into the text field or combo box of that name, as the user does. */
    static void type(String id, String text) throws Exception {
        Node n = view(id);
        fx(() -> {
            if (n instanceof ComboBox)
                ((ComboBox<Object>) n).setValue(text);
            else
                ((TextInputControl) n).setText(text);
            return null;
        });
    }

    /** Selects that row of a table (-1: keeps the selected one) and clicks it, as the user picks a record from the list. */
    static void pick(String table, int row) throws Exception {
        javafx.scene.control.TableView<?> t = view(table);
        fx(() -> {
            if (row >= 0)
                t.getSelectionModel().clearAndSelect(row);
            javafx.event.Event.fireEvent(t, new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                    javafx.scene.input.MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
    }

    /** Clicks the button of that name and waits for its handler. */
    static void click(String id) throws Exception {
        Node n = view(id);
        fx(() -> {
            fire(n);
            return null;
        });
    }

    /** Clicks it without waiting: for a handler that opens a modal dialog. */
    static void clickLater(String id) throws Exception {
        Node n = view(id);
        Platform.runLater(() -> fire(n));
    }

    private static void fire(Object n) {
        ((ButtonBase) n).fire();
    }

    /** Waits for a new window with that title (a modal dialog) and clicks the button of that name in it. */
    static void answer(String title, String button) throws Exception {
        Node b = waitView(title, button);
        fx(() -> {
            fire(b);
            return null;
        });
    }

    /** The rows of a table view. */
    static java.util.List<?> rows(String id) throws Exception {
        TableView<?> t = view(id);
        return fx(() -> new java.util.ArrayList<>(t.getItems()));
    }

    /** The first column of the first row of a query on the program's database connection. */
    static String scalar(String sql, Object... args) throws Exception {
        return fx(() -> {
            List l = new List();
            l.Initialize();
            for (Object a : args)
                l.Add(a);
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2(sql, l);
            String v = rs.NextRow() ? rs.GetString2(0) : null;
            rs.Close();
            return v;
        });
    }

    /** Waits until a query gives a value (the services answer on the FX thread later), and returns it. */
    static String await(String sql, Object... args) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        String v;
        while ((v = scalar(sql, args)) == null && System.currentTimeMillis() < end)
            Thread.sleep(200);
        return v;
    }

    /** Runs a statement on the program's database connection. */
    static void exec(String sql, Object... args) throws Exception {
        fx(() -> {
            List l = new List();
            l.Initialize();
            for (Object a : args)
                l.Add(a);
            main._sqdb.ExecNonQuery2(sql, l);
            return null;
        });
    }

    /**
     * Answers the next file chooser the program opens (the desktop's own dialog) with that path, typed into it
     * as the user does; returns at once, so call it before the click that opens the chooser.
     */
    static void pickFile(String path) {
        Thread t = new Thread(() -> {
            try {
                for (int i = 0; i < 300; i++) {
                    String w = chooserWindow();
                    if (w != null) {
                        for (int k = 0; k < 5 && w.equals(chooserWindow()); k++) {
                            Thread.sleep(500);
                            xdotool("windowfocus", "--sync", w);
                            xdotool("key", "--window", w, "ctrl+l");
                            Thread.sleep(300);
                            xdotool("key", "ctrl+a");
                            xdotool("type", "--delay", "20", path);
                            xdotool("key", "Return");
                            Thread.sleep(1000);
                        }
                        return;
                    }
                    Thread.sleep(100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private static String chooserWindow() throws Exception {
        for (String w : xdotool("search", "--onlyvisible", "--name", ".*").split("\\s+"))
            if (!w.isEmpty() && run("xprop", "-id", w, "WM_WINDOW_ROLE").contains("GtkFileChooserDialog"))
                return w;
        return null;
    }

    private static String xdotool(String... args) throws Exception {
        String[] c = new String[args.length + 1];
        c[0] = "xdotool";
        System.arraycopy(args, 0, c, 1, args.length);
        return run(c);
    }

    private static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }
}
