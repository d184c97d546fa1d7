// Stands in, plainly, for the Callpay payment API (services.callpay.example/api/v2): payment links and the USSD
// card capture (initialise, request card, CVV, expiry date, process payment). No card is charged: a session pays
// once, after the card, CVV and a valid expiry date were asked for. Kept under <data>/callpay.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.time.YearMonth;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class Callpay {
    private static Path links, sessions;

    public static void register(HttpServer http, Path data) {
        Path dir = data.resolve("callpay");
        links = dir.resolve("links");
        sessions = dir.resolve("ussd");
        http.createContext("/api/v2/", Svc.wrap(Callpay::handle));
    }

    private static String message(String text) {
        return "{\"message\":" + Svc.js(text) + "}";
    }

    private static void handle(HttpExchange ex, String body) throws Exception {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Only the shape of the header is checked: any value that starts with "Basic " and has at
        // least two more characters passes, whereas the real service refuses credentials it does
        // not know.
        if (auth == null || !auth.startsWith("Basic ") || auth.length() < 8) {
            Svc.json(ex, 401, message("Authorization required"));
            return;
        }
        String path = ex.getRequestURI().getPath().substring("/api/v2/".length());
        String host = ex.getRequestHeaders().getFirst("X-Forwarded-Host");
        String self = host != null ? "https://" + host : "http://" + ex.getRequestHeaders().getFirst("Host");
        Map<String, String> r = Svc.jsonFields(body);
        double amount = Svc.amount(r.getOrDefault("amount", ""));
        if (path.equals("payment-link")) {
            String over = r.getOrDefault("send_over", "");
            if (!(amount > 0) || !(over.equals("sms") && Svc.digits(r.get("mobile")).length() >= 9
                    || over.equals("email") && r.getOrDefault("email", "").contains("@"))) {
                Svc.json(ex, 422, message("An amount and a mobile number (sms) or e-mail address (email) are required"));
                return;
            }
            // The link is only numbered and recorded; nothing is sent over SMS or e-mail, which
            // the real service does according to send_over.
            long n = Svc.next(links, "link");
            Svc.save(links, Long.toString(n), Svc.record(n, r));
            Svc.json(ex, 200, "{\"id\":" + n + ",\"url\":" + Svc.js(self + "/pay/" + n) + "}");
        } else if (path.equals("ussd/initialise")) {
            if (!(amount > 0) || Svc.digits(r.get("msisdn")).length() < 9) {
                Svc.json(ex, 422, message("An amount and the client's cell number are required"));
                return;
            }
            String token = UUID.randomUUID().toString();
            Properties s = Svc.record(Svc.next(sessions, "session"), r);
            s.setProperty("step", "");
            Svc.save(sessions, token, s);
            Svc.json(ex, 200, "{\"wsToken\":" + Svc.js(token) + ",\"wsUrl\":" + Svc.js(self + "/api/v2/ussd/" + token) + "}");
        } else if (path.startsWith("ussd/")) {
            String[] parts = path.split("/");
            Properties s = parts.length == 3 && parts[1].equals(r.get("wsToken")) ? Svc.load(sessions, parts[1]) : null;
            if (s == null) {
                Svc.json(ex, 404, message("No USSD session " + (parts.length > 1 ? parts[1] : "")));
                return;
            }
            String step = s.getProperty("step");
            String reply = switch (parts[2]) {
                case "request-card" -> {
                    s.setProperty("step", "card");
                    yield "{\"data\":" + Svc.js("{\"message\":\"OK\",\"description\":\"OK\"}") + "}";
                }
                case "request-cvv" -> {
                    if (!step.startsWith("card"))
                        yield message("Ask for the card number first");
                    s.setProperty("step", "card,cvv");
                    yield "{\"data\":" + Svc.js("{\"message\":\"OK\",\"description\":\"OK\"}") + "}";
                }
                case "request-expiry-date" -> {
                    boolean ok = step.equals("card,cvv") && r.getOrDefault("expiry_date", "").matches("(0[1-9]|1[0-2])\\d{4}")
                            && !YearMonth.of(Integer.parseInt(r.get("expiry_date").substring(2)), Integer.parseInt(r.get("expiry_date")
                                    .substring(0, 2))).isBefore(YearMonth.now());
                    if (ok)
                        s.setProperty("step", "card,cvv,expiry");
                    yield "{\"result\":" + ok + "}";
                }
                case "process-payment" -> {
                    boolean ok = step.equals("card,cvv,expiry");
                    if (ok)
                        s.setProperty("step", "paid");
                    yield "{\"success\":" + ok + ",\"detail\":" + Svc.js(ok ? "Approved: " + s.getProperty("amount") + " for "
                            + s.getProperty("merchant_reference") : step.equals("paid") ? "Already paid"
                                    : "The card, CVV and expiry date are not all captured") + "}";
                }
                default -> null;
            };
            if (reply == null) {
                Svc.json(ex, 404, message("No method " + parts[2]));
                return;
            }
            Svc.save(sessions, parts[1], s);
            Svc.json(ex, 200, reply);
        } else
            Svc.json(ex, 404, message("No method " + path));
    }
}
