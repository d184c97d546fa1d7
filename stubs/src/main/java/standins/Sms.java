// Stands in for the BudgetMessaging SMS gateway (www.budgetmessaging.com): sendsms.ashx sends, smsstatus.ashx
// reports the delivery status of what an account sent in a date range, smsreply.ashx the replies received. A
// message to a number that is no South African cell number fails; the others are delivered. Replies are what the
// handset side posts to /budgetmessaging/reply (cell, text, and the day received, today if none), tied to the last
// message sent to that cell. An account is enrolled with the password it first sends with. Kept under
// <data>/budgetmessaging.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Sms {
    private static Path accounts, messages, replies;

    public static void register(HttpServer http, Path data) {
        Path dir = data.resolve("budgetmessaging");
        accounts = dir.resolve("accounts");
        messages = dir.resolve("messages");
        replies = dir.resolve("replies");
        http.createContext("/sendsms.ashx", Svc.wrap(Sms::send));
        http.createContext("/smsstatus.ashx", Svc.wrap((ex, body) -> report(ex, body, false)));
        http.createContext("/smsreply.ashx", Svc.wrap((ex, body) -> report(ex, body, true)));
        http.createContext("/budgetmessaging/reply", Svc.wrap(Sms::handsetReply));
    }

    private static Map<String, String> params(HttpExchange ex, String body) {
        Map<String, String> f = Svc.form(ex.getRequestURI().getRawQuery());
        f.putAll(Svc.form(body));
        return f;
    }

    /** The account's user name when the password is right (enrolling a new account), else null. */
    private static String login(Map<String, String> f) throws Exception {
        String user = f.getOrDefault("user", "");
        if (Svc.blank(user) || Svc.blank(f.get("password")))
            return null;
        Properties a = Svc.load(accounts, user);
        if (a == null)
            Svc.save(accounts, user, a = Svc.record(Svc.next(accounts, "account"), Map.of("user", user, "password", f.get("password"))));
        return a.getProperty("password").equals(f.get("password")) ? user : null;
    }

    /** A South African cell number: 0 and nine digits, or 27 and nine digits, the nine starting 6, 7 or 8. */
    private static boolean cell(String number) {
        return Svc.digits(number).matches("(0|27)[678]\\d{8}");
    }

    private static void send(HttpExchange ex, String body) throws Exception {
        Map<String, String> f = params(ex, body);
        String user = login(f);
        if (user == null) {
            Svc.reply(ex, 401, "text/plain", "ERR: invalid user or password");
            return;
        }
        if (Svc.blank(f.get("msg"))) {
            Svc.reply(ex, 400, "text/plain", "ERR: no message");
            return;
        }
        long n = Svc.next(messages, "message");
        Svc.save(messages, String.format("%08d", n), Svc.record(n, Map.of("user", user, "cell", f.getOrDefault("cell", ""), "msg",
                f.get("msg"), "ref", f.getOrDefault("ref", ""), "sent", LocalDate.now().toString(), "status",
                cell(f.get("cell")) ? "DELIVERED" : "FAILED: invalid number")));
        Svc.reply(ex, 200, "text/plain", "OK:" + n);
    }

    /** Status rows (unique is the reference sent) or reply rows (unique is the number at the end of it). */
    private static void report(HttpExchange ex, String body, boolean repliesOnly) throws Exception {
        Map<String, String> f = params(ex, body);
        String user = login(f);
        if (user == null) {
            Svc.reply(ex, 401, "text/plain", "ERR: invalid user or password");
            return;
        }
        LocalDate from = NuPay.date(f.get("startdate")), to = NuPay.date(f.get("enddate"));
        StringBuilder rows = new StringBuilder();
        List<Properties> list = Svc.all(repliesOnly ? replies : messages);
        for (Properties m : list) {
            Properties sent = repliesOnly ? Svc.load(messages, m.getProperty("message")) : m;
            LocalDate day = LocalDate.parse(m.getProperty(repliesOnly ? "received" : "sent"));
            if (sent == null || !sent.getProperty("user").equals(user) || from != null && day.isBefore(from)
                    || to != null && day.isAfter(to))
                continue;
            String ref = sent.getProperty("ref");
            rows.append("<Table><Status>").append(Svc.xml(repliesOnly ? "REPLY: " + m.getProperty("text") : sent.getProperty("status")))
                    .append("</Status><unique>").append(Svc.xml(repliesOnly ? ref.replaceFirst("^.*?(\\d+)$", "$1") : ref))
                    .append("</unique><message>").append(Svc.xml(sent.getProperty("msg"))).append("</message><cell>")
                    .append(Svc.xml(repliesOnly ? m.getProperty("cell") : sent.getProperty("cell"))).append("</cell><date>").append(day)
                    .append("</date></Table>");
        }
        Svc.xmlReply(ex, "<?xml version=\"1.0\" standalone=\"yes\"?><NewDataSet>" + rows + "</NewDataSet>");
    }

    /** A reply from a handset, tied to the last message sent to that cell. */
    private static void handsetReply(HttpExchange ex, String body) throws Exception {
        Map<String, String> f = params(ex, body);
        String number = Svc.digits(f.get("cell"));
        String to = null;
        for (Properties m : Svc.all(messages))
            if (!number.isEmpty() && Svc.digits(m.getProperty("cell")).endsWith(number.length() > 9 ? number.substring(number.length() - 9)
                    : number))
                to = String.format("%08d", Long.parseLong(m.getProperty("seq")));
        if (to == null || Svc.blank(f.get("text"))) {
            Svc.reply(ex, 404, "text/plain", "No message was sent to " + f.getOrDefault("cell", "") + ", or no text");
            return;
        }
        long n = Svc.next(replies, "reply");
        Svc.save(replies, String.format("%08d", n), Svc.record(n, Map.of("message", to, "cell", f.get("cell"), "text", f.get("text"),
                "received", f.getOrDefault("received", LocalDate.now().toString()))));
        Svc.reply(ex, 200, "text/plain", "Reply " + n + " to message " + Long.parseLong(to));
    }
}
