package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static standin.StandIn.*;

/**
 * Stands in for the catalogue servers: the plans server (RetrofitClientPlanInfo: v3/mobile.php,
 * v2/api.php, v2/getopcircle.php), the offers server (RetrofitClientMoffer: RechargeOffer,
 * DTHOffer, *Roffer), the circle-plans server (RetrofitClientRoffer: getrechargeplan,
 * getrechargeRoffer, getdthplan, getdthcustomerinfo, api.php), the translation server and two
 * web pages. Answers come from the seed catalogue, filtered by operator, circle and number.
 * Translation has no served stand-in: "translate" returns the text it got, unchanged.
 */
class Catalog implements StandIn.Api {
    final StandIn s;
    final JsonObject acc;

    Catalog(StandIn s) { this.s = s; acc = s.seed.getAsJsonObject("apiAccounts"); }

    @Override
    public Object call(String op, Req q) {
        switch (op) {
            // plans server
            case "v3/mobile.php": token(q); return obj("plans", mobilePlans(q.q("operator_code"), q.q("circle_code")));
            case "v2/api.php": case "api.php": token(q);
                return obj("plans", String.valueOf(q.q("service")).toLowerCase().contains("dth") ? packs(q.q("op_code"), q.q("zone_code"), null) : mobilePlans(q.q("op_code"), q.q("zone_code")));
            case "v2/getopcircle.php": {
                token(q);
                JsonObject p = prefix(q.q("mobile"));
                return p == null ? obj("status", "0", "message", "Operator not found") : obj("status", "1", "data", obj("op_code", str(p, "op"), "zone_code", str(p, "circle")));
            }
            // offers server
            case "RechargeOffer": moffer(sec(q.in, "Authentication")); {
                JsonObject r = sec(q.in, "RechargeOffer");
                return offers(str(r, "mobile", "mobileNo", "number"), str(r, "operatorCode", "operator", "opCode", "op"));
            }
            case "AirtelRoffer": case "IdeaRoffer": case "VodaRoffer":
                moffer(obj("userid", q.q("userid"), "password", q.q("Token")));
                return offers(q.q("RechargeNumber"), op.startsWith("Airtel") ? "AT" : op.startsWith("Idea") ? "ID" : "VF");
            case "DTHOffer": {
                moffer(sec(q.in, "Authentication"));
                JsonObject r = sec(q.in, "DTHOffer");
                JsonObject c = dthCustomer(str(r, "dthNumber", "number", "mobile", "customerNo"), str(r, "operatorShort", "operator", "operatorCode", "opCode"));
                if (c == null) return obj("status", "0", "message", "Operator and Number Didn't matched");
                JsonArray l = new JsonArray();
                l.add(clean(c));
                return obj("status", "1", "response", obj("listoffer", l));
            }
            // circle-plans server
            case "getrechargeplan": return rechargePlans(q);
            case "getrechargeRoffer": {
                s.auth(q);
                JsonObject r = sec(q.in, "Roffer");
                String no = str(r, "mobile", "mobileno", "number");
                String opc = opCode(str(r, "operator", "amount", "operatorCode", "op"), false);
                JsonObject p = prefix(no);
                if (opc == null && p != null) opc = opCode(str(p, "op"), false);
                JsonArray l = new JsonArray();
                for (JsonObject o : offerList(no, opc)) l.add(obj("rs", str(o, "price"), "desc", str(o, "offer")));
                return l.size() == 0 ? obj("status", 0, "tel", no, "message", "No offers") : obj("status", 1, "tel", no, "operator", opc, "records", l);
            }
            case "getdthplan": {
                s.auth(q);
                String opc = opCode(str(sec(q.in, "DTHPlan"), "operatorCode", "operator", "opCode"), true);
                JsonArray base = new JsonArray(), add = new JsonArray();
                for (JsonElement e : packs(opc, null, null)) {
                    JsonObject p = e.getAsJsonObject();
                    double m = num(p, "package_price");
                    JsonObject price = obj("1 MONTHS", fmt(m), "3 MONTHS", fmt(m * 3), "6 MONTHS", fmt(m * 6 * 0.95), "1 YEAR", fmt(m * 12 * 0.9));
                    (p.get("addon").getAsBoolean() ? add : base).add(obj("operator", opc, "plan_name", str(p, "package_name"), "desc", str(p, "package_description"), "price", price, "last_update", LocalDate.now(s.clock).toString()));
                }
                return base.size() + add.size() == 0 ? obj("status", 0, "message", "No plans") : obj("status", 1, "operator", opc, "records", obj("Plan", base, "Add-On Pack", add));
            }
            case "getdthcustomerinfo": {
                s.auth(q);
                JsonObject r = sec(q.in, "Roffer");
                JsonObject c = dthCustomer(str(r, "mobile", "mobileno", "number"), str(r, "operator", "amount", "op"));
                if (c == null) return obj("status", 0, "message", "Customer not found");
                double monthly = 0;
                for (JsonElement e : packs(str(c, "op"), null, null)) if (str(e.getAsJsonObject(), "package_name").equals(str(c, "OfferType"))) monthly = num(e.getAsJsonObject(), "package_price");
                long days = monthly > 0 ? (long) (num(c, "SubsBalance") / monthly * 30) : 0;
                JsonArray l = new JsonArray();
                l.add(obj("customerName", str(c, "Name"), "balance", str(c, "SubsBalance"), "monthlyRecharge", fmt(monthly),
                        "nextRechargeDate", LocalDate.now(s.clock).plusDays(days).toString(), "planName", str(c, "OfferType"), "status", str(c, "Status")));
                return obj("status", 1, "tel", str(c, "number"), "operator", str(c, "op"), "records", l);
            }
            // translation server
            case "translate": {
                if (!str(acc, "translateKey").equals(q.q("key"))) return obj("code", 401, "message", "API key is invalid");
                JsonArray t = new JsonArray();
                t.add(q.q("text") == null ? "" : q.q("text"));
                return obj("code", 200, "lang", q.q("lang"), "text", t);
            }
            case "getLangs": {
                JsonObject langs = s.seed.getAsJsonObject("languages");
                JsonArray dirs = new JsonArray();
                for (String a : langs.keySet()) for (String b : langs.keySet()) if (!a.equals(b)) dirs.add(a + "-" + b);
                return obj("dirs", dirs, "langs", langs);
            }
            // pages
            case "about.html": return page("About us", "<p>Payrs is a payments network of retailers and distributors: mobile, DTH and data-card recharge, "
                    + "bill payment, money transfer, AEPS and PAN services.</p><p>Head office: 1 Finance Street, New Delhi. Support: 9000000001.</p>");
            case "plans.html": {
                StringBuilder b = new StringBuilder("<table border=1><tr><th>Operator</th><th>Pack</th><th>Price</th></tr>");
                for (JsonElement e : s.seed.getAsJsonArray("dthPacks")) {
                    JsonObject p = e.getAsJsonObject();
                    b.append("<tr><td>").append(str(p, "op")).append("</td><td>").append(str(p, "package_name")).append("</td><td>Rs ").append(str(p, "package_price")).append("</td></tr>");
                }
                return page("DTH and data-card plans", b + "</table>");
            }
            default: return null;
        }
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta name=viewport content='width=device-width'><title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    static String fmt(double d) { return MainApi.fmt(Math.round(d)); }

    static JsonObject clean(JsonObject o) { JsonObject c = o.deepCopy(); c.remove("op"); c.remove("number"); return c; }

    void token(Req q) { if (!str(acc, "planToken").equals(q.q("token"))) throw new Fail("Invalid token"); }

    void moffer(JsonObject a) {
        if (a == null || !str(acc, "mofferUser").equals(str(a, "userId", "userid", "username", "user"))
                || !str(acc, "mofferPassword").equals(str(a, "password", "pass", "Token"))) throw new Fail("Invalid offer API credentials");
    }

    /** The seed entry of the longest number prefix, or null. */
    JsonObject prefix(String no) {
        JsonObject best = null;
        if (no != null) for (JsonElement e : s.seed.getAsJsonArray("numberPrefixes")) {
            JsonObject p = e.getAsJsonObject();
            if (no.trim().startsWith(str(p, "prefix")) && (best == null || str(p, "prefix").length() > str(best, "prefix").length())) best = p;
        }
        return best;
    }

    static final Map<String, String> ALIAS = Map.of("CG", "BT", "RJ", "JIO", "VD", "VM", "DP", "RM", "RELIANCE JIO", "JIO", "AIRTEL DIGITAL TV", "AD");

    /** An operator's code from a plan code, app code or name (mobile or DTH), or null. */
    String opCode(String x, boolean dth) {
        if (x == null) return null;
        String u = x.replace("%20", " ").trim().toUpperCase();
        if (ALIAS.containsKey(u) && (!dth || !u.equals("VD"))) u = ALIAS.get(u);
        for (String svc : dth ? new String[]{"2"} : new String[]{"1", "4", "3"})
            for (JsonElement e : s.seed.getAsJsonObject("operators").getAsJsonArray(svc)) {
                JsonObject o = e.getAsJsonObject();
                String code = str(o, "inCode"), name = str(o, "serviceProvider");
                if (u.equals(code) || u.equals(name) || name.startsWith(u + " ") || u.startsWith(name + " ")) return code;
            }
        return null;
    }

    /** The circle code of a code or name (e.g. "DL", "Delhi NCR"), or null. */
    String circle(String x) {
        if (x == null) return null;
        String u = x.replace("%20", " ").trim().toLowerCase();
        for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("circles").entrySet()) {
            if (e.getKey().equalsIgnoreCase(u)) return e.getKey();
            for (JsonElement n : e.getValue().getAsJsonArray()) if (n.getAsString().equalsIgnoreCase(u)) return e.getKey();
        }
        return null;
    }

    JsonArray mobilePlans(String op, String circle) {
        String o = opCode(op, false), c = circle(circle);
        JsonArray a = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("mobilePlans")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "op").equals(o) && (!p.has("circle") || str(p, "circle").equals(c))) a.add(p);
        }
        return a;
    }

    JsonArray packs(String op, String region, Boolean addon) {
        String o = opCode(op, true);
        JsonArray ch = s.seed.getAsJsonArray("channels"), a = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("dthPacks")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "op").equals(o) || (region != null && p.has("region") && !str(p, "region").equalsIgnoreCase(region))) continue;
            JsonObject c = p.deepCopy();
            JsonArray l = new JsonArray();
            for (JsonElement i : p.getAsJsonArray("channels")) { JsonObject x = ch.get(i.getAsInt()).getAsJsonObject().deepCopy(); x.addProperty("logo", ""); l.add(x); }
            c.remove("channels");
            c.add("channel_list", l);
            a.add(c);
        }
        return a;
    }

    java.util.List<JsonObject> offerList(String no, String opc) {
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("roffers")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "op").equals(opc) && (!o.has("number") || str(o, "number").equals(no == null ? "" : no.trim()))) l.add(o);
        }
        return l;
    }

    /** R-offers of a number: refused when the number does not belong to the operator asked. */
    Object offers(String no, String op) {
        JsonObject p = prefix(no);
        String want = opCode(op, false);
        if (p == null || want == null || !want.equals(opCode(str(p, "op"), false))) return obj("status", "0", "message", "Operator and Number Didn't matched");
        JsonArray l = new JsonArray();
        for (JsonObject o : offerList(no, want)) l.add(obj("price", str(o, "price"), "offer", str(o, "offer")));
        return obj("status", "1", "response", obj("listoffer", l));
    }

    JsonObject dthCustomer(String no, String op) {
        String o = opCode(op, true);
        for (JsonElement e : s.seed.getAsJsonArray("dthCustomers")) {
            JsonObject c = e.getAsJsonObject();
            if (no != null && str(c, "number").equals(no.trim()) && (o == null || str(c, "op").equals(o))) return c;
        }
        return null;
    }

    Object rechargePlans(Req q) {
        s.auth(q);
        JsonObject r = sec(q.in, "RechargePlan");
        String op = null, circle = null;
        for (Map.Entry<String, JsonElement> e : r == null ? java.util.Set.<Map.Entry<String, JsonElement>>of() : r.entrySet()) {
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null;
            if (op == null && opCode(v, false) != null) op = v;
            else if (circle == null && circle(v) != null) circle = v;
        }
        JsonArray plans = mobilePlans(op, circle);
        if (plans.size() == 0) return obj("status", 0, "message", "No plans for this operator and circle");
        JsonObject rec = new JsonObject();
        for (JsonElement e : plans) {
            JsonObject p = e.getAsJsonObject();
            String cat = str(p, "category");
            if (!rec.has(cat)) rec.add(cat, new JsonArray());
            rec.getAsJsonArray(cat).add(obj("rs", str(p, "amount"), "desc", str(p, "benefit"), "validity", str(p, "validity"), "last_update", LocalDate.now(s.clock).toString()));
        }
        return obj("status", 1, "operator", opCode(op, false), "records", rec);
    }
}
