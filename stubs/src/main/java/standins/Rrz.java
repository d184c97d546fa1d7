// Stands in for the RRZ e-signature service (esigservice.rrzsa.com): POST Signature/User registers a client and the
// mandate to sign and answers with the UserID and a signature link; the link opens a page of this stand-in where the
// client signs by typing their full name; GET signature/generate/userID/<UserID> returns the signed mandate as a
// PDF. Every call needs an ApiKey header. Users are kept under <data>/rrz/users.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Rrz {
    private static Path users;

    public static void register(HttpServer http, Path data) {
        users = data.resolve("rrz").resolve("users");
        http.createContext("/Signature/", Svc.wrap(Rrz::handle));
        http.createContext("/signature/", Svc.wrap(Rrz::handle));
    }

    /** The service answers HTTP 200 and tells success or failure by the StatusCode in the body. */
    private static String error(int status, String name, String message) {
        return "{\"StatusCode\":" + status + ",\"ErrorName\":" + Svc.js(name) + ",\"Errors\":{\"Message\":" + Svc.js(message) + "}}";
    }

    private static void handle(HttpExchange ex, String body) throws Exception {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/Signature/Sign/")) {
            sign(ex, path.substring("/Signature/Sign/".length()), body);
            return;
        }
        if (Svc.blank(ex.getRequestHeaders().getFirst("ApiKey"))) {
            Svc.json(ex, 200, error(401, "Unauthorized", "An ApiKey header is required"));
            return;
        }
        if (path.equalsIgnoreCase("/Signature/User") && ex.getRequestMethod().equals("POST"))
            Svc.json(ex, 200, user(Svc.jsonFields(body), "http://" + ex.getRequestHeaders().getFirst("Host")));
        else if (path.toLowerCase().startsWith("/signature/generate/userid/"))
            generate(ex, path.substring("/signature/generate/userID/".length()));
        else
            Svc.json(ex, 200, error(404, "NotFound", "No method " + path));
    }

    private static String user(Map<String, String> r, String self) throws Exception {
        List<String> wrong = new ArrayList<>();
        String id = r.getOrDefault("idNumber", "").trim();
        if (id.isEmpty() && Svc.blank(r.get("passportNumber")))
            wrong.add("an ID or passport number");
        else if (!id.isEmpty() && !Svc.rsaId(id))
            wrong.add("a valid ID number (" + id + " is not)");
        if (Svc.blank(r.get("name")) || Svc.blank(r.get("surname")))
            wrong.add("the name and surname");
        if (Svc.digits(r.get("cellNumber")).length() < 9 && !r.getOrDefault("email", "").contains("@"))
            wrong.add("a cell number or e-mail address to send the link to");
        if (Svc.blank(r.get("template")))
            wrong.add("a template");
        if (!Svc.blank(r.get("accountNumber")) && !Svc.accountNumber(Svc.digits(r.get("accountNumber"))))
            wrong.add("a valid account number");
        if (!wrong.isEmpty())
            return error(400, "ValidationError", "The request needs " + String.join(", ", wrong));
        long n = Svc.next(users, "user");
        String userId = String.format("RRZ%06d", n);
        Map<String, String> m = new LinkedHashMap<>(r);
        m.put("UserID", userId);
        m.put("signed", "");
        m.put("registered", Svc.now("yyyy-MM-dd HH:mm:ss"));
        Svc.save(users, userId, Svc.record(n, m));
        String link = self + "/Signature/Sign/" + userId;
        return "{\"StatusCode\":200,\"Value\":{\"UserID\":" + Svc.js(userId) + ",\"SignatureLink\":" + Svc.js(link) + "}}";
    }

    /** The mandate as lines of text, with its signing state. */
    private static List<String> mandate(Properties u) {
        List<String> l = new ArrayList<>();
        l.add("Debit order mandate (" + u.getProperty("template", "") + ")");
        l.add("");
        for (String k : new String[] {"policyNumber", "name", "surname", "idNumber", "passportNumber", "address", "cellNumber", "email",
                "bankName", "bankCode", "accountType", "accountNumber", "monthlyAmount", "deductionStartDate", "numberOfInstallments",
                "legalEntity", "tradingName", "clientCode"})
            if (!u.getProperty(k, "").isEmpty())
                l.add(k + ": " + u.getProperty(k));
        l.add("");
        l.add(u.getProperty("signed").isEmpty() ? "Not signed." : "Signed electronically by " + u.getProperty("name") + " "
                + u.getProperty("surname") + " on " + u.getProperty("signed") + ".");
        return l;
    }

    /** The client's page: shows the mandate and signs it when the client types their name and surname. */
    private static void sign(HttpExchange ex, String userId, String body) throws Exception {
        Properties u = Svc.load(users, userId);
        if (u == null) {
            Svc.reply(ex, 404, "text/plain", "No signing request " + userId);
            return;
        }
        String note = "";
        if (ex.getRequestMethod().equals("POST")) {
            String typed = Svc.form(body).getOrDefault("fullname", "").trim().replaceAll("\\s+", " ");
            if (!typed.equalsIgnoreCase((u.getProperty("name").trim() + " " + u.getProperty("surname").trim()).replaceAll("\\s+", " ")))
                note = "The name typed is not the name on the mandate.";
            else if (u.getProperty("signed").isEmpty()) {
                u.setProperty("signed", Svc.now("yyyy-MM-dd HH:mm:ss"));
                Svc.save(users, userId, u);
            }
        }
        StringBuilder page = new StringBuilder("<html><body><pre>");
        for (String l : mandate(u))
            page.append(Svc.xml(l)).append('\n');
        page.append("</pre><p>").append(Svc.xml(note)).append("</p>");
        if (u.getProperty("signed").isEmpty())
            page.append("<form method=post>Type your name and surname to sign: <input name=fullname> <button>Sign</button></form>");
        Svc.reply(ex, 200, "text/html; charset=utf-8", page.append("</body></html>").toString());
    }

    private static void generate(HttpExchange ex, String userId) throws Exception {
        Properties u = Svc.load(users, userId);
        if (u == null)
            Svc.json(ex, 200, error(404, "NotFound", "No user " + userId));
        else if (u.getProperty("signed").isEmpty())
            Svc.json(ex, 200, error(409, "NotSigned", "The client has not signed yet"));
        else
            Svc.json(ex, 200, "{\"StatusCode\":200,\"Value\":{\"FileName\":" + Svc.js(userId + "_" + u.getProperty("policyNumber", "")
                    .replaceAll("[^A-Za-z0-9_-]", "") + ".pdf") + ",\"ByteContents\":"
                    + Svc.js(Base64.getEncoder().encodeToString(pdf(mandate(u)))) + "}}");
    }

    /** A one-page PDF of text lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String l : lines)
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
