// Stands in for the servers the program calls and that can't be had here: the login web service
// (ws_finapi DatabaseLogin.json), the SMS gateway (Panacea message_send), the update check (ws_finapi
// ClientVersion.json), and (SmtpReceiver) the SMTP server. Listens on 127.0.0.1 only; the host map
// (app/hostmap.properties) points the addresses written into the code here. Each SMS and mail is kept as a file
// under the data folder and listed at /sms and /mail.
// Run: java -cp target/classes standins.StandIns <data folder> <standins.properties>
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class StandIns {
    public static final int HTTP_PORT = 18080;
    public static final int SMTP_PORT = 2525;
    private static final AtomicInteger seq = new AtomicInteger();
    private static Path dir;
    private static Properties stored = new Properties();

    public static void main(String[] args) throws Exception {
        dir = Path.of(args.length > 0 ? args[0] : "standins-data").toAbsolutePath();
        Files.createDirectories(dir.resolve("sms"));
        Files.createDirectories(dir.resolve("mail"));
        if (args.length > 1)
            try (Reader r = Files.newBufferedReader(Path.of(args[1]))) {
                stored.load(r);
            }
        Dashboard.start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 0);
        http.createContext("/", StandIns::handle);
        NuPay.register(http, dir);
        Allps.register(http, dir);
        Pdd.register(http, dir);
        Rrz.register(http, dir);
        CashBoss.register(http, dir);
        Sms.register(http, dir);
        Callpay.register(http, dir);
        http.start();
        new SmtpReceiver(SMTP_PORT, dir.resolve("mail")).start();
        System.out.println("Stand-ins: http://127.0.0.1:" + HTTP_PORT + " (SMS at /sms, mail at /mail), smtp 127.0.0.1:"
                + SMTP_PORT + ", files in " + dir);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = formParams(ex.getRequestURI().getRawQuery());
            if (ex.getRequestMethod().equals("POST") && !body.trim().startsWith("{"))
                form.putAll(formParams(body));
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("X-Forwarded-Host") + " "
                    + ex.getRequestURI());
            if (path.endsWith("/DatabaseLogin.json"))
                reply(ex, 200, "application/json", login(jsonFields(body)));
            else if (path.endsWith("/ClientVersion.json"))
                reply(ex, 200, "application/json", "{\"Version\":\"" + json(stored.getProperty("version", "")) + "\"}");
            else if ("message_send".equals(form.get("action")))
                reply(ex, 200, "application/json", sms(form));
            else if (path.equals("/sms") || path.equals("/mail"))
                reply(ex, 200, "text/plain; charset=utf-8", listing(dir.resolve(path.substring(1))));
            else
                reply(ex, 404, "text/plain", "No stand-in for " + path);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    /**
     * The login web service: a user named in the properties file with this password gets reply_cd "333" and the
     * database user and password; any other gets another code, which the program takes as wrong details.
     */
    private static String login(Map<String, String> req) {
        String user = req.getOrDefault("userid", ""), pwd = req.getOrDefault("pwd", "");
        if (user.isEmpty() || !pwd.equals(stored.getProperty("user." + user)))
            return "{\"Reply\":{\"reply_cd\":\"101\",\"reply_str\":\"Login details incorrect\"}}";
        return "{\"Reply\":{\"reply_cd\":\"333\",\"reply_str\":\"OK\"},\"Database Details\":{\"user\":\""
                + json(stored.getProperty("db.user", "")) + "\",\"pwd\":\"" + json(stored.getProperty("db.pwd", "")) + "\"}}";
    }

    /** The SMS gateway: keeps the message as a file the user can read the code from. */
    private static String sms(Map<String, String> form) throws IOException {
        String text = "To: " + form.getOrDefault("to", "") + "\nFrom: " + form.getOrDefault("from", "") + "\nDate: "
                + new Date() + "\n\n" + form.getOrDefault("text", "") + "\n";
        Path f = dir.resolve("sms").resolve(stamp() + ".txt");
        Files.writeString(f, text);
        System.out.println("SMS to " + form.get("to") + ": " + form.get("text"));
        return "{\"status\":1,\"message\":\"Sent\",\"details\":\"" + json(f.getFileName().toString()) + "\"}";
    }

    /** The files of a folder, oldest first, each under its name. */
    private static String listing(Path folder) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (Stream<Path> files = Files.list(folder)) {
            for (Path f : (Iterable<Path>) files.sorted()::iterator)
                sb.append("== ").append(f.getFileName()).append('\n').append(Files.readString(f)).append('\n');
        }
        return sb.toString();
    }

    /** A file name that sorts in the order things arrived. */
    static String stamp() {
        return new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + "-" + seq.incrementAndGet();
    }

    private static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** a=1&b=2, decoded; the program sends some values unencoded, so a value that won't decode is kept as sent. */
    private static Map<String, String> formParams(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null)
            return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                m.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The string and plain fields of a flat JSON object. */
    private static Map<String, String> jsonFields(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        Matcher mt = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))").matcher(s);
        while (mt.find())
            m.put(unjson(mt.group(1)), mt.group(2) != null ? unjson(mt.group(2)) : mt.group(3));
        return m;
    }

    private static String unjson(String s) {
        return s.replace("\\\"", "\"").replace("\\/", "/").replace("\\\\", "\\");
    }

    private static String json(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
