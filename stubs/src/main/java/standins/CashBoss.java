// Stands in for the CashBoss pawn API (services.example and pawnapi.example /API/Pawn.asmx: SOAP Ping and
// GetPolicies, GET GetPolicies and GetCustomerDocument) and the policy API (policyapi.example/Policy). The pawn
// system's policies are the JSON array in <data>/cashboss/policies.json and its documents the files in
// <data>/cashboss/documents named <CustomerDocumentID>.<extension>; the pass phrase, when
// <data>/cashboss/passphrase.txt holds one, must match it, and may never be empty.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Element;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class CashBoss {
    private static Path dir;

    public static void register(HttpServer http, Path data) {
        dir = data.resolve("cashboss");
        http.createContext("/API/Pawn.asmx", Svc.wrap(CashBoss::pawn));
        http.createContext("/Policy", Svc.wrap((ex, body) -> Svc.json(ex, 200, policies())));
    }

    private static String policies() throws Exception {
        Path f = dir.resolve("policies.json");
        return Files.exists(f) ? Files.readString(f) : "[]";
    }

    private static boolean passPhrase(String p) throws Exception {
        Path f = dir.resolve("passphrase.txt");
        // With no passphrase.txt, any non-blank phrase is accepted, whereas the real pawn service
        // checks the phrase against the one it issued.
        return !Svc.blank(p) && (!Files.exists(f) || Files.readString(f).trim().equals(p.trim()));
    }

    private static void pawn(HttpExchange ex, String body) throws Exception {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("GET")) {
            Map<String, String> q = Svc.form(ex.getRequestURI().getRawQuery());
            if (!passPhrase(q.get("passPhrase")))
                Svc.reply(ex, 403, "text/plain", "Invalid pass phrase");
            else if (path.endsWith("/GetPolicies"))
                Svc.json(ex, 200, policies());
            else if (path.endsWith("/GetCustomerDocument"))
                document(ex, q.getOrDefault("id", ""));
            else
                Svc.reply(ex, 404, "text/plain", "No method " + path);
            return;
        }
        Element op = Svc.soapOperation(body);
        String name = op == null ? "" : Svc.local(op);
        if (name.equals("Ping"))
            Svc.xmlReply(ex, Svc.soap11("<PingResponse xmlns=\"http://tempuri.org/\"><PingResult>"
                    + Svc.xml("Pong " + Svc.now("yyyy-MM-dd HH:mm:ss")) + "</PingResult></PingResponse>"));
        else if (name.equals("GetPolicies")) {
            if (passPhrase(Svc.fields(op).get("passPhrase")))
                Svc.json(ex, 200, policies());
            else
                Svc.reply(ex, 403, "text/plain", "Invalid pass phrase");
        } else
            Svc.reply(ex, 500, "text/xml; charset=utf-8", Svc.soap11("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
                    + Svc.xml("No operation " + name) + "</faultstring></soap:Fault>"));
    }

    private static void document(HttpExchange ex, String id) throws Exception {
        Path docs = dir.resolve("documents");
        Optional<Path> f = Optional.empty();
        if (id.matches("\\d+") && Files.isDirectory(docs))
            try (Stream<Path> files = Files.list(docs)) {
                f = files.filter(p -> p.getFileName().toString().matches(id + "(\\..*)?")).findFirst();
            }
        if (f.isEmpty())
            Svc.reply(ex, 404, "text/plain", "No customer document " + id);
        else
            Svc.reply(ex, 200, Optional.ofNullable(Files.probeContentType(f.get())).orElse("application/octet-stream"),
                    Files.readAllBytes(f.get()));
    }
}
