package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static standin.StandIn.*;

/**
 * Stands in for the money-transfer (DMT) part of the main API (payrs_dmt screens): remitters by
 * mobile with a monthly limit, registration with an OTP (logged), beneficiaries per remitter, the
 * account-holder check and payments, which draw on the agent's wallet (or, for settlement to
 * bank, on the AEPS settlement balance) and on the remitter's monthly limit.
 */
class Dmt {
    final StandIn s;
    final Map<String, JsonObject> remitters = new LinkedHashMap<>();
    /** The remitter each agent checked last: add-beneficiary requests name no remitter. */
    final Map<String, String> current = new HashMap<>();

    Dmt(StandIn s) {
        this.s = s;
        for (JsonElement e : s.seed.getAsJsonArray("remitters")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("verified", true);
            remitters.put(r.get("mobile").getAsString(), r);
        }
    }

    double limitLeft(JsonObject r) {
        double used = 0;
        LocalDate first = s.now().toLocalDate().withDayOfMonth(1);
        for (JsonObject p : s.find("dmt", null, new LocalDate[]{first, s.now().toLocalDate()}, x -> x.get("remittermob").getAsString().equals(r.get("mobile").getAsString())))
            used += p.get("amount").getAsDouble();
        return round(num(s.seed, "dmtMonthlyLimit") - used);
    }

    JsonObject remitter(String mobile) {
        JsonObject r = mobile == null ? null : remitters.get(mobile.trim());
        if (r == null || !r.get("verified").getAsBoolean()) throw new Fail("Remitter " + mobile + " is not registered");
        return r;
    }

    Object check(Req q) {
        User u = s.auth(q);
        String m = str(sec(q.in, "checkuserCsp"), "mobile");
        if (m == null || !m.trim().matches("\\d{10}")) return obj("status", "0", "message", "Enter a valid 10 digit mobile number");
        JsonObject r = remitters.get(m.trim());
        if (r == null || !r.get("verified").getAsBoolean()) return obj("status", "3", "message", "Remitter " + m + " is not registered.", "mobile", m);
        current.put(u.id, m.trim());
        return obj("status", "1", "message", "Remitter found", "mobile", m, "customername", str(r, "customername"),
                "limit", (long) limitLeft(r), "benelist", r.getAsJsonArray("benelist"));
    }

    Object register(Req q) {
        s.auth(q);
        JsonObject a = sec(q.in, "adduserCsp");
        String m = str(a, "mobile"), f = str(a, "customerfname"), l = str(a, "customerlname");
        if (m == null || !m.matches("\\d{10}")) return obj("status", "0", "message", "Enter a valid 10 digit mobile number");
        if (f == null || f.trim().isEmpty() || l == null || l.trim().isEmpty()) return obj("status", "0", "message", "Enter first and last name");
        JsonObject r = remitters.get(m);
        if (r != null && r.get("verified").getAsBoolean()) return obj("status", "0", "message", "Remitter already registered");
        remitters.put(m, obj("mobile", m, "customername", f.trim() + " " + l.trim(), "verified", false, "benelist", new JsonArray()));
        s.newOtp("dmt", m);
        return ok("otp sent successfully");
    }

    Object verify(Req q) {
        s.auth(q);
        JsonObject a = sec(q.in, "adduserverifiCsp");
        String m = str(a, "remittermob");
        JsonObject r = m == null ? null : remitters.get(m);
        if (r == null) return obj("status", "0", "message", "Register the remitter first");
        if (!s.checkOtp("dmt", m, str(a, "OTP"))) return obj("status", "0", "message", "Invalid OTP");
        r.addProperty("verified", true);
        s.log("remitter " + m + " registered");
        return ok("Remitter registered successfully");
    }

    Object addBene(Req q) {
        User u = s.auth(q);
        JsonObject a = sec(q.in, "addbeneficiaryCsp");
        String m = str(a, "remittermob", "mobile");
        JsonObject r = remitter(m != null ? m : current.get(u.id));
        String acc = str(a, "accountNumber"), name = str(a, "bene_name"), bm = str(a, "beneMobileNumber");
        String code1 = str(a, "IFSC_CODE"), code2 = str(a, "IFSCCODE");
        String ifsc = code1 == null ? "" : code1.split("-")[0].trim().toUpperCase();
        String bank = code2 != null && code2.contains("-") ? code2.substring(code2.indexOf('-') + 1) : code1 != null && code1.contains("-") ? code1.substring(code1.indexOf('-') + 1) : null;
        if (acc == null || !acc.matches("\\d{9,18}")) return obj("status", "0", "message", "Enter a valid account number");
        if (name == null || name.trim().isEmpty()) return obj("status", "0", "message", "Enter the beneficiary name");
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return obj("status", "0", "message", "Enter a valid IFSC");
        String bankName = null;
        for (JsonElement e : s.seed.getAsJsonArray("dmtBanks")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("bank_code").getAsString().equals(bank) || ifsc.startsWith(b.get("bank_code").getAsString())) bankName = b.get("bank_name").getAsString();
        }
        for (JsonElement e : r.getAsJsonArray("benelist"))
            if (e.getAsJsonObject().get("recipient_account").getAsString().equals(acc)) return obj("status", "0", "message", "Beneficiary already added");
        String id = String.valueOf(s.seq.incrementAndGet());
        r.getAsJsonArray("benelist").add(obj("my_id", id, "recipient_id", id, "recipient_name", name.trim(), "recipient_account", acc,
                "recipient_ifsc", ifsc, "recipient_bank", bankName == null ? ifsc.substring(0, 4) : bankName, "recipient_mobile", bm));
        s.log("beneficiary " + id + " " + acc + " added for " + r.get("mobile").getAsString());
        return ok("Beneficiary added successfully", "recipient_id", id);
    }

    JsonObject bene(JsonObject r, String id, String acc) {
        for (JsonElement e : r.getAsJsonArray("benelist")) {
            JsonObject b = e.getAsJsonObject();
            if ((id != null && id.equals(str(b, "recipient_id"))) || (id == null && acc != null && acc.equals(str(b, "recipient_account")))) return b;
        }
        throw new Fail("Beneficiary not found");
    }

    Object verifyBene(Req q) {
        s.auth(q);
        JsonObject a = sec(q.in, "checkaccountholdername");
        JsonObject b = bene(remitter(str(a, "remittermob")), str(a, "recipient_id"), str(a, "recipient_account"));
        String holder = str(s.seed.getAsJsonObject("bankAccounts"), b.get("recipient_account").getAsString());
        if (holder == null) holder = b.get("recipient_name").getAsString(); // an account the bank list doesn't hold: the name on record
        b.addProperty("recipient_name", holder);
        b.addProperty("verified", true);
        return ok(holder);
    }

    Object pay(Req q, String purse) {
        User u = s.auth(q);
        JsonObject a = sec(q.in, "PaymentBeneCsp");
        JsonObject r = remitter(str(a, "remittermob"));
        JsonObject b = bene(r, str(a, "recipient_id"), str(a, "recipient_account"));
        double amt = num(a, "amount"), fee = Math.max(10, round(amt * num(s.seed, "dmtFeePercent") / 100));
        if (Double.isNaN(amt) || amt < 100) return obj("status", "0", "message", "Minimum transfer is Rs 100");
        if (amt > limitLeft(r)) return obj("status", "0", "message", "Amount exceeds the remitter's monthly limit; left Rs " + money(limitLeft(r)));
        if (amt + fee > s.bal(u, purse)) return obj("status", "0", "message", "Insufficient balance: Rs " + money(amt + fee) + " needed with charges, available Rs " + money(s.bal(u, purse)));
        String tid = s.nextId(purse.equals("settle") ? "ST" : "DM");
        String what = (purse.equals("settle") ? "Settlement to bank " : "Money transfer ") + b.get("recipient_account").getAsString();
        double[] x = s.move(u, purse, -amt, what, tid);
        double close = s.move(u, purse, -fee, "Charges on " + tid, tid)[1];
        JsonObject p = s.rec("dmt", u);
        p.addProperty("remittermob", r.get("mobile").getAsString());
        p.addProperty("amount", amt);
        p.addProperty("charge", fee);
        p.addProperty("recipient_account", b.get("recipient_account").getAsString());
        p.addProperty("recipient_name", b.get("recipient_name").getAsString());
        p.addProperty("openBal", x[0]);
        p.addProperty("closeBal", close);
        p.addProperty("tid", tid);
        p.addProperty("mode", purse);
        if (purse.equals("settle")) {
            JsonObject st = s.rec("settlement", u);
            st.addProperty("id", (int) (s.seq.get() % 100000)); st.addProperty("amount", amt); st.addProperty("settleopbal", x[0]);
            st.addProperty("settleclbal", close); st.addProperty("type", "Settle To Bank"); st.addProperty("status", "SUCCESS");
        }
        s.log(what + " Rs " + fmt(amt) + " by " + u.id + " txn " + tid);
        return ok("Transaction Successful. Rs " + fmt(amt) + " sent to " + b.get("recipient_name").getAsString() + ", Txn Id " + tid, "closingBalance", close, "tid", tid);
    }

    static String fmt(double d) { return MainApi.fmt(d); }
}
