package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for every server the app talks to (none is reachable here): the main API, the plans,
 * offers, circle-plans and translation servers, the AEPS API, the IMPS API and the AEPS SDK server.
 * One HTTP server on 127.0.0.1; each server has its own path prefix (see {@link #PREFIXES}).
 * State lives in memory, seeded from stubs/server/seed.json: users with their balances, operators,
 * news and catalogues; every call that carries credentials is checked, money moves between
 * balances, and every movement is recorded and reported back by date.
 * Standalone: {@code java standin.StandIn [port] [seed.json]} (see stubs/server/run.sh).
 */
public class StandIn {
    /** Path prefix of each server, in the order PointApp assigns them. */
    public static final String[] PREFIXES = {"main", "plans", "moffer", "roffer", "translate", "aeps", "imps", "sdk", "pages"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ISO_LOCAL_DATE, TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final List<JsonObject> recs = Collections.synchronizedList(new ArrayList<>());
    /** OTPs waiting to be checked, by purpose and key (e.g. "dmt:9876543210"). */
    final Map<String, String> otps = Collections.synchronizedMap(new LinkedHashMap<>());
    final List<String> log = Collections.synchronizedList(new ArrayList<>());
    final AtomicLong seq = new AtomicLong(100000);
    final Random rnd = new Random();
    /** Tests may set a fixed clock to put records on chosen days. */
    public Clock clock = Clock.systemDefaultZone();
    private final Map<String, Api> apis = new LinkedHashMap<>();
    private HttpServer http;

    interface Api { Object call(String op, Req q); }

    /** One request: verb, query, JSON body and its "RequestInput" (empty object when absent). */
    static class Req {
        String verb, raw;
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject(), in = new JsonObject();
        String q(String... k) { for (String x : k) for (Map.Entry<String, String> e : query.entrySet()) if (norm(e.getKey()).equals(norm(x))) return e.getValue(); return null; }
    }

    /** A refusal: the reply sent instead of the normal one. */
    static class Fail extends RuntimeException {
        final JsonObject reply;
        Fail(String msg) { this(obj("status", "0", "message", msg)); }
        Fail(JsonObject reply) { super(String.valueOf(reply)); this.reply = reply; }
    }

    static class User {
        String id, pass, token, agent;
        int role;
        double wallet, dmr, pan, settle;
        JsonObject p = new JsonObject();
        JsonArray banks = new JsonArray();
        String f(String k) { return str(p, k); }
    }

    public StandIn(File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) addUser(e.getAsJsonObject().deepCopy());
        MainApi main = new MainApi(this);
        Catalog cat = new Catalog(this);
        Aeps aeps = new Aeps(this);
        apis.put("main", main);
        apis.put("plans", cat); apis.put("moffer", cat); apis.put("roffer", cat); apis.put("translate", cat); apis.put("pages", cat);
        apis.put("aeps", aeps); apis.put("sdk", aeps);
        apis.put("imps", new Imps(this));
    }

    Api apiFor(String prefix) { return apis.get(prefix); }

    User addUser(JsonObject o) {
        User u = new User();
        u.id = str(o, "userId"); u.pass = str(o, "password"); u.role = o.has("roleId") ? o.get("roleId").getAsInt() : 6;
        u.wallet = num(o, "wallet"); u.dmr = num(o, "dmrBalance"); u.pan = num(o, "panBalance"); u.settle = num(o, "settlementBalance");
        u.agent = str(o, "agentcode");
        if (o.has("bankDetails")) u.banks = o.getAsJsonArray("bankDetails");
        for (String k : new String[]{"userId", "password", "roleId", "wallet", "dmrBalance", "panBalance", "settlementBalance", "agentcode", "bankDetails"}) o.remove(k);
        LocalDateTime now = now();
        if (!o.has("createdDate")) o.addProperty("createdDate", now.format(DAY));
        if (!o.has("createdTime")) o.addProperty("createdTime", now.format(TIME));
        u.p = o;
        users.put(u.id.toUpperCase(), u);
        return u;
    }

    // ---- start / stop ----

    /** Starts on 127.0.0.1 (port 0 = a free port) with the seed file found from the working directory. */
    public static StandIn start(int port) throws IOException { return start(port, findSeed()); }

    public static StandIn start(int port, File seedFile) throws IOException {
        StandIn s = new StandIn(seedFile);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; }));
        s.http.start();
        return s;
    }

    static File findSeed() {
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/seed.json");
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("stubs/server/seed.json not found above " + new File("").getAbsolutePath());
    }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. http://127.0.0.1:8080/ ; each server lives under url() + prefix + "/". */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] a) throws IOException {
        StandIn s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080, a.length > 1 ? new File(a[1]) : findSeed());
        System.out.println("Stand-in server: " + s.url() + "  (servers: " + String.join(", ", PREFIXES) + ")");
        for (User u : s.users.values()) System.out.println("  user " + u.id + " / " + u.pass + "  role " + u.role);
    }

    // ---- HTTP ----

    private void serve(HttpExchange x) throws IOException {
        Req q = new Req();
        q.verb = x.getRequestMethod();
        String path = x.getRequestURI().getRawPath();
        String query = x.getRequestURI().getRawQuery();
        Object out;
        int code = 200;
        try {
            if (query != null) for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            q.raw = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (q.raw.trim().startsWith("{")) {
                q.body = JsonParser.parseString(q.raw).getAsJsonObject();
                JsonObject in = sec(q.body, "RequestInput");
                if (in != null) q.in = in;
            }
            String[] parts = path.replaceAll("^/+", "").split("/", 2);
            Api api = apis.get(parts[0]);
            String op = parts.length > 1 ? parts[1] : "";
            synchronized (this) { out = api == null ? null : api.call(op, q); } // one request at a time: no races on the state
            if (out == null) { code = 404; out = obj("status", "0", "message", "No such endpoint: " + path); }
        } catch (Fail f) {
            out = f.reply;
        } catch (Exception e) {
            code = 500;
            out = obj("status", "0", "message", "Server error: " + e);
            e.printStackTrace();
        }
        String text = out instanceof JsonElement ? gson.toJson((JsonElement) out) : String.valueOf(out);
        String type = out instanceof JsonElement ? "application/json" : text.startsWith("<?xml") ? "text/xml" : "text/html";
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        x.sendResponseHeaders(code, b.length);
        try (OutputStream os = x.getResponseBody()) { os.write(b); }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    // ---- helpers shared by the servers ----

    void log(String s) { log.add(s); System.out.println("[stand-in] " + s); }

    /** The last line of the log that mentions {@code text} (tests read generated OTPs this way). */
    public String lastLog(String text) { synchronized (log) { for (int i = log.size() - 1; i >= 0; i--) if (log.get(i).contains(text)) return log.get(i); } return null; }

    /** Generates an OTP for a purpose and key, logs it and keeps it until checked. */
    String newOtp(String purpose, String key) {
        String otp = String.format("%06d", rnd.nextInt(1000000));
        otps.put(purpose + ":" + key, otp);
        log("OTP " + otp + " for " + purpose + " " + key);
        return otp;
    }

    /** The OTP waiting for a purpose and key (what a user reads from the log), or null. */
    public String otp(String purpose, String key) { return otps.get(purpose + ":" + key); }

    boolean checkOtp(String purpose, String key, String given) {
        String want = otps.get(purpose + ":" + key);
        if (want == null || given == null || !want.equals(given.trim())) return false;
        otps.remove(purpose + ":" + key);
        return true;
    }

    LocalDateTime now() { return LocalDateTime.now(clock); }

    String nextId(String prefix) { return prefix + seq.incrementAndGet(); }

    /** Finds a user by id or registered mobile. */
    User user(String idOrMobile) {
        if (idOrMobile == null) return null;
        User u = users.get(idOrMobile.trim().toUpperCase());
        if (u != null) return u;
        for (User v : users.values()) if (idOrMobile.trim().equals(v.f("mobile"))) return v;
        return null;
    }

    /** Checks the credentials of a section (user id or mobile, and password); returns the user or refuses. */
    User login(JsonObject auth) {
        if (auth == null) throw new Fail("Authentication required");
        User u = user(str(auth, "userId", "userid", "username", "userName", "user", "loginId", "id", "mobile"));
        String pw = str(auth, "password", "pass", "pwd", "passWord");
        if (u == null || pw == null || !u.pass.equals(pw)) throw new Fail("Invalid user id or password");
        return u;
    }

    User auth(Req q) { return login(sec(q.in, "Authentication")); }

    double bal(User u, String purse) {
        switch (purse) { case "dmr": return u.dmr; case "pan": return u.pan; case "settle": return u.settle; default: return u.wallet; }
    }

    private void set(User u, String purse, double v) {
        switch (purse) { case "dmr": u.dmr = v; break; case "pan": u.pan = v; break; case "settle": u.settle = v; break; default: u.wallet = v; }
    }

    /**
     * Moves money into (delta > 0) or out of one of a user's balances ("wallet", "dmr", "pan",
     * "settle"), refusing to go below zero, and records the ledger entry. Returns {opening, closing}.
     */
    double[] move(User u, String purse, double delta, String narration, String txnId) {
        synchronized (this) {
            double open = bal(u, purse), close = round(open + delta);
            if (close < 0) throw new Fail("Insufficient balance: available " + money(open) + ", needed " + money(-delta));
            set(u, purse, close);
            JsonObject r = rec("txn", u);
            r.addProperty("_purse", purse);
            r.addProperty("narration", narration);
            r.addProperty("openingBal", open);
            r.addProperty("credit", delta > 0 ? round(delta) : 0);
            r.addProperty("debit", delta < 0 ? round(-delta) : 0);
            r.addProperty("closingBal", close);
            r.addProperty("transId", txnId);
            r.addProperty("number", narration.substring(narration.lastIndexOf(' ') + 1));
            r.addProperty("status", "success");
            return new double[]{open, close};
        }
    }

    /** A new record of a type for a user, stamped now (date, time and the internal "_day"). */
    JsonObject rec(String type, User u) {
        LocalDateTime t = now();
        JsonObject r = new JsonObject();
        r.addProperty("_t", type);
        r.addProperty("_u", u == null ? "" : u.id);
        r.addProperty("_day", t.format(DAY));
        r.addProperty("date", t.format(DAY));
        r.addProperty("time", t.format(TIME));
        recs.add(r);
        return r;
    }

    /** Records of a type for a user (null = anyone) on days within the range, oldest first. */
    List<JsonObject> find(String type, User u, LocalDate[] range, Predicate<JsonObject> also) {
        List<JsonObject> l = new ArrayList<>();
        synchronized (recs) {
            for (JsonObject r : recs) {
                if (!r.get("_t").getAsString().equals(type) || (u != null && !r.get("_u").getAsString().equals(u.id))) continue;
                if (range != null) {
                    LocalDate d = LocalDate.parse(r.get("_day").getAsString());
                    if (d.isBefore(range[0]) || d.isAfter(range[1])) continue;
                }
                if (also == null || also.test(r)) l.add(r);
            }
        }
        return l;
    }

    static final Pattern DATE = Pattern.compile("^(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})|^(\\d{1,2})[-/](\\d{1,2})[-/](\\d{4})");

    static LocalDate date(String s) {
        if (s == null) return null;
        Matcher m = DATE.matcher(s.trim());
        if (!m.find()) return null;
        try {
            return m.group(1) != null ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))
                    : LocalDate.of(Integer.parseInt(m.group(6)), Integer.parseInt(m.group(5)), Integer.parseInt(m.group(4)));
        } catch (Exception e) { return null; }
    }

    /**
     * The date range a report section asks for: the earliest and latest of the dates it holds,
     * whatever their keys and order (report requests differ in both); the last 30 days if none.
     */
    LocalDate[] range(JsonObject sec) {
        LocalDate a = null, b = null;
        if (sec != null) for (Map.Entry<String, JsonElement> e : sec.entrySet()) {
            LocalDate d = e.getValue().isJsonPrimitive() ? date(e.getValue().getAsString()) : null;
            if (d == null) continue;
            if (a == null || d.isBefore(a)) a = d;
            if (b == null || d.isAfter(b)) b = d;
        }
        LocalDate today = now().toLocalDate();
        return a == null ? new LocalDate[]{today.minusDays(30), today} : new LocalDate[]{a, b};
    }

    /** Copies of records without the internal "_" keys. */
    static JsonArray out(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject r : l) {
            JsonObject c = new JsonObject();
            for (Map.Entry<String, JsonElement> e : r.entrySet()) if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue());
            a.add(c);
        }
        return a;
    }

    static String norm(String k) { return k.toLowerCase().replace("_", ""); }

    /** A nested object by key, case- and underscore-insensitive. */
    static JsonObject sec(JsonObject o, String... keys) {
        JsonElement e = el(o, keys);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonElement el(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k);
            for (Map.Entry<String, JsonElement> e : o.entrySet()) if (norm(e.getKey()).equals(norm(k)) && !e.getValue().isJsonNull()) return e.getValue();
        }
        return null;
    }

    /** The first of the keys present as a plain value, as a string (case- and underscore-insensitive). */
    static String str(JsonObject o, String... keys) {
        JsonElement e = el(o, keys);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static double num(JsonObject o, String... keys) { return amount(str(o, keys)); }

    /** A money amount from text; NaN when it is not a number. */
    static double amount(String s) {
        if (s == null) return 0;
        try { return Double.parseDouble(s.replaceAll("[\\s,₹]", "")); } catch (NumberFormatException e) { return Double.NaN; }
    }

    static double round(double d) { return Math.round(d * 100) / 100.0; }

    static String money(double d) { return String.format("%.2f", d); }

    /** A JSON object from key, value pairs (values: String, Number, Boolean or JsonElement). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonObject ok(String msg, Object... more) {
        JsonObject o = obj(more);
        o.addProperty("status", "1");
        o.addProperty("message", msg);
        return o;
    }
}
