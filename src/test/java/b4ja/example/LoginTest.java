package b4ja.example;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.util.Duration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Start-up and login with the one-time code, logging out and in again, the update check, the automatic logout,
 * cancel and close. Tests that log in as another user log in as the seed user again at the end, as App.login() left
 * it. Cancel and close end the program, and other settings act only at start-up, so those tests run the program in
 * a child JVM that logs in to leadsdata (which no other test logs in to) and watch it.
 */
class LoginTest {
    @BeforeAll
    static void start() throws Exception {
        App.login();
    }

    /** The child JVMs' logins write the (empty) theme of leadsdata into the program's folder. */
    @AfterAll
    static void removeChildTheme() throws Exception {
        Files.deleteIfExists(Path.of("leadsdata.css"));
    }

    /** Closes the login dialog a failed test left open, so that the next test finds its own. */
    @AfterEach
    void closeLogin() throws Exception {
        if (login != null)
            App.fx(() -> {
                login._frm.Close();
                return null;
            });
    }

    /** Where the code of the child JVM's logins goes (the seed user of leadsdata). */
    private static final String CHILD_PHONE = "0825550009";

    /** The e-mail address of the test's e-mail user. */
    private static final String MAIL = "lgnmail@shop.example";

    /** The login dialog this test opened, and what its _show returns once it closes. */
    private frmservers login;
    private CompletableFuture<String> shown;

    /** Runs c on the FX thread without waiting: for what opens a modal dialog. */
    private static <T> CompletableFuture<T> later(Callable<T> c) {
        CompletableFuture<T> f = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                f.complete(c.call());
            } catch (Throwable t) {
                f.completeExceptionally(t);
            }
        });
        return f;
    }

    /** Opens the login dialog as main's appstart does, on the first connection, with this user and password. */
    private void openLogin(String user, String pwd) throws Exception {
        login = new frmservers();
        App.fx(() -> login._initialize(main.ba, main._mainform));
        shown = later(login::_show);
        App.waitView("Login", "btnlogin");
        App.fx(() -> {
            login._cmbconnections.setValue(login._cmbconnections.getItems().Get(0));
            login._username.setText(user);
            login._password.setText(pwd);
            return null;
        });
    }

    /** Clicks a button of the login dialog. */
    private void press(String button) throws Exception {
        Node b = App.fx(() -> App.find((Parent) login._frm.getRootPane().getObject(), button));
        later(() -> {
            ((ButtonBase) b).fire();
            return null;
        });
    }

    private static String get(String path) throws Exception {
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:18080/" + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The messages the SMS gateway ("sms") or the SMTP receiver ("mail") stand-in holds for that recipient, oldest first. */
    private static java.util.List<String> messages(String box, String to) throws Exception {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (String m : get(box).split("(?m)^== "))
            if (m.contains(to))
                l.add(m);
        return l;
    }

    /** Waits for message number n+1 to that recipient and returns it. */
    private static String message(String box, String to, int n) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (messages(box, to).size() <= n && System.currentTimeMillis() < end)
            Thread.sleep(100);
        java.util.List<String> l = messages(box, to);
        assertTrue(l.size() > n, "no message to " + to);
        return l.get(l.size() - 1);
    }

    /** The one-time code of a message. */
    private static String code(String msg) {
        Matcher m = Pattern.compile("OTP(?: is)?: (\\S+)").matcher(msg);
        assertTrue(m.find(), "no code in " + msg);
        return m.group(1);
    }

    /** Waits for the dialog of that title and returns its message. */
    private static String dialog(String title) throws Exception {
        Node l = App.waitView(title, "lblMessage");
        return App.fx(() -> ((Label) l).getText());
    }

    /** Types user and password into the re-login dialog (frmuserlogin) and clicks OK. */
    private static void relogin(String user, String pwd) throws Exception {
        Node ok = App.waitView("Login", "btnok");
        Node u = App.waitView("Login", "username");
        Node p = App.waitView("Login", "password");
        App.fx(() -> {
            ((TextInputControl) u).setText(user);
            ((TextInputControl) p).setText(pwd);
            return null;
        });
        later(() -> {
            ((ButtonBase) ok).fire();
            return null;
        });
    }

    /** Logs out from main's menu and in again as that user. */
    private static void logOutAndIn(String user, String pwd) throws Exception {
        CompletableFuture<Object> out = later(main::_mnulogout_action);
        relogin(user, pwd);
        out.get(30, TimeUnit.SECONDS);
    }

    /** Closes the login dialog if a failed test left it open, and logs in as the seed user again, as App.login() left it. */
    private void restore() throws Exception {
        closeLogin();
        logOutAndIn(App.USER, App.PASSWORD);
    }

    /** A user of the shop of the seed user's group; null leaves a column empty. */
    private static void user(String id, String pwd, String level, String otp, String phone, String email) throws Exception {
        App.exec("delete from clusers where UserID = ?", id);
        App.exec("insert into clusers (UserID, UserName, UserPassword, Level, Shop, SecurityGroup, SecurityGroupId, EnableDisableOTP, Phone1, Email)"
                + " values (?, ?, ?, ?, 1, 'Administrators', 1, ?, ?, ?)", id, id, pwd, level, otp, phone, email);
    }

    private static boolean visible(String field) throws Exception {
        return App.fx(() -> ((MenuItem) ((anywheresoftware.b4a.AbsObjectWrapper<?>) main.class.getField("_" + field).get(null)).getObject()).isVisible());
    }

    /** With the code by SMS, the start-up's login leaves the seed user in the main window with the menus its rights and the business type allow. */
    @Test
    void startsAndLogsInWithTheCodeBySms() throws Exception {
        assertEquals("admin", main._csusername);
        assertEquals("Main", main._csshopname);
        assertEquals("posdata", App.scalar("select database()"));
        assertTrue(App.sms().contains("To: 0820000000"));
        assertTrue(App.fx(() -> main._mainform.getRootPane().getObject().getScene().getWindow().isShowing()));
        assertTrue(visible("btnusers"));
        assertTrue(visible("btnreportsfinancialservices"));
        assertFalse(visible("btnorders"));
    }

    /** Each connection keeps its own database name, server and backup server. */
    @Test
    void choosesAConnection() throws Exception {
        openLogin("", "");
        try {
            App.fx(() -> {
                login._cmbconnections.setValue("Fabrikam Cloud");
                return null;
            });
            assertEquals("leadsdata", dbutils._csdatabase);
            assertEquals("jdbc:mysql://192.168.193.1/?useSSL=false", dbutils._csconstring);
            assertEquals("192.168.193.4", login._backupconnection);
            App.fx(() -> {
                login._cmbconnections.setValue("Northwind Office");
                return null;
            });
            assertEquals("supportforu", dbutils._csdatabase);
            assertEquals("192.168.2.99", login._backupconnection);
        } finally {
            App.fx(() -> {
                login._cmbconnections.setValue("Contoso Assurance Cloud");
                return null;
            });
        }
        assertEquals("posdata", dbutils._csdatabase);
    }

    /** When the main database server can't be reached the login connects to the backup server. */
    @Test
    void fallsBackToTheBackupServer() throws Exception {
        Path hosts = Path.of("hostmap.properties");
        byte[] before = Files.readAllBytes(hosts);
        StringBuffer out = new StringBuffer();
        Process p = null;
        try {
            // the ini's profile (Contoso Assurance Cloud): main server 192.168.193.1, made unreachable here
            Files.writeString(hosts, new String(before, java.nio.charset.StandardCharsets.UTF_8).replaceAll("(?m)^192\\.168\\.193\\.1=.*$", "192.168.193.1=127.0.0.1:1"));
            p = child("login", out);
            assertTrue(p.waitFor(90, TimeUnit.SECONDS), out.toString());
            assertTrue(out.indexOf("LOGGED IN") > 0, out.toString());
        } finally {
            Files.write(hosts, before);
            if (p != null)
                p.destroyForcibly();
        }
    }

    /** Start-up writes the theme and background image of tblversion into the program's folder, and no image outside it. */
    @Test
    void writesTheThemeFromTblversion() throws Exception {
        Path css = Path.of("leadsdata.css"), image = Path.of("LGNbg.png"), outside = Path.of("..", "LGNout.png");
        String theme = App.scalar("select hex(themetemplate) from leadsdata.tblversion"), bg = App.scalar("select hex(backgrounImmage) from leadsdata.tblversion"),
                bgName = App.scalar("select backgrounImmageFileName from leadsdata.tblversion");
        try {
            App.exec("update leadsdata.tblversion set themetemplate = ?, backgrounImmage = ?, backgrounImmageFileName = ?", ".root { -fx-base: #5f8fbf; }", "LGN image", "LGNbg.png");
            StringBuffer out = new StringBuffer();
            assertTrue(child("login", out).waitFor(90, TimeUnit.SECONDS), out.toString());
            assertEquals(".root { -fx-base: #5f8fbf; }", Files.readString(css));
            assertEquals("LGN image", Files.readString(image));

            App.exec("update leadsdata.tblversion set backgrounImmageFileName = ?", "../LGNout.png");
            out.setLength(0);
            assertTrue(child("login", out).waitFor(90, TimeUnit.SECONDS), out.toString());
            assertTrue(out.indexOf("LOGGED IN") > 0, out.toString());
            assertFalse(Files.exists(outside));
        } finally {
            App.exec("update leadsdata.tblversion set themetemplate = unhex(?), backgrounImmage = unhex(?), backgrounImmageFileName = ?", theme, bg, bgName);
            Files.deleteIfExists(image);
            Files.deleteIfExists(outside);
        }
    }

    /** By e-mail: the code goes to the user's mail and typed back logs in. */
    @Test
    void logsInWithTheCodeByEmail() throws Exception {
        user("LGNmail", "lgnmail", "Admin", "EMAIL", null, MAIL);
        try {
            int mails = messages("mail", MAIL).size();
            openLogin("LGNmail", "lgnmail");
            press("btnlogin");
            App.input("Input", code(message("mail", MAIL, mails)));
            assertEquals("Yes", shown.get(30, TimeUnit.SECONDS));
            assertEquals("LGNmail", main._csusername);
        } finally {
            restore();
        }
    }

    /** A first login asks for the code method and the number, and keeps both for the next. */
    @Test
    void asksForTheCodeMethodAndNumberOnce() throws Exception {
        user("LGNnew", "lgnnew", "Admin", null, null, null);
        try {
            int sent = messages("sms", "To: 0825550001").size();
            openLogin("LGNnew", "lgnnew");
            press("btnlogin");
            Node list = waitAny("lstlist");
            later(() -> {
                ((ListView<?>) list).getSelectionModel().select(0);
                return null;
            });
            App.input("Input", "0825550001");
            App.input("Input", code(message("sms", "To: 0825550001", sent)));
            assertEquals("Yes", shown.get(30, TimeUnit.SECONDS));
            assertEquals("SMS", App.scalar("select EnableDisableOTP from clusers where UserID = ?", "LGNnew"));
            assertEquals("0825550001", App.scalar("select Phone1 from clusers where UserID = ?", "LGNnew"));
        } finally {
            restore();
        }
    }

    /** A wrong password is refused by the login service, a wrong code and a code after 70 s by the dialog. */
    @Test
    void refusesAWrongPasswordOrCode() throws Exception {
        user("LGNmail", "lgnmail", "Admin", "EMAIL", null, MAIL);
        int mails = messages("mail", MAIL).size();
        openLogin("LGNmail", "wrong");
        press("btnlogin");
        assertEquals("Login details incorrect.", dialog("Error"));
        App.answer("Error", "btnOK");
        assertEquals(mails, messages("mail", MAIL).size());

        App.fx(() -> {
            login._password.setText("lgnmail");
            return null;
        });
        press("btnlogin");
        String code = code(message("mail", MAIL, mails));
        App.input("Input", code + "1");
        assertEquals("Your OTP is incorrect or has timed out!", dialog("Warning!"));
        App.answer("Warning!", "btnOK");
        // 70 s on: the code times out
        App.waitView("Input", "txtinput");
        App.fx(() -> {
            login._timer1.getObject().jumpTo(Duration.seconds(69.9));
            return null;
        });
        assertEquals("Your OTP is has timed out!", dialog("Information!"));
        App.answer("Information!", "btnOK");
        App.input("Input", code);
        App.answer("Warning!", "btnOK");
        Thread.sleep(500);
        assertFalse(shown.isDone());
        App.fx(() -> {
            login._frm.Close();
            return null;
        });
        assertEquals("No", shown.get(10, TimeUnit.SECONDS));
    }

    /** Logs out from the menu and in as another user (wrong password refused), then as the seed user again. */
    @Test
    void logsOutAndInAgainFromTheMenu() throws Exception {
        user("LGNteller", "lgnt", "Teller", "SMS", "0825550002", null);
        try {
            CompletableFuture<Object> out = later(main::_mnulogout_action);
            relogin("LGNteller", "bad");
            assertEquals("Login details incorrect.", dialog("Error"));
            App.answer("Error", "btnOK");
            assertFalse(out.isDone());
            relogin("LGNteller", "lgnt");
            out.get(30, TimeUnit.SECONDS);
            assertEquals("LGNteller", main._csusername);
            assertEquals("Teller", main._cslevel);
            assertFalse(visible("btnusers"));
        } finally {
            restore();
        }
        assertEquals("admin", main._csusername);
        assertTrue(visible("btnusers"));
    }

    /** The login dialog of the automatic logout gives the menus the rights of the user who logs in there. */
    @Test
    void logsInAgainAfterTheAutomaticLogout() throws Exception {
        user("LGNteller", "lgnt", "Teller", "SMS", "0825550002", null);
        App.fx(() -> {
            main._timeout.Initialize(main.ba, "timeOut", 3600000L);
            return null;
        });
        try {
            CompletableFuture<Object> out = later(main::_timeout_tick);
            relogin("LGNteller", "lgnt");
            out.get(30, TimeUnit.SECONDS);
            assertEquals("LGNteller", main._csusername);
            assertFalse(visible("btnusers"));
        } finally {
            App.fx(() -> {
                main._timeout.setEnabled(false);
                return null;
            });
            restore();
        }
    }

    /** The update check from the menu, and by itself after start, against the version the service reports. */
    @Test
    void checksForUpdatesFromTheMenuAndByItself() throws Exception {
        App.menu("mnuCheckForUpdates");
        assertEquals("You have the latest version (Version 0.9.337).", dialog("Check for Updates"));
        App.answer("Check for Updates", "btnOK");
        String version = main._currentverstion;
        try {
            App.fx(() -> {
                main._currentverstion = "Version 0.9.1";
                main._updatetimer.setEnabled(true);
                return null;
            });
            assertEquals("Version 0.9.337 is available. This is Version 0.9.1.", dialog("Check for Updates"));
            App.answer("Check for Updates", "btnOK");
        } finally {
            App.fx(() -> main._currentverstion = version);
        }
    }

    /** The login screen's update button wants user and password, then logs in with the code and checks. */
    @Test
    void checksForUpdatesFromTheLoginScreen() throws Exception {
        user("LGNmail", "lgnmail", "Admin", "EMAIL", null, MAIL);
        try {
            openLogin("", "");
            press("btnupdate");
            assertEquals("Please enter your username and password before checking for updates.", dialog("Warning"));
            App.answer("Warning", "btnOK");
            int mails = messages("mail", MAIL).size();
            App.fx(() -> {
                login._username.setText("LGNmail");
                login._password.setText("lgnmail");
                return null;
            });
            press("btnupdate");
            assertEquals("You have the latest version (Version 0.9.337).", dialog("Check for Updates"));
            App.answer("Check for Updates", "btnOK");
            App.input("Input", code(message("mail", MAIL, mails)));
            assertEquals("Yes", shown.get(30, TimeUnit.SECONDS));
            assertEquals("LGNmail", main._csusername);
        } finally {
            restore();
        }
    }

    /**
     * With tblversion's Logtime at 0.05 minutes the program keeps the session while the user types on
     * the main window, shows the login dialog 3 s after the last key, and its Cancel ends the program.
     */
    @Test
    void logsOutByItselfAndCancelExits() throws Exception {
        String logtime = App.scalar("select Logtime from leadsdata.tblversion");
        App.exec("update leadsdata.tblversion set Logtime = ?", 0.05);
        StringBuffer out = new StringBuffer();
        Process p = null;
        try {
            p = child("timeout", out);
            waitFor(out, "LOGGED IN");
            assertTrue(p.waitFor(90, TimeUnit.SECONDS), out.toString());
            assertEquals(0, p.exitValue(), out.toString());
            assertTrue(out.indexOf("KEPT WHILE TYPING") > 0, out.toString());
            assertTrue(out.indexOf("TimedOut") > out.indexOf("KEPT WHILE TYPING"), out.toString());
            assertFalse(out.indexOf("STILL RUNNING") > 0, out.toString());
        } finally {
            App.exec("update leadsdata.tblversion set Logtime = ?", logtime);
            if (p != null)
                p.destroyForcibly();
        }
    }

    /** Exit saves the language file and ends the program. */
    @Test
    void closesFromTheMenu() throws Exception {
        Path lang = Path.of("LangPacks", "English.lps");
        byte[] before = Files.readAllBytes(lang);
        StringBuffer out = new StringBuffer();
        Process p = null;
        try {
            Files.writeString(lang, "LGN_mark=before\n");
            p = child("close", out);
            assertTrue(p.waitFor(90, TimeUnit.SECONDS), out.toString());
            assertEquals(0, p.exitValue(), out.toString());
            assertTrue(out.indexOf("LOGGED IN") > 0, out.toString());
            assertFalse(out.indexOf("STILL RUNNING") > 0, out.toString());
            String saved = Files.readString(lang);
            assertNotEquals("LGN_mark=before\n", saved);
            assertTrue(saved.contains("LGN_mark=before"), saved);
        } finally {
            if (p != null)
                p.destroyForcibly().waitFor();
            Files.write(lang, before);
        }
    }

    /** Waits for a window showing a view of that name, whatever its title. */
    private static Node waitAny(String id) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Node n = App.fx(() -> {
                for (Window w : Window.getWindows())
                    if (w.isShowing() && w.getScene() != null) {
                        Node f = App.find(w.getScene().getRoot(), id);
                        if (f != null)
                            return f;
                    }
                return null;
            });
            if (n != null)
                return n;
            Thread.sleep(100);
        }
        throw new AssertionError("no window with " + id);
    }

    private static void waitFor(StringBuffer out, String text) throws Exception {
        long end = System.currentTimeMillis() + 90000;
        while (out.indexOf(text) < 0 && System.currentTimeMillis() < end)
            Thread.sleep(100);
        assertTrue(out.indexOf(text) >= 0, out.toString());
    }

    /** Starts Child in a JVM of its own (the program's folder and the test class path), its output going to out. */
    private static Process child(String mode, StringBuffer out) throws Exception {
        App.exec("update leadsdata.clusers set Phone1 = ? where UserID = ?", CHILD_PHONE, App.USER);
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        cmd.addAll(java.lang.management.ManagementFactory.getRuntimeMXBean().getInputArguments().stream()
                .filter(a -> a.startsWith("--add-opens") || a.startsWith("-D")).toList());
        cmd.addAll(java.util.List.of("-cp", System.getProperty("java.class.path"), Child.class.getName(), mode));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        Thread t = new Thread(() -> {
            try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream()))) {
                for (String l; (l = r.readLine()) != null;)
                    out.append(l).append('\n');
            } catch (java.io.IOException e) {
                out.append(e).append('\n');
            }
        });
        t.setDaemon(true);
        t.start();
        return p;
    }

    /** The program in a JVM of its own: logs in as App.login() does, then ends as the mode says (login: at once). */
    static final class Child {
        public static void main(String[] args) {
            try {
                run(args[0]);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // a failed run must not stay behind (the FX thread keeps the JVM up)
            System.exit(2);
        }

        /** Logs in as App.login() does, but on a connection to leadsdata, with the code sent to the child's number. */
        private static void login() throws Exception {
            CompletableFuture<Void> up = new CompletableFuture<>();
            Platform.startup(() -> up.complete(null));
            up.get();
            Platform.setImplicitExit(false);
            int sent = messages("sms", "To: " + CHILD_PHONE).size();
            CompletableFuture<Object> started = later(() -> {
                main.initializeProcessGlobals();
                anywheresoftware.b4j.objects.Form form = new anywheresoftware.b4j.objects.Form();
                form.initWithStage(main.ba, new Stage(), 1270, 740);
                Platform.runLater(() -> {
                    frmservers s = main._fm_server;
                    s._cmbconnections.setValue("Fabrikam Office");
                    s._username.setText(App.USER);
                    s._password.setText(App.PASSWORD);
                    ((ButtonBase) App.find((Parent) s._frm.getRootPane().getObject(), "btnlogin")).fire();
                });
                return main._appstart(form, new String[0]);
            });
            App.input("Input", code(message("sms", "To: " + CHILD_PHONE, sent)));
            started.get(90, TimeUnit.SECONDS);
        }

        private static void run(String mode) throws Exception {
            login();
            System.out.println("LOGGED IN");
            if (mode.equals("login"))
                System.exit(0);
            if (mode.equals("close"))
                App.menu("btnClose");
            else {
                // typing on the main window for 5 s keeps the session
                Node pnl = App.fx(() -> (Node) main._pnlinfo.getObject());
                boolean kept = true;
                for (int i = 0; i < 10; i++) {
                    App.fx(() -> {
                        Event.fireEvent(pnl, new KeyEvent(KeyEvent.KEY_PRESSED, "a", "a", KeyCode.A, false, false, false, false));
                        return null;
                    });
                    kept &= !App.fx(() -> Window.getWindows().stream().anyMatch(w -> w.isShowing() && w instanceof Stage && "Login".equals(((Stage) w).getTitle())));
                    Thread.sleep(500);
                }
                if (kept)
                    System.out.println("KEPT WHILE TYPING");
                App.answer("Login", "btncancel");
            }
            Thread.sleep(30000);
            System.out.println("STILL RUNNING");
            System.exit(3);
        }
    }
}
