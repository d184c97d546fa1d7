// Stands in for the ALLPS debit-order switch: its web service (ws.payments.example/allpsws/allps.asmx, SOAP "Call"
// with the methods as XML inside) and the local signature-pad / card device service on this machine
// (http://localhost:48966/soap, with the pages the program opens in the browser at :48965/statusInstructions and
// :48964/ClientMandate, where the client signs and presents a card). Users, sessions, employers, clients, accounts,
// promissories and their instalments, wallets, documents, replies and pad captures are kept under <data>/allps;
// every reply is worked out from the request and those records. Reply code 207 is success, as the program expects.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Element;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class Allps {
    private static final String OK = "207";
    private static Path users, sessions, employers, clients, accounts, promissories, instalments, wallets, documents, replies,
            payments, pad, device;

    public static void register(HttpServer http, Path data) throws IOException {
        Path dir = data.resolve("allps");
        users = dir.resolve("users");
        sessions = dir.resolve("sessions");
        employers = dir.resolve("employers");
        clients = dir.resolve("clients");
        accounts = dir.resolve("accounts");
        promissories = dir.resolve("promissories");
        instalments = dir.resolve("instalments");
        wallets = dir.resolve("wallets");
        documents = dir.resolve("documents");
        replies = dir.resolve("replies");
        payments = dir.resolve("payments");
        pad = dir.resolve("pad");
        device = dir.resolve("device");
        http.createContext("/allpsws/", Svc.wrap(Allps::web));
        serve(48966, "/soap", Svc.wrap(Allps::local));
        serve(48965, "/statusInstructions", Svc.wrap(Allps::statusPage));
        serve(48964, "/ClientMandate", Svc.wrap(Allps::mandatePage));
    }

    private static void serve(int port, String path, com.sun.net.httpserver.HttpHandler h) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext(path, h);
        s.start();
    }

    // ---- web service ----

    private static void web(HttpExchange ex, String body) throws Exception {
        Element request = Svc.find(Svc.parse(body), "xmlrequest");
        if (request == null) {
            Svc.reply(ex, 400, "text/plain", "No xmlrequest in the Call");
            return;
        }
        StringBuilder out = new StringBuilder("<responses>");
        for (Element method : Svc.children(Svc.parse(request.getTextContent()))) {
            String op = Svc.local(method);
            out.append('<').append(op).append('>').append(Svc.elements(call(op, Svc.fields(method)))).append("</").append(op).append('>');
        }
        out.append("</responses>");
        Svc.xmlReply(ex, Svc.soap11("<CallResponse xmlns=\"http://webservices.example/allps/\"><CallResult>" + Svc.xml(out.toString())
                + "</CallResult></CallResponse>"));
    }

    private static Map<String, String> reply(String code, String text) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("reply_cd", code);
        m.put("reply_str", text);
        return m;
    }

    /** The reply code and text, then the fields of the record. */
    private static Map<String, String> reply(String text, Properties record) {
        Map<String, String> m = reply(OK, text);
        if (record != null)
            record.stringPropertyNames().stream().sorted().filter(k -> !k.equals("seq") && !k.equals("pwd"))
                    .forEach(k -> m.put(k, record.getProperty(k)));
        return m;
    }

    private static Properties record(Path dir, String counter, Map<String, String> fields) throws IOException {
        return Svc.record(Svc.next(dir, counter), fields);
    }

    /** The fields of a request, without the session and place, as a record to keep. */
    private static Map<String, String> kept(Map<String, String> f, String... names) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String n : names)
            m.put(n, f.getOrDefault(n, ""));
        return m;
    }

    private static Map<String, String> call(String op, Map<String, String> f) throws IOException {
        if (op.equals("OpenAsi"))
            return openAsi(f);
        Properties session = Svc.load(sessions, f.get("guid"));
        if (session == null)
            return reply("1010", "Invalid or expired session");
        Properties user = Svc.load(users, session.getProperty("uid"));
        if (user != null && !Svc.blank(f.get("org_cd"))) {
            user.setProperty("org", f.get("org_cd"));
            user.setProperty("branch", f.getOrDefault("branch_cd", ""));
            Svc.save(users, session.getProperty("uid"), user);
        }
        Map<String, String> r = operation(op, f);
        r.put("guid", f.get("guid"));
        return r;
    }

    /** Opens a session; a user id unknown here is enrolled with the password it first comes with. */
    private static Map<String, String> openAsi(Map<String, String> f) throws IOException {
        String uid = f.getOrDefault("uid", "");
        if (Svc.blank(uid) || Svc.blank(f.get("pwd")))
            return reply("1002", "User id and password are required");
        if (Svc.blank(f.get("integrator")) || Svc.blank(f.get("product")))
            return reply("1004", "Integrator and product are required");
        Properties user = Svc.load(users, uid);
        if (user == null)
            Svc.save(users, uid, user = record(users, "user", Map.of("uid", uid, "pwd", f.get("pwd"), "org", "", "branch", "")));
        else if (!user.getProperty("pwd").equals(f.get("pwd")))
            return reply("1003", "Invalid user id or password");
        String guid = UUID.randomUUID().toString();
        Svc.save(sessions, guid, record(sessions, "session", Map.of("uid", uid, "machine", f.getOrDefault("machine", ""),
                "opened", Svc.now("yyyy-MM-dd HH:mm:ss"))));
        Map<String, String> r = reply(OK, "Session opened");
        r.put("guid", guid);
        r.put("org", user.getProperty("org"));
        r.put("branch", user.getProperty("branch"));
        return r;
    }

    private static Map<String, String> operation(String op, Map<String, String> f) throws IOException {
        String client = f.getOrDefault("client_no", ""), prom = f.getOrDefault("promissory_id", "");
        switch (op) {
            case "CloseAsi":
                Svc.delete(sessions, f.get("guid"));
                return reply(OK, "Session closed");
            case "AddEmployer":
            case "EditEmployer": {
                String cd = f.getOrDefault("employer_cd", "");
                Properties e = Svc.load(employers, cd);
                if (Svc.blank(cd))
                    return reply("2003", "Employer code is required");
                if (op.equals("AddEmployer") && e != null)
                    return reply("2002", "Employer " + cd + " already exists");
                if (op.equals("EditEmployer") && e == null)
                    return reply("2001", "Employer " + cd + " not found");
                e = record(employers, "employer", kept(f, "employer_cd", "employer_desc", "tel_no"));
                Svc.save(employers, cd, e);
                return reply(op.equals("AddEmployer") ? "Employer added" : "Employer changed", e);
            }
            case "GetEmployer":
            case "DeleteEmployer": {
                Properties e = Svc.load(employers, f.get("employer_cd"));
                if (e == null) {
                    Map<String, String> r = reply("2001", "Employer " + f.getOrDefault("employer_cd", "") + " not found");
                    r.put("employer_cd", f.getOrDefault("employer_cd", ""));
                    return r;
                }
                if (op.equals("DeleteEmployer"))
                    Svc.delete(employers, f.get("employer_cd"));
                return reply(op.equals("GetEmployer") ? "Employer found" : "Employer deleted", e);
            }
            case "AddClient":
            case "EditClient": {
                Properties c = Svc.load(clients, client);
                if (Svc.blank(client))
                    return reply("3003", "Client number is required");
                if (op.equals("AddClient") && c != null)
                    return reply("3002", "Client " + client + " already exists");
                if (op.equals("EditClient") && c == null)
                    return reply("3001", "Client " + client + " not found");
                String id = f.getOrDefault("id_no", "");
                if (id.matches("\\d{13}") && !Svc.rsaId(id))
                    return reply("3004", "Invalid RSA ID number " + id);
                if (!Svc.blank(f.get("employer_cd")) && Svc.load(employers, f.get("employer_cd")) == null)
                    return reply("2001", "Employer " + f.get("employer_cd") + " not found");
                Properties n = record(clients, "client", kept(f, "client_no", "id_no", "first_name", "surname", "employer_cd"));
                n.setProperty("cell_tel_no", f.containsKey("cell_tel_no") || c == null ? f.getOrDefault("cell_tel_no", "")
                        : c.getProperty("cell_tel_no", ""));
                Svc.save(clients, client, n);
                return reply(op.equals("AddClient") ? "Client added" : "Client changed", n);
            }
            case "GetClient":
            case "DeleteClient": {
                Properties c = Svc.load(clients, client);
                if (c == null)
                    return reply("3001", "Client " + client + " not found");
                if (op.equals("DeleteClient"))
                    Svc.delete(clients, client);
                return reply(op.equals("GetClient") ? "Client found" : "Client deleted", c);
            }
            case "AddClientAccount": {
                if (Svc.load(clients, client) == null)
                    return reply("3001", "Client " + client + " not found");
                if (!cdv(f.get("bank_acc_no"), f.get("bank_branch_cd")))
                    return reply("5001", "Account " + f.getOrDefault("bank_acc_no", "") + " failed the CDV check");
                Properties a = record(accounts, "account", kept(f, "client_no", "bank_branch_cd", "bank_acc_no", "account_type", "name",
                        "surname"));
                Svc.save(accounts, f.get("bank_acc_no"), a);
                return reply("Account added", a);
            }
            case "GetClientAccount":
            case "LookupClientAccountType":
            case "AccountStatusXml": {
                Properties a = accountOf(client);
                return a == null ? reply("3011", "Client " + client + " has no account") : reply("Account found", a);
            }
            case "CreatePromissory":
                return createPromissory(f, !f.containsKey("mode"));
            case "GetPromissory":
            case "GetPreCreatedPromissory": {
                Properties p = promissory(f);
                if (p == null)
                    return reply("6001", "Promissory not found");
                // Here, simply reading a SUBMITTED promissory moves it to ACTIVE and queues its
                // reply at once. With a real debit-order switch, the status changes only when the
                // bank answers the mandate.
                if (p.getProperty("status").equals("SUBMITTED"))
                    setStatus(p, "ACTIVE", "The bank accepted the mandate");
                return reply("Promissory found", p);
            }
            case "ActivatePromissory":
            case "CancelPromissory":
            case "SuspendPromissory": {
                Properties p = promissory(f);
                if (p == null)
                    return reply("6001", "Promissory " + prom + " not found");
                String to = op.equals("ActivatePromissory") ? "ACTIVE" : op.equals("CancelPromissory") ? "CANCELLED" : "SUSPENDED";
                if (p.getProperty("status").equals("CANCELLED"))
                    return reply("6003", "Promissory " + prom + " is cancelled");
                setStatus(p, to, op.replace("Promissory", "") + " by the user");
                return reply("Promissory " + to.toLowerCase(), p);
            }
            case "EditPromissory": {
                Properties p = promissory(f);
                if (p == null)
                    return reply("6001", "Promissory " + prom + " not found");
                p.setProperty("loan_ref_no", f.getOrDefault("new_loan_ref_no", p.getProperty("loan_ref_no")));
                Svc.save(promissories, p.getProperty("promissory_id"), p);
                return reply("Promissory changed", p);
            }
            case "RegisterMandate": {
                Properties p = promissory(f);
                if (p == null)
                    return reply("6001", "Promissory " + prom + " not found");
                if (!cdv(p.getProperty("bank_acc_no"), p.getProperty("bank_branch_cd"))) {
                    setStatus(p, "INVALID", "Account failed the CDV check");
                    return reply("6016", "Rejected: account " + p.getProperty("bank_acc_no") + " failed the CDV check");
                }
                if (Svc.load(clients, p.getProperty("client_no")) == null)
                    return reply("6020", "Not Authorized: client " + p.getProperty("client_no") + " is no longer held");
                if (!p.getProperty("status").matches("PRECREATED|PENDING|WAIT_DEBTR"))
                    return reply("6024", "Promissory " + prom + " is " + p.getProperty("status"));
                setStatus(p, "SUBMITTED", "Mandate submitted to the bank");
                return reply("Accepted", p);
            }
            case "GetInstalment":
            case "EditInstalment":
            case "SuspendInstalment":
            case "RecallInstalment": {
                String key = prom + "_" + f.getOrDefault("inst_num", "");
                Properties i = Svc.load(instalments, key);
                if (i == null)
                    return reply("6030", "Instalment " + f.getOrDefault("inst_num", "") + " of promissory " + prom + " not found");
                if (!op.equals("GetInstalment")) {
                    if (i.getProperty("status").matches("PAID|RECALLED"))
                        return reply("6032", "Instalment is " + i.getProperty("status"));
                    if (op.equals("SuspendInstalment"))
                        i.setProperty("status", "SUSPENDED");
                    else if (op.equals("RecallInstalment"))
                        i.setProperty("status", "RECALLED");
                    else if (f.containsKey("new_amount")) {
                        if (!(Svc.amount(f.get("new_amount")) > 0))
                            return reply("6010", "Invalid instalment amount " + f.get("new_amount"));
                        i.setProperty("amount", Long.toString(Math.round(Svc.amount(f.get("new_amount")))));
                    } else {
                        if (NuPay.date(f.get("new_action_dt")) == null)
                            return reply("6011", "Invalid date " + f.get("new_action_dt"));
                        i.setProperty("inst_dt", NuPay.date(f.get("new_action_dt")).format(DateTimeFormatter.BASIC_ISO_DATE));
                    }
                    Svc.save(instalments, key, i);
                }
                return reply(Map.of("GetInstalment", "Instalment found", "EditInstalment", "Instalment changed", "SuspendInstalment",
                        "Instalment suspended", "RecallInstalment", "Instalment recalled").get(op), i);
            }
            case "RequestAccountVerification":
                return verify(f);
            case "ValidateAccountCDV":
                return cdv(f.get("bank_acc_no"), f.get("bank_branch_cd")) ? reply(OK, "Account passed the CDV check")
                        : reply("5001", "Account " + f.getOrDefault("bank_acc_no", "") + " failed the CDV check");
            case "ValidateRSAID":
                return Svc.rsaId(f.get("rsa_id")) ? reply(OK, "Valid RSA ID number") : reply("5002", "Invalid RSA ID number");
            case "LookupTrackingCode": {
                double days = Svc.amount(f.getOrDefault("num_days", ""));
                if (!(days >= 0 && days <= 10) || days != Math.floor(days))
                    return reply("6050", "Tracking days must be a whole number from 0 to 10");
                Map<String, String> r = reply(OK, "Tracking code found");
                r.put("track_cd", Long.toString((long) days));
                return r;
            }
            case "GetBinDetail": {
                String pan = Svc.digits(f.get("pan"));
                if (pan.length() < 12 || !Svc.luhn(pan))
                    return reply("7001", "Invalid card number");
                Map<String, String> r = reply(OK, "Card found");
                r.put("card_bin", pan.substring(0, 6));
                return r;
            }
            case "CreateWallet": {
                if (Svc.load(clients, client) == null)
                    return reply("3001", "Client " + client + " not found");
                long n = Svc.next(wallets, "wallet");
                Properties w = Svc.record(n, Map.of("wallet_no", Long.toString(n), "client_no", client, "card_no",
                        f.getOrDefault("new_card_no", ""), "mailer_no", f.getOrDefault("new_mailer_no", ""), "cell_no", "", "status", "ACTIVE"));
                Svc.save(wallets, Long.toString(n), w);
                return reply("Wallet created", w);
            }
            case "SetWalletCard":
            case "SetWalletCell":
            case "SetWalletMailer":
            case "CancelWalletCard":
            case "CancelWalletCell":
            case "SetWalletMaintBranchXml": {
                Properties w = Svc.load(wallets, f.get("wallet_no"));
                if (w == null || !w.getProperty("client_no").equals(client))
                    return reply("7101", "Wallet " + f.getOrDefault("wallet_no", "") + " of client " + client + " not found");
                switch (op) {
                    case "SetWalletCard" -> w.setProperty("card_no", f.getOrDefault("new_card_no", ""));
                    case "SetWalletCell" -> w.setProperty("cell_no", f.getOrDefault("new_cell_no", ""));
                    case "SetWalletMailer" -> w.setProperty("mailer_no", f.getOrDefault("new_mailer_no", ""));
                    case "CancelWalletCard" -> w.setProperty("card_no", "");
                    case "CancelWalletCell" -> w.setProperty("cell_no", "");
                    default -> w.setProperty("maint_branch", f.getOrDefault("branch_cd", ""));
                }
                if (op.equals("SetWalletCard") && !f.getOrDefault("new_mailer_no", "").isEmpty())
                    w.setProperty("mailer_no", f.get("new_mailer_no"));
                Svc.save(wallets, f.get("wallet_no"), w);
                return reply("Wallet changed", w);
            }
            case "UploadDocument": {
                try {
                    Base64.getDecoder().decode(f.getOrDefault("encoded_doc", "").replaceAll("\\s", ""));
                } catch (IllegalArgumentException e) {
                    return reply("8101", "The document is not base64");
                }
                if (Svc.blank(f.get("encoded_doc")) || Svc.blank(f.get("document_name")))
                    return reply("8102", "Document name and content are required");
                long n = Svc.next(documents, "document");
                Map<String, String> m = kept(f, "category", "document_name", "encoded_doc", "content_type", "client_no", "reference",
                        "promissory_id", "tags");
                m.put("document_id", Long.toString(n));
                Svc.save(documents, Long.toString(n), Svc.record(n, m));
                Map<String, String> r = reply(OK, "Document uploaded");
                r.put("document_id", Long.toString(n));
                return r;
            }
            case "GetDocument": {
                Properties d = Svc.load(documents, f.get("document_id"));
                if (d == null)
                    return reply("8103", "Document " + f.getOrDefault("document_id", "") + " not found");
                if (!"true".equalsIgnoreCase(f.get("include_content")) && !"1".equals(f.get("include_content")))
                    d.remove("encoded_doc");
                return reply("Document found", d);
            }
            case "PrintPromissory": {
                Properties p = promissory(f);
                return p == null ? reply("6001", "Promissory " + prom + " not found") : printout("Promissory", p);
            }
            case "PrintClientCredit":
            case "PrintCardIssueReceipt": {
                Properties c = Svc.load(clients, client);
                return c == null ? reply("3001", "Client " + client + " not found") : printout(op.substring(5), c);
            }
            case "PayToClientAccount": {
                if (Svc.load(clients, client) == null)
                    return reply("3001", "Client " + client + " not found");
                if (!(Svc.amount(f.getOrDefault("amount1", "")) > 0) && !(Svc.amount(f.getOrDefault("cash_amt", "")) > 0))
                    return reply("6010", "Invalid amount");
                long n = Svc.next(payments, "payment");
                Map<String, String> m = new LinkedHashMap<>(f);
                m.remove("guid");
                m.put("trans_seq", Long.toString(n));
                Properties t = Svc.record(n, m);
                Svc.save(payments, Long.toString(n), t);
                return reply("Payment made", t);
            }
            case "SetCollectionAllocation": {
                Properties p = promissory(f);
                if (p == null)
                    return reply("6001", "Promissory " + prom + " not found");
                p.setProperty("aet_acc", f.getOrDefault("aet_acc", ""));
                p.setProperty("alloc_ref", f.getOrDefault("alloc_ref", ""));
                p.setProperty("alloc_amt", f.getOrDefault("alloc_amt", ""));
                Svc.save(promissories, p.getProperty("promissory_id"), p);
                return reply("Allocation set", p);
            }
            case "GetNextReply": {
                List<Properties> waiting = Svc.all(replies);
                if (waiting.isEmpty())
                    return reply("6040", "No replies waiting");
                Properties next = waiting.get(0);
                Svc.delete(replies, String.format("%08d", Long.parseLong(next.getProperty("seq"))));
                return reply("Reply", next);
            }
            default:
                return reply("9999", "Unknown method " + op);
        }
    }

    /** The checks a bank runs on an account before a debit: 6 to 16 digits and a 6-digit branch code. */
    private static boolean cdv(String acc, String branch) {
        // Only the form of the numbers is checked here: a six-digit branch, plus whatever
        // Svc.accountNumber accepts. A bank's CDV also computes a check digit over the account
        // number with bank-specific weights, so an account a bank would reject can pass this
        // check.
        return Svc.accountNumber(acc) && branch != null && branch.matches("\\d{6}");
    }

    private static Properties accountOf(String client) throws IOException {
        Properties found = null;
        for (Properties a : Svc.all(accounts))
            if (a.getProperty("client_no").equals(client))
                found = a;
        return found;
    }

    /** The promissory named by promissory_id, else by contract_ref or loan_ref_no. */
    private static Properties promissory(Map<String, String> f) throws IOException {
        if (!Svc.blank(f.get("promissory_id")))
            return Svc.load(promissories, f.get("promissory_id"));
        String ref = !Svc.blank(f.get("contract_ref")) ? f.get("contract_ref") : f.get("loan_ref_no");
        if (Svc.blank(ref))
            return null;
        Properties found = null;
        for (Properties p : Svc.all(promissories))
            if (p.getProperty("loan_ref_no").equals(ref))
                found = p;
        return found;
    }

    /** Sets the status and queues a reply that GetNextReply hands out. */
    private static void setStatus(Properties p, String status, String why) throws IOException {
        p.setProperty("status", status);
        Svc.save(promissories, p.getProperty("promissory_id"), p);
        long n = Svc.next(replies, "reply");
        Svc.save(replies, String.format("%08d", n), Svc.record(n, Map.of("promissory_id", p.getProperty("promissory_id"),
                "loan_ref_no", p.getProperty("loan_ref_no"), "status", status, "reason", why, "date", Svc.now("yyyy-MM-dd HH:mm:ss"))));
    }

    /**
     * A promissory for a client held here, with its instalment schedule: real time (no mode sent) it is authorised
     * on the spot and active, otherwise pre-created and waiting for the mandate to be registered.
     */
    private static Map<String, String> createPromissory(Map<String, String> f, boolean realtime) throws IOException {
        String client = f.getOrDefault("client_no", ""), ref = f.getOrDefault("loan_ref_no", "");
        Properties c = Svc.load(clients, client);
        if (c == null)
            return reply("3001", "Client " + client + " not found");
        double inst = Svc.amount(f.getOrDefault("inst_amt", ""));
        if (!(inst > 0))
            return reply("6010", "Invalid instalment amount " + f.getOrDefault("inst_amt", ""));
        LocalDate first = NuPay.date(f.get("first_dt"));
        if (first == null)
            return reply("6011", "Invalid first instalment date " + f.getOrDefault("first_dt", ""));
        if (Svc.blank(ref))
            return reply("6013", "Loan reference is required");
        Properties same = promissory(Map.of("loan_ref_no", ref));
        if (same != null && !same.getProperty("status").matches("CANCELLED|INVALID"))
            return reply("6012", "Loan reference " + ref + " is already in use by promissory " + same.getProperty("promissory_id"));
        String acc = f.containsKey("bank_acc_no") ? f.get("bank_acc_no") : accountOf(client) == null ? "" : accountOf(client).getProperty("bank_acc_no");
        String branch = f.containsKey("bank_branch_cd") ? f.get("bank_branch_cd")
                : accountOf(client) == null ? "" : accountOf(client).getProperty("bank_branch_cd");
        if (!cdv(acc, branch))
            return reply("6016", "Rejected: account " + acc + " failed the CDV check");
        long n = Svc.next(promissories, "promissory");
        String id = Long.toString(n);
        Map<String, String> m = kept(f, "loan_ref_no", "client_no", "first_dt", "inst_amt", "total_amt", "frequency", "track_cd",
                "date_adj", "account_type", "pmt_stream", "mode", "machine");
        m.put("bank_acc_no", acc);
        m.put("bank_branch_cd", branch);
        m.put("promissory_id", id);
        m.put("status", realtime ? "ACTIVE" : "PRECREATED");
        m.put("created", Svc.now("yyyy-MM-dd HH:mm:ss"));
        Properties p = Svc.record(n, m);
        Svc.save(promissories, id, p);
        double total = Svc.amount(f.getOrDefault("total_amt", ""));
        int count = total > 0 ? (int) Math.min(360, Math.ceil(total / inst)) : 12;
        for (int i = 1; i <= count; i++) {
            LocalDate d = switch (f.getOrDefault("frequency", "M")) {
                case "W" -> first.plusWeeks(i - 1);
                case "F" -> first.plusWeeks(2L * (i - 1));
                case "Q" -> first.plusMonths(3L * (i - 1));
                case "H" -> first.plusMonths(6L * (i - 1));
                case "Y" -> first.plusYears(i - 1);
                case "D" -> first.plusDays(i - 1);
                default -> first.plusMonths(i - 1);
            };
            Svc.save(instalments, id + "_" + i, Svc.record(i, Map.of("promissory_id", id, "inst_num", Integer.toString(i), "inst_dt",
                    d.format(DateTimeFormatter.BASIC_ISO_DATE), "amount", Long.toString(Math.round(inst)), "ifee_inst_amt", "0", "status", "PENDING")));
        }
        return reply(realtime ? "Accepted" : "Promissory pre-created", p);
    }

    /** Account verification against the accounts held here: the holder is the client the account was added for. */
    private static Map<String, String> verify(Map<String, String> f) throws IOException {
        String acc = f.getOrDefault("bank_acc_no", "");
        boolean found = cdv(acc, f.get("bank_branch_cd"));
        Properties a = Svc.load(accounts, acc);
        if (found && a == null) {
            if (Svc.load(clients, f.getOrDefault("client_no", "")) == null)
                return reply("3001", "Client " + f.getOrDefault("client_no", "") + " not found");
            Svc.save(accounts, acc, a = record(accounts, "account", kept(f, "client_no", "bank_branch_cd", "bank_acc_no", "account_type",
                    "first_name", "surname")));
        }
        Properties holder = a == null ? null : Svc.load(clients, a.getProperty("client_no"));
        boolean id = holder != null && holder.getProperty("id_no").equals(f.getOrDefault("id_no", ""));
        String first = holder == null ? "" : holder.getProperty("first_name").trim(), asked = f.getOrDefault("first_name", "").trim();
        Map<String, String> r = reply(OK, found ? "Account verified" : "Account not found");
        r.put("acc_found", Boolean.toString(found));
        // acc_open, accept_debits, accept_credits and acc_length are all set to the same value as
        // acc_found, and acc_found is only the form check above. A bank's account verification
        // reports each of these separately from the account it holds.
        r.put("acc_open", Boolean.toString(found));
        r.put("id_number_match", Boolean.toString(found && id));
        r.put("initials_match", Boolean.toString(found && !first.isEmpty() && !asked.isEmpty()
                && Character.toUpperCase(first.charAt(0)) == Character.toUpperCase(asked.charAt(0))));
        r.put("name_match", Boolean.toString(found && holder != null && holder.getProperty("surname").trim()
                .equalsIgnoreCase(f.getOrDefault("surname", "").trim())));
        r.put("accept_debits", Boolean.toString(found));
        r.put("accept_credits", Boolean.toString(found));
        r.put("acc_length", Boolean.toString(found));
        return r;
    }

    /** A plain-text print of a record, as a base64 document. */
    private static Map<String, String> printout(String what, Properties p) {
        StringBuilder sb = new StringBuilder(what + "\n");
        p.stringPropertyNames().stream().sorted().filter(k -> !k.equals("seq")).forEach(k -> sb.append(k).append(": ")
                .append(p.getProperty(k)).append('\n'));
        Map<String, String> r = reply(OK, what + " printed");
        r.put("document_name", what + ".txt");
        r.put("content_type", "text/plain");
        r.put("encoded_doc", Base64.getEncoder().encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8)));
        return r;
    }

    // ---- local device service ----

    /** The device service: each operation answers <Op>Response/<Op>Result with an XML "message" as text. */
    private static void local(HttpExchange ex, String body) throws Exception {
        Element e = Svc.soapOperation(body);
        if (e == null) {
            Svc.reply(ex, 400, "text/plain", "No SOAP operation in the request");
            return;
        }
        String op = Svc.local(e);
        Map<String, String> f = Svc.fields(e);
        Map<String, String> r = Svc.load(sessions, f.get("Guid")) == null ? reply("1010", "Invalid or expired session") : device(op, f);
        String message = "<message>" + Svc.elements(r) + "</message>";
        Svc.xmlReply(ex, "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><" + op
                + "Response xmlns=\"service.example/webservices/allpsls/\"><" + op + "Result>" + Svc.xml(message) + "</" + op
                + "Result></" + op + "Response></s:Body></s:Envelope>");
    }

    private static Map<String, String> device(String op, Map<String, String> f) throws IOException {
        Properties capture = Svc.load(pad, f.get("Guid"));
        switch (op) {
            case "CreatePromWithPresenceXml": {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("client_no", f.getOrDefault("ClientNo", ""));
                m.put("account_type", f.getOrDefault("AccType", ""));
                m.put("first_dt", f.getOrDefault("FirstPresDate", ""));
                m.put("loan_ref_no", f.getOrDefault("LoanRefNo", ""));
                m.put("total_amt", f.getOrDefault("PromValue", ""));
                m.put("inst_amt", f.getOrDefault("InstVal", ""));
                m.put("frequency", f.getOrDefault("RepayCycle", ""));
                m.put("bank_branch_cd", f.getOrDefault("BankBranchCode", ""));
                m.put("bank_acc_no", f.getOrDefault("BankAccNo", ""));
                m.put("track_cd", f.getOrDefault("Tracking", ""));
                m.put("pmt_stream", f.getOrDefault("PmtStream", ""));
                m.put("date_adj", f.getOrDefault("DateAdj", ""));
                Map<String, String> r = createPromissory(m, true);
                if (r.containsKey("promissory_id"))
                    r.put("prom_id", r.get("promissory_id"));
                return r;
            }
            case "AuthPromWithPresenceXml":
            case "EditPromWithPresenceXml": {
                String id = f.getOrDefault(op.startsWith("Auth") ? "PromId" : "PromissoryId", "");
                Properties p = Svc.load(promissories, id);
                if (p == null)
                    return reply("6001", "Promissory " + id + " not found");
                if (op.startsWith("Auth"))
                    setStatus(p, "ACTIVE", "Authorised with the card present");
                else {
                    if (!(Svc.amount(f.getOrDefault("InstVal", "")) > 0))
                        return reply("6010", "Invalid instalment amount " + f.getOrDefault("InstVal", ""));
                    p.setProperty("inst_amt", f.get("InstVal"));
                    Svc.save(promissories, id, p);
                }
                Map<String, String> r = reply(op.startsWith("Auth") ? "Promissory authorised" : "Promissory changed", p);
                r.put("prom_id", id);
                return r;
            }
            case "SetWalletMaintBranchXml": {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("client_no", f.getOrDefault("ClientNo", ""));
                m.put("wallet_no", f.getOrDefault("WalletNo", ""));
                m.put("branch_cd", f.getOrDefault("BranchCd", ""));
                return operation(op, m);
            }
            case "AccountStatusXml":
                return operation(op, Map.of("client_no", f.getOrDefault("ClientNo", "")));
            case "PosdevsigCaptureXml": {
                Map<String, String> m = kept(f, "ClientNo", "ContractRef", "OrgCd", "BranchCd");
                m.put("status", "WAITING");
                m.put("sig", "");
                Svc.save(pad, f.get("Guid"), record(pad, "capture", m));
                return reply(OK, "Waiting for the client to sign at http://localhost:48964/ClientMandate");
            }
            case "PosdevsigReturnXml": {
                if (capture == null) {
                    // no capture asked for: the pad hands back the signature it holds, a plain placeholder image
                    Map<String, String> r = reply(OK, "Signature captured");
                    r.put("sig_string", placeholder());
                    return r;
                }
                if (capture.getProperty("sig", "").isEmpty())
                    return reply("8002", "Waiting for the client to sign");
                Map<String, String> r = reply(OK, "Signature captured");
                r.put("sig_string", capture.getProperty("sig"));
                r.put("client_no", capture.getProperty("ClientNo"));
                r.put("contract_ref", capture.getProperty("ContractRef"));
                return r;
            }
            case "GetCardNumberXml": {
                Properties card = Svc.load(device, "card");
                if (card == null)
                    return reply("8001", "No card presented at http://localhost:48964/ClientMandate");
                Svc.delete(device, "card");
                Map<String, String> r = reply(OK, "Card read");
                r.put("card_no", card.getProperty("card_no"));
                r.put("pan", card.getProperty("card_no"));
                return r;
            }
            default:
                return reply("9999", "Unknown method " + op);
        }
    }

    /** A plain placeholder signature: a line on a white image, as base64 PNG. */
    private static String placeholder() throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(java.awt.Color.BLACK);
        g.drawLine(10, 30, 110, 10);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The latest pad capture: its session and record, or null. */
    private static Map.Entry<String, Properties> latestCapture() throws IOException {
        Map.Entry<String, Properties> last = null;
        java.nio.file.Files.createDirectories(pad);
        try (var files = java.nio.file.Files.list(pad)) {
            for (Path p : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".properties"))::iterator) {
                String guid = p.getFileName().toString().replace(".properties", "");
                Properties c = Svc.load(pad, guid);
                if (last == null || Long.parseLong(c.getProperty("seq")) > Long.parseLong(last.getValue().getProperty("seq")))
                    last = Map.entry(guid, c);
            }
        }
        return last;
    }

    /** The pad's status screen: what the device is waiting for. */
    private static void statusPage(HttpExchange ex, String body) throws Exception {
        Map.Entry<String, Properties> c = latestCapture();
        String text = c == null ? "The device is idle." : "Client " + c.getValue().getProperty("ClientNo") + ", contract "
                + c.getValue().getProperty("ContractRef") + ": " + (c.getValue().getProperty("sig", "").isEmpty()
                        ? "please sign the mandate on the signature pad (ClientMandate page)." : "signed.");
        Svc.reply(ex, 200, "text/html; charset=utf-8", "<html><body><h3>Signature pad</h3><p>" + Svc.xml(text) + "</p></body></html>");
    }

    /**
     * The pad's mandate screen: shows the contract waiting to be signed, with a drawing area for the signature
     * and a field for the card number; posting it stores both on that capture.
     */
    private static void mandatePage(HttpExchange ex, String body) throws Exception {
        Map.Entry<String, Properties> c = latestCapture();
        if (ex.getRequestMethod().equals("POST")) {
            Map<String, String> f = Svc.form(body);
            String guid = Svc.blank(f.get("guid")) && c != null ? c.getKey() : f.getOrDefault("guid", "");
            Properties p = Svc.load(pad, guid);
            String sig = f.getOrDefault("sig", "").replaceFirst("^data:image/png;base64,", "");
            String card = Svc.digits(f.get("card_no"));
            if ((sig.isEmpty() || p == null) && card.isEmpty()) {
                Svc.reply(ex, 400, "text/plain", p == null ? "Nothing is waiting to be signed; present a card number" : "Sign first");
                return;
            }
            StringBuilder done = new StringBuilder("Thank you:");
            if (!card.isEmpty()) {
                if (card.length() < 12 || !Svc.luhn(card)) {
                    Svc.reply(ex, 400, "text/plain", "The card number " + card + " is not valid");
                    return;
                }
                Svc.save(device, "card", Svc.record(0, Map.of("card_no", card)));
                done.append(" card presented.");
            }
            if (!sig.isEmpty() && p != null) {
                p.setProperty("sig", sig);
                p.setProperty("status", "SIGNED");
                Svc.save(pad, guid, p);
                done.append(" signed for contract ").append(p.getProperty("ContractRef")).append('.');
            }
            Svc.reply(ex, 200, "text/plain", done.toString());
            return;
        }
        String what = c == null ? "Nothing is waiting to be signed." : "Client " + c.getValue().getProperty("ClientNo") + ", contract "
                + c.getValue().getProperty("ContractRef");
        Svc.reply(ex, 200, "text/html; charset=utf-8", "<html><body><h3>Client mandate</h3><p>" + Svc.xml(what) + "</p>"
                + "<canvas id=c width=400 height=150 style='border:1px solid #000'></canvas><br>"
                + "Card number <input id=card> <button onclick=send()>Sign</button> <span id=r></span><script>"
                + "var c=document.getElementById('c'),g=c.getContext('2d'),d=false,w=false;"
                + "c.onmousedown=function(e){d=true;g.beginPath();g.moveTo(e.offsetX,e.offsetY);};"
                + "c.onmousemove=function(e){if(d){w=true;g.lineTo(e.offsetX,e.offsetY);g.stroke();}};c.onmouseup=function(){d=false;};"
                + "function send(){var x=new XMLHttpRequest();x.open('POST','/ClientMandate');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){document.getElementById('r').textContent=x.responseText;};"
                + "x.send('guid=" + (c == null ? "" : c.getKey()) + "&card_no='+encodeURIComponent(document.getElementById('card').value)"
                + "+'&sig='+(w?encodeURIComponent(c.toDataURL('image/png')):''));}</script></body></html>");
    }
}
