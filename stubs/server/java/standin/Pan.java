/*
 * Authenticates the caller from the request's Authentication section before dispatching on the
 * operation name, and returns null for an unknown operation so that the server answers 404. Agent
 * registration validates the fields, rejects a PAN already held by any user's agent, and issues
 * and logs a generated agent id and 8-digit password. Coupon requests price whole coupon counts at
 * the seed prices and debit the PAN balance through move before storing a record. The report
 * operations list the caller's records within the requested date range.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.List;

import static standin.StandIn.*;

/**
 * Stands in for the PAN-service part of the main API: PAN agents registered under the user (a
 * generated PAN user id and password), coupon requests charged to the PAN balance at the seed
 * prices, their reports by date, and wallet-to-PAN transfers.
 */
class Pan implements StandIn.Api {
    final StandIn s;

    Pan(StandIn s) { this.s = s; }

    @Override
    public Object call(String op, Req q) {
        User u = s.auth(q);
        switch (op) {
            case "walletToPan": {
                double amt = num(sec(q.in, "walletToPan"), "tranamnt", "amount");
                if (Double.isNaN(amt) || amt <= 0) return obj("status", "0", "message", "Enter a valid amount");
                if (amt > u.wallet) return obj("status", "0", "message", "Insufficient wallet balance: Rs " + money(u.wallet));
                String tid = s.nextId("WP");
                s.move(u, "wallet", -amt, "Wallet to PAN", tid);
                double[] p = s.move(u, "pan", amt, "PAN: from wallet", tid);
                return ok("Rs " + MainApi.fmt(amt) + " moved to the PAN balance; PAN balance Rs " + money(p[1]));
            }
            case "agencyrequestapp": return register(u, sec(q.in, "agencyrequest"));
            case "agencyreportapp": {
                List<JsonObject> l = s.find("panAgent", u, s.range(sec(q.in, "agencyreport")), null);
                return l.isEmpty() ? obj("status", "0", "message", "No agents in this period") : obj("status", "1", "report", out(l));
            }
            case "fetchCouponIdapp": {
                List<JsonObject> l = s.find("panAgent", u, null, null);
                return l.isEmpty() ? obj("status", "0", "message", "Register a PAN agent first") : obj("status", "1", "list", out(l));
            }
            case "couponrequestapp": return coupons(u, sec(q.in, "couponrequest"));
            case "couponreportapp": {
                List<JsonObject> l = s.find("coupon", u, s.range(sec(q.in, "couponreport")), null);
                return l.isEmpty() ? obj("status", "0", "message", "No coupon requests in this period") : obj("status", "1", "report", out(l));
            }
            default: return null;
        }
    }

    Object register(User u, JsonObject a) {
        String name = str(a, "name"), pan = str(a, "pan"), mail = str(a, "emailid"), phone = str(a, "phone1"), pin = str(a, "pincode");
        if (name == null || name.trim().isEmpty()) return obj("status", "0", "message", "Enter the name");
        if (pan == null || !pan.trim().toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) return obj("status", "0", "message", "Enter a valid PAN");
        if (mail == null || !mail.contains("@")) return obj("status", "0", "message", "Enter a valid e-mail");
        if (phone == null || !phone.matches("\\d{10}")) return obj("status", "0", "message", "Enter a valid 10 digit mobile number");
        if (pin == null || !pin.matches("\\d{6}")) return obj("status", "0", "message", "Enter a valid pincode");
        for (JsonObject x : s.find("panAgent", null, null, null))
            if (x.get("pan").getAsString().equalsIgnoreCase(pan.trim())) return obj("status", "0", "message", "This PAN is already registered");
        String id = "PSA" + s.seq.incrementAndGet(), pw = String.format("%08d", s.rnd.nextInt(100000000));
        JsonObject r = s.rec("panAgent", u);
        r.addProperty("id", (int) (s.seq.get() % 100000));
        for (String k : new String[]{"name", "emailid", "phone1", "district", "state", "pincode"}) r.addProperty(k, str(a, k));
        r.addProperty("pan", pan.trim().toUpperCase());
        r.addProperty("panuser_id", id);
        r.addProperty("panpassword", pw);
        r.addProperty("requestId", s.nextId("AR"));
        r.addProperty("status", "SUCCESS");
        r.addProperty("userId", u.id);
        r.addProperty("source", "APP");
        r.addProperty("wild", u.f("wlId"));
        r.addProperty("usernm", u.f("name"));
        r.addProperty("usermbl", u.f("mobile"));
        s.log("PAN agent " + id + " password " + pw + " for " + u.id);
        return obj("status", "1", "message", "Agent registered", "PanUserId", id, "PanPassword", pw);
    }

    Object coupons(User u, JsonObject a) {
        String agent = str(a, "userid");
        double c = num(a, "coupon"), e = num(a, "ecoupon");
        if (Double.isNaN(c) || Double.isNaN(e) || c < 0 || e < 0 || c + e <= 0 || c != Math.rint(c) || e != Math.rint(e))
            return obj("status", "0", "message", "Enter the number of coupons");
        JsonObject ag = null;
        for (JsonObject x : s.find("panAgent", u, null, null)) if (x.get("panuser_id").getAsString().equals(agent)) ag = x;
        if (ag == null) return obj("status", "0", "message", "PAN agent " + agent + " not found");
        double amt = round(c * num(s.seed, "panCouponPrice") + e * num(s.seed, "panEcouponPrice"));
        if (amt > u.pan) return obj("status", "0", "message", "Insufficient PAN balance: Rs " + money(amt) + " needed, available Rs " + money(u.pan));
        String rid = s.nextId("CR");
        double[] b = s.move(u, "pan", -amt, "PAN: coupons for " + agent, rid);
        JsonObject r = s.rec("coupon", u);
        r.addProperty("id", (int) (s.seq.get() % 100000));
        r.addProperty("requestId", rid);
        r.addProperty("panuser_id", agent);
        r.addProperty("psname", ag.get("name").getAsString());
        r.addProperty("coupon", String.valueOf((long) c));
        r.addProperty("ecoupon", String.valueOf((long) e));
        r.addProperty("totalCoupon", String.valueOf((long) (c + e)));
        r.addProperty("status", "SUCCESS");
        r.addProperty("userId", u.id);
        r.addProperty("source", "APP");
        r.addProperty("wild", u.f("wlId"));
        r.addProperty("usernm", u.f("name"));
        r.addProperty("usermbl", u.f("mobile"));
        r.addProperty("opbl", b[0]);
        r.addProperty("clbl", b[1]);
        r.addProperty("amount", amt);
        r.addProperty("totalcharge", amt);
        s.log("coupon request " + rid + " " + (long) (c + e) + " coupons Rs " + money(amt) + " by " + u.id);
        return ok("Coupon request " + rid + " accepted: " + (long) (c + e) + " coupons, Rs " + money(amt) + " charged to the PAN balance");
    }
}
