// Stands in for the PDD due-diligence service ("ws_finapi"): the single check PDD.json and the bulk upload
// UploadBulkPDD.json (BulkPDD, BulkDRA and new member files). An ID number is screened against the watch list
// <data>/pdd/watchlist.txt (one ID or passport number a line, kept by whoever runs the stand-ins); each check and
// each uploaded file is kept under <data>/pdd.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

public class Pdd {
    private static Path dir;

    public static void register(HttpServer http, Path data) {
        dir = data.resolve("pdd");
        http.createContext("/ws_finapi/PDD.json", Svc.wrap(Pdd::check));
        http.createContext("/ws_finapi/UploadBulkPDD.json", Svc.wrap(Pdd::upload));
    }

    private static String fail(String message) {
        return "{\"Reply\":{\"Success\":\"False\",\"ErrorMessage\":" + Svc.js(message) + "}}";
    }

    private static void check(HttpExchange ex, String body) throws Exception {
        Map<String, String> r = Svc.jsonFields(body);
        String id = r.getOrDefault("IDNumber", "").trim();
        if (id.isEmpty())
            Svc.json(ex, 200, fail("No ID number was sent"));
        else if (Svc.blank(r.get("theDatabase")))
            Svc.json(ex, 200, fail("No database was named"));
        else if (id.matches("\\d+") && !Svc.rsaId(id))
            Svc.json(ex, 200, fail("The ID number " + id + " is not a valid South African ID number"));
        else {
            String listed = listedIn(id);
            String status = listed == null ? "No match" : "Match found (" + listed + ")";
            long n = Svc.next(dir.resolve("checks"), "check");
            Svc.save(dir.resolve("checks"), String.format("%08d", n), Svc.record(n, Map.of("IDNumber", id, "theDatabase",
                    r.get("theDatabase"), "StatusCode", status, "date", Svc.now("yyyy-MM-dd HH:mm:ss"))));
            Svc.json(ex, 200, "{\"Reply\":{\"Success\":\"True\",\"ErrorMessage\":\"\",\"ScoringResult\":{\"IDNumber\":" + Svc.js(id)
                    + ",\"StatusCode\":" + Svc.js(status) + ",\"CheckNumber\":" + n + "}}}");
        }
    }

    /** "watch list" when the ID is on the watch list, else null. */
    private static String listedIn(String id) throws Exception {
        Path list = dir.resolve("watchlist.txt");
        return Files.exists(list) && Files.readAllLines(list).stream().anyMatch(l -> l.trim().equals(id)) ? "watch list" : null;
    }

    /** Keeps an uploaded file under uploads/<process>/<file name>; the caller only looks at the HTTP status. */
    private static void upload(HttpExchange ex, String body) throws Exception {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String pair = "";
        try {
            pair = auth == null || !auth.startsWith("Basic ") ? "" : new String(Base64.getDecoder().decode(auth.substring(6).trim()),
                    StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // not base64: refused below
        }
        if (pair.indexOf(':') < 1 || pair.endsWith(":")) {
            Svc.json(ex, 401, fail("A user and password are required"));
            return;
        }
        Map<String, String> r = Svc.jsonFields(body);
        String name = Path.of(r.getOrDefault("thefilename", "x").replace('\\', '/')).getFileName().toString();
        String process = r.getOrDefault("theProcess", "");
        byte[] file;
        try {
            file = Base64.getDecoder().decode(r.getOrDefault("ReportData", "").replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            file = new byte[0];
        }
        if (Svc.blank(r.get("thefilename")) || !process.matches("(?i)BulkPDD|BulkDRA|NewFile") || file.length == 0) {
            Svc.json(ex, 400, fail("A file name, a process (BulkPDD, BulkDRA or NewFile) and the file in base64 are required"));
            return;
        }
        Path folder = dir.resolve("uploads").resolve(process);
        Files.createDirectories(folder);
        Files.write(folder.resolve(name), file);
        long lines = new String(file, StandardCharsets.ISO_8859_1).lines().count();
        Svc.json(ex, 200, "{\"Reply\":{\"Success\":\"True\",\"ErrorMessage\":\"\",\"Message\":" + Svc.js("Stored " + name + " for "
                + process + ": " + file.length + " bytes, " + lines + " lines") + "}}");
    }
}
