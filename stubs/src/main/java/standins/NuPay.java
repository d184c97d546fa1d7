// Stands in for the NuPay services the program calls: DebiCheck (btm.nupay.co.za/wsDebiCheck: mandate_initiation,
// insert_manin, rms_mandate, strike_date_analysis), the account verification service (avs.nupay.co.za/wsAVSR,
// accountValidate) and the SOAP services of its NuPay library (wsNupayReport, wsNaedo, wsMPS, NupayTransactions,
// wsCard). Mandates, loaded contracts, the accounts it has verified and the library's transactions are kept under
// <data>/nupay, and each reply is worked out from the request and those records.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Element;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class NuPay {
    private static Path mandates, contracts, accounts, transactions;

    public static void register(HttpServer http, Path data) {
        Path dir = data.resolve("nupay");
        mandates = dir.resolve("mandates");
        contracts = dir.resolve("contracts");
        accounts = dir.resolve("accounts");
        transactions = dir.resolve("transactions");
        http.createContext("/wsDebiCheck/", Svc.wrap(NuPay::debiCheck));
        http.createContext("/wsAVSR/", Svc.wrap(NuPay::avs));
        for (String p : new String[] {"/wsNupayReport/", "/wsNaedo/", "/wsMPS/", "/WsNupayTransactions/", "/wsNupayTransactions/",
                "/wsCard/"})
            http.createContext(p, Svc.wrap(NuPay::library));
    }

    // ---- DebiCheck (JSON) ----

    private static void debiCheck(HttpExchange ex, String body) throws Exception {
        String op = ex.getRequestURI().getPath().replaceFirst(".*/", "");
        Map<String, String> req = Svc.jsonFields(body);
        switch (op) {
            case "mandate_initiation" -> Svc.json(ex, 200, mandateInitiation(req));
            case "insert_manin" -> Svc.json(ex, 200, insertManin(req));
            case "rms_mandate" -> Svc.json(ex, 200, rmsMandate(req));
            case "strike_date_analysis" -> {
                String basic = ex.getRequestHeaders().getFirst("Authorization");
                if (basic == null || !basic.equals("Basic " + req.getOrDefault("auth", "")) || !credentials(req.get("auth")))
                    Svc.json(ex, 401, "{\"Status\":\"Not Authorized\",\"ErrorMessage\":[" + error("Authorization", "900100",
                            "The Authorization header and auth must carry the same user and password") + "]}");
                else
                    Svc.json(ex, 200, strikeDateAnalysis(req));
            }
            default -> Svc.json(ex, 404, "{\"Status\":\"Failed\",\"ErrorMessage\":[" + error("Request", "404", "No method " + op) + "]}");
        }
    }

    /** auth is base64 of user:password, neither empty. */
    private static boolean credentials(String auth) {
        // Only the form of auth is checked: any base64 of user:password with both parts non-empty
        // passes, whereas the real service refuses a user or password it does not know.
        try {
            String s = new String(Base64.getDecoder().decode(auth == null ? "" : auth.trim()), StandardCharsets.UTF_8);
            int i = s.indexOf(':');
            return i > 0 && i < s.length() - 1;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String error(String source, String code, String message) {
        return "{\"ErrorSource\":" + Svc.js(source) + ",\"ErrorCode\":" + Svc.js(code) + ",\"ErrorMessage\":" + Svc.js(message)
                + ",\"Date\":" + Svc.js(Svc.now("yyyy-MM-dd'T'HH:mm:ss")) + "}";
    }

    /** What a bank would refuse in a mandate: the list of errors as JSON objects, empty when it would load. */
    private static List<String> checkMandate(String idType, String id, String account, String branch, String bank, String amount,
            String maxAmount, String reference, String startDate) {
        List<String> errors = new ArrayList<>();
        if (Svc.blank(id) || ((idType.equals("SAID") || idType.equals("1")) && !Svc.rsaId(id)))
            errors.add(error("debtorId", "900101", "The debtor ID number " + id + " is not a valid ID number"));
        if (!Svc.accountNumber(account))
            errors.add(error("debtorAccountNumber", "900102", "The account number " + account + " is not valid"));
        if (Svc.blank(bank) || !Svc.digits(branch).equals(branch) || Svc.blank(branch))
            errors.add(error("debtorBranchNumber", "900103", "The bank and branch code are required"));
        double a = Svc.amount(amount), max = Svc.amount(maxAmount);
        if (!(a > 0))
            errors.add(error("instalmentAmount", "900104", "The instalment amount " + amount + " must be more than zero"));
        else if (!Svc.blank(maxAmount) && !(max >= a))
            errors.add(error("maxCollectionAmount", "900104", "The maximum collection amount is less than the instalment"));
        if (Svc.blank(reference))
            errors.add(error("clientReference", "900105", "The reference is required"));
        if (date(startDate) == null)
            errors.add(error("startDate", "900106", "The start date " + startDate + " is not a date"));
        return errors;
    }

    static LocalDate date(String s) {
        if (s == null)
            return null;
        for (String f : new String[] {"yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd", "dd/MM/yyyy"})
            try {
                return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(f));
            } catch (RuntimeException e) {
                // next form
            }
        return null;
    }

    /**
     * TT1 real-time mandate: refused with the reasons when a field is wrong, not authorised with bad credentials,
     * "No Response" when the debtor has no phone to authorise on, else accepted and stored as authorised.
     */
    private static String mandateInitiation(Map<String, String> r) throws IOException {
        String date = Svc.now("yyyy-MM-dd'T'HH:mm:ss");
        long n = Svc.next(mandates, "mandate");
        String mandateId = String.format("%08d", n);
        String clientRef = r.getOrDefault("clientReference", ""), contractRef = clientRef + "-" + n;
        String status;
        List<String> errors = new ArrayList<>();
        if (!credentials(r.get("auth")) || Svc.blank(r.get("cardAcceptor"))) {
            status = "Not Authorized";
            errors.add(error("Authentication", "900100", "Invalid user, password or card acceptor"));
        } else {
            errors = checkMandate(r.getOrDefault("debtorIdType", ""), r.get("debtorId"), r.get("debtorAccountNumber"),
                    r.get("debtorBranchNumber"), r.get("debtorBankId"), r.get("instalmentAmount"), r.get("maxCollectionAmount"),
                    clientRef, r.get("startDate"));
            status = !errors.isEmpty() ? "Rejected" : Svc.digits(r.get("debtorPhoneNumber")).length() < 9 ? "No Response" : "Accepted";
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("mandate_id", mandateId);
        m.put("status", status.equals("Accepted") ? "AUTHORISED" : status);
        m.put("type", "TT1");
        m.put("debtorId", r.getOrDefault("debtorId", ""));
        m.put("debtorName", r.getOrDefault("debtorName", ""));
        m.put("account", r.getOrDefault("debtorAccountNumber", ""));
        m.put("bank", r.getOrDefault("debtorBankId", ""));
        m.put("branch", r.getOrDefault("debtorBranchNumber", ""));
        m.put("phone", r.getOrDefault("debtorPhoneNumber", ""));
        m.put("instalmentAmount", r.getOrDefault("instalmentAmount", ""));
        m.put("collectionDay", r.getOrDefault("collectionDay", ""));
        m.put("clientReference", clientRef);
        m.put("contractReference", contractRef);
        m.put("date", date);
        Svc.save(mandates, mandateId, Svc.record(n, m));
        if (status.equals("Accepted"))
            knowAccount(m.get("bank"), m.get("account"), m.get("debtorId"), "", m.get("debtorName"), m.get("phone"));
        return "{\"Status\":" + Svc.js(status) + ",\"Date\":" + Svc.js(date) + ",\"ResultCode\":" + Svc.js(errors.isEmpty() ? "0" : "1")
                + ",\"referenceNumbers\":{\"clientReference\":" + Svc.js(clientRef) + ",\"contractReference\":" + Svc.js(contractRef)
                + ",\"mandateReference\":" + Svc.js("MR" + mandateId) + ",\"mandateRequestTranId\":" + Svc.js("TR" + mandateId)
                + ",\"nedbankMessageId\":" + Svc.js("NB" + mandateId) + ",\"mandate_id\":" + Svc.js(mandateId) + "},\"ErrorMessage\":["
                + String.join(",", errors) + "]}";
    }

    /** TT3 pre-created mandate: status 900000 and its reference when it loads; a contract reference loads once. */
    private static String insertManin(Map<String, String> r) throws IOException {
        String date = Svc.now("yyyy-MM-dd'T'HH:mm:ss");
        String contractRef = r.getOrDefault("contract_reference", "");
        List<String> errors;
        String status;
        if (!credentials(r.get("auth")) || Svc.blank(r.get("card_acceptor"))) {
            status = "Not Authorized";
            errors = List.of(error("Authentication", "900100", "Invalid user, password or card acceptor"));
        } else {
            errors = checkMandate(r.getOrDefault("debtor_id_type", ""), r.get("debtor_id_number"), r.get("debtor_account_number"),
                    r.get("debtor_bank_branch_number"), r.get("instructed_agent"), r.get("instalment_amount"),
                    r.get("max_collection_amount"), r.get("client_reference"), r.get("start_date"));
            if (Svc.blank(contractRef) || Svc.load(contracts, contractRef) != null)
                (errors = new ArrayList<>(errors)).add(error("contract_reference", "900107",
                        "The contract reference " + contractRef + " is empty or already loaded"));
            status = errors.isEmpty() ? "900000" : "Rejected";
        }
        String reference = "";
        if (errors.isEmpty()) {
            long n = Svc.next(contracts, "contract");
            reference = String.format("PC%08d", n);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("reference_no", reference);
            m.put("status", "PRECREATED");
            m.put("type", "TT3");
            m.put("debtorId", r.getOrDefault("debtor_id_number", ""));
            m.put("debtorName", r.getOrDefault("debtor_account_name", ""));
            m.put("account", r.getOrDefault("debtor_account_number", ""));
            m.put("bank", r.getOrDefault("instructed_agent", ""));
            m.put("branch", r.getOrDefault("debtor_bank_branch_number", ""));
            m.put("instalmentAmount", r.getOrDefault("instalment_amount", ""));
            m.put("collectionDay", r.getOrDefault("frequency_rule", ""));
            m.put("clientReference", r.getOrDefault("client_reference", ""));
            m.put("contractReference", contractRef);
            m.put("date", date);
            Svc.save(contracts, contractRef, Svc.record(n, m));
        }
        return "{\"status\":" + Svc.js(status) + ",\"reference_no\":" + Svc.js(reference) + ",\"Date\":" + Svc.js(date)
                + ",\"ResultCode\":" + Svc.js(errors.isEmpty() ? "0" : "1") + ",\"ErrorMessage\":[" + String.join(",", errors) + "]}";
    }

    /** TT1 to RMS: activates an authorised mandate; 500079 when it is already active. */
    private static String rmsMandate(Map<String, String> r) throws IOException {
        String id = r.getOrDefault("mandateID", "");
        Properties m = Svc.load(mandates, id);
        String status, err = null;
        if (!credentials(r.get("auth")) || Svc.blank(r.get("cardAcceptor"))) {
            status = "Not Authorized";
            err = error("Authentication", "900100", "Invalid user, password or card acceptor");
        } else if (m == null) {
            status = "Failed";
            err = error("mandateID", "500404", "No mandate with ID " + id);
        } else if (m.getProperty("status").equals("ACTIVE")) {
            status = "Failed";
            err = error("mandateID", "500079", "The mandate " + id + " is already active");
        } else if (!m.getProperty("status").equals("AUTHORISED")) {
            status = "Not Authorized";
            err = error("mandateID", "500080", "The mandate " + id + " was not authorised by the debtor (" + m.getProperty("status") + ")");
        } else {
            status = "Accepted";
            m.setProperty("status", "ACTIVE");
            m.setProperty("activated", Svc.now("yyyy-MM-dd'T'HH:mm:ss"));
            Svc.save(mandates, id, m);
        }
        return "{\"Status\":" + Svc.js(status) + ",\"mandateID\":" + Svc.js(id) + ",\"ErrorMessage\":[" + (err == null ? "" : err) + "]}";
    }

    /** The debtor's record across the mandates held here. */
    private static String strikeDateAnalysis(Map<String, String> r) throws IOException {
        String id = r.getOrDefault("debtorId", "");
        int success = 0, cancelled = 0, failed = 0, disputes = 0, suspended = 0;
        double total = 0;
        int amounts = 0;
        Set<String> accountsUsed = new HashSet<>();
        Map<String, Integer> days = new HashMap<>();
        List<Properties> all = Svc.all(mandates);
        all.addAll(Svc.all(contracts));
        for (Properties m : all) {
            if (!m.getProperty("debtorId", "").equals(id))
                continue;
            switch (m.getProperty("status", "")) {
                case "ACTIVE", "AUTHORISED", "PRECREATED" -> success++;
                case "CANCELLED" -> cancelled++;
                case "DISPUTED" -> disputes++;
                case "SUSPENDED" -> suspended++;
                default -> failed++;
            }
            double a = Svc.amount(m.getProperty("instalmentAmount", ""));
            if (a > 0) {
                total += a;
                amounts++;
            }
            accountsUsed.add(m.getProperty("bank", "") + "/" + m.getProperty("account", ""));
            days.merge(m.getProperty("collectionDay", ""), 1, Integer::sum);
        }
        String day = days.entrySet().stream().filter(e -> !e.getKey().isEmpty()).max(Map.Entry.comparingByValue())
                .map(Map.Entry::getKey).orElse("");
        return "{\"debtorIdNumber\":" + Svc.js(id) + ",\"dateTimeStamp\":" + Svc.js(Svc.now("yyyy-MM-dd'T'HH:mm:ss"))
                + ",\"multipleAccountAnalysis\":" + Svc.js(accountsUsed.size() > 1 ? "Y" : "N") + ",\"responseDay\":" + Svc.js(day)
                + ",\"strikeDateAnalysisSummary\":{\"success\":" + success + ",\"cancelled\":" + cancelled + ",\"failed\":" + failed
                + ",\"disputes\":" + disputes + ",\"suspended\":" + suspended + ",\"averageInstalmentAmount\":"
                + String.format(java.util.Locale.ROOT, "%.2f", amounts == 0 ? 0 : total / amounts) + "}}";
    }

    // ---- account verification ----

    /** Records who holds an account the first time the service learns of it. */
    private static void knowAccount(String bank, String acc, String id, String initials, String name, String cell) throws IOException {
        String key = bank + "_" + acc;
        if (Svc.load(accounts, key) != null)
            return;
        Map<String, String> m = new LinkedHashMap<>();
        m.put("bank", bank);
        m.put("account", acc);
        m.put("idno", id);
        m.put("initials", initials);
        m.put("name", name);
        m.put("cell", cell);
        m.put("known", Svc.now("yyyy-MM-dd"));
        Svc.save(accounts, key, Svc.record(Svc.next(accounts, "account"), m));
    }

    private static String yn(boolean b) {
        return b ? "Y" : "N";
    }

    /** Last nine digits of a phone number, so 0821234567 and +27-821234567 compare equal. */
    private static String phone(String s) {
        String d = Svc.digits(s);
        return d.length() > 9 ? d.substring(d.length() - 9) : d;
    }

    private static void avs(HttpExchange ex, String body) throws Exception {
        Element op = Svc.soapOperation(body);
        if (op == null || !Svc.local(op).equals("accountValidate")) {
            library(ex, body);
            return;
        }
        Map<String, String> r = Svc.fields(op);
        String inner;
        String bank = r.getOrDefault("recieveBank", ""), acc = r.getOrDefault("recieveAccno", "");
        if (Svc.blank(r.get("card_acceptor")) || Svc.blank(r.get("user_id")) || Svc.blank(r.get("password")))
            inner = "<ReportError><ErrorCode>100</ErrorCode><ErrorDescription>Invalid card acceptor, user or password</ErrorDescription></ReportError>";
        else if (Svc.blank(bank) || !Svc.accountNumber(acc))
            inner = "<accountDetailResult><accFound>N</accFound><accOpen>N</accOpen><idMatch>N</idMatch><initMatch>N</initMatch>"
                    + "<nameMatch>N</nameMatch><accDebits>N</accDebits><accCredits>N</accCredits><accLenghtmatch>N</accLenghtmatch>"
                    + "<cellnumbermatch>N</cellnumbermatch></accountDetailResult>";
        else {
            // An account not yet known, either from an accepted mandate or from an earlier check,
            // is recorded with this request's own details, so a first check always matches on ID
            // number and also on name when one is given; the real service compares against the
            // bank's records instead.
            knowAccount(bank, acc, r.getOrDefault("idno", ""), r.getOrDefault("initials", ""), r.getOrDefault("name", ""),
                    r.getOrDefault("AccCellNo", ""));
            Properties h = Svc.load(accounts, bank + "_" + acc);
            String name = h.getProperty("name").toLowerCase(), asked = r.getOrDefault("name", "").trim().toLowerCase();
            String initials = h.getProperty("initials"), cell = phone(h.getProperty("cell"));
            // accFound and accOpen are Y for any well-formed account number, and accDebits and
            // accCredits only echo the request (Y unless it sends N), whereas the real service
            // reports these from the account itself.
            inner = "<accountDetailResult><accFound>Y</accFound><accOpen>Y</accOpen>"
                    + "<idMatch>" + yn(h.getProperty("idno").equals(r.getOrDefault("idno", ""))) + "</idMatch>"
                    + "<initMatch>" + yn(initials.isEmpty() ? !asked.isEmpty() && name.contains(asked)
                            : initials.equalsIgnoreCase(r.getOrDefault("initials", ""))) + "</initMatch>"
                    + "<nameMatch>" + yn(!asked.isEmpty() && (name.equals(asked) || name.contains(asked) || asked.contains(name))) + "</nameMatch>"
                    + "<accDebits>" + yn(!"N".equals(r.get("accDebits"))) + "</accDebits>"
                    + "<accCredits>" + yn(!"N".equals(r.get("accCredits"))) + "</accCredits>"
                    + "<accLenghtmatch>Y</accLenghtmatch>"
                    + "<cellnumbermatch>" + (cell.isEmpty() ? "U" : yn(cell.equals(phone(r.get("AccCellNo"))))) + "</cellnumbermatch>"
                    + "</accountDetailResult>";
        }
        Svc.xmlReply(ex, Svc.soap11("<accountValidateResponse xmlns=\"https://www.nupay.co.za/\"><accountValidateResult><report>"
                + inner + "</report></accountValidateResult></accountValidateResponse>"));
    }

    // ---- the NuPay library's SOAP services ----

    /**
     * Any other operation: one that changes something (upload, contract and instalment changes, card operations) is
     * kept as a numbered transaction; one that asks (get..., request..., check..., balance, statement, status) gets
     * the transactions kept so far. Empty credentials are refused.
     */
    private static void library(HttpExchange ex, String body) throws Exception {
        Element e = Svc.soapOperation(body);
        if (e == null) {
            Svc.reply(ex, 400, "text/plain", "No SOAP operation in the request");
            return;
        }
        String op = Svc.local(e), ns = e.getAttribute("xmlns");
        Map<String, String> r = Svc.fields(e);
        StringBuilder result = new StringBuilder();
        // Credentials are refused only when a password-like field is present and empty; a missing
        // field or any non-empty value passes, whereas the real services check the credentials
        // themselves.
        boolean noCredentials = r.entrySet().stream().anyMatch(f -> f.getKey().toLowerCase().matches(".*(password|pwd|psw).*")
                && f.getValue().isEmpty());
        if (noCredentials)
            result.append("<ResultCode>1</ResultCode><ResultDescription>Authentication failed</ResultDescription>");
        else if (op.matches("(?i)(get|request|check|balance|statement|status|cdv).*")) {
            List<Properties> all = Svc.all(transactions);
            result.append("<ResultCode>0</ResultCode><ResultDescription>").append(all.size()).append(" transaction(s)</ResultDescription>");
            for (Properties t : all) {
                Map<String, String> m = new LinkedHashMap<>();
                t.stringPropertyNames().stream().sorted().filter(k -> !k.toLowerCase().matches(".*(password|pwd|psw).*"))
                        .forEach(k -> m.put(k, t.getProperty(k)));
                result.append("<Transaction>").append(Svc.elements(m)).append("</Transaction>");
            }
        } else {
            long n = Svc.next(transactions, "transaction");
            Map<String, String> m = new LinkedHashMap<>(r);
            m.put("operation", op);
            m.put("date", Svc.now("yyyy-MM-dd'T'HH:mm:ss"));
            Svc.save(transactions, String.format("%08d", n), Svc.record(n, m));
            result.append("<ResultCode>0</ResultCode><ResultDescription>Accepted</ResultDescription><TransactionNo>").append(n)
                    .append("</TransactionNo>");
        }
        Svc.xmlReply(ex, Svc.soap11("<" + op + "Response" + (ns.isEmpty() ? "" : " xmlns=\"" + Svc.xml(ns) + "\"") + "><" + op + "Result>"
                + result + "</" + op + "Result></" + op + "Response>"));
    }
}
