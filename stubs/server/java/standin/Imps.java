package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandIn.*;

/**
 * Stands in for the IMPS server of com.beltabex (com.beltabex.retrofit.APIService and the two raw
 * XML calls of com.beltabex.ImpsOps): remitters with their RESP_CODE states (200 registered,
 * 700 known but unverified, 500 unknown), OTPs it generates, logs and checks, beneficiaries per
 * remitter, transfers that draw on the agent's wallet and the remitter's monthly limit, and the
 * report of those transfers by date.
 */
class Imps implements StandIn.Api {
    final StandIn s;
    final Map<String, JsonObject> remitters = new LinkedHashMap<>();
    /** Pending raw-API verifications by session id: {remitter, bene}. */
    final Map<String, JsonObject[]> sessions = new LinkedHashMap<>();

    Imps(StandIn s) {
        this.s = s;
        for (JsonElement e : s.seed.getAsJsonArray("impsRemitters")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("remitter", "R" + s.seq.incrementAndGet());
            remitters.put(str(r, "mobile"), r);
        }
    }

    @Override
    public Object call(String op, Req q) {
        if (op.equals("verifiedBeneficiaryAndroid") || op.equals("confirmVerificationAndroid")) return xml(op, q);
        User u = s.auth(q);
        switch (op) {
            case "checkuserPaytmAndroid": return check(str(sec(q.in, "YesBankUser"), "mobile"));
            case "PaytmRemitterRegisterAndroid": {
                JsonObject a = sec(q.in, "YesBankDMRRegister");
                String m = str(a, "mobile"), f = str(a, "customerfname"), l = str(a, "customerlname");
                if (m == null || !m.matches("\\d{10}")) return obj("status", "0", "message", "Enter a valid 10 digit mobile number");
                if (f == null || f.trim().isEmpty() || l == null || l.trim().isEmpty()) return obj("status", "0", "message", "Enter first and last name");
                JsonObject r = remitters.get(m);
                if (r != null && r.get("verified").getAsBoolean()) return obj("status", "0", "message", "Remitter already registered");
                r = obj("mobile", m, "name", f.trim() + " " + l.trim(), "verified", false, "remitter", "R" + s.seq.incrementAndGet(), "beneficiarylist", new JsonArray());
                remitters.put(m, r);
                return obj("status", "1", "message", "OTP sent to " + m, "REQUESTNO", otp(r, "imps-rem", m), "id", "0");
            }
            case "PaytmotpgenerateAndroid": {
                JsonObject r = remitters.get(String.valueOf(str(sec(q.in, "OTPGENERATE"), "checkRemitterMobile", "mobile")));
                if (r == null) return obj("RESP_CODE", 0, "REQUESTNO", 0, "RESP_MSG", "Remitter not found");
                return obj("RESP_CODE", 1, "REQUESTNO", Long.parseLong(otp(r, "imps-rem", str(r, "mobile"))), "RESP_MSG", "OTP sent to " + str(r, "mobile"));
            }
            case "PaytmremitterverifyAndroid": {
                JsonObject a = sec(q.in, "YesBankDMRRegisterVerify");
                JsonObject r = remitters.get(String.valueOf(str(a, "mobile")));
                if (r == null) return obj("status", "0", "message", "Remitter not found");
                if (!s.checkOtp("imps-rem", str(r, "mobile"), str(a, "OTP"))) return obj("status", "0", "message", "Invalid OTP");
                r.addProperty("verified", true);
                s.log("IMPS remitter " + str(r, "mobile") + " verified");
                return obj("status", "1", "message", "Remitter verified successfully");
            }
            case "fetchbank": return obj("status", "1", "message", "Banks", "ifsc", s.seed.get("impsBanks"));
            case "PaytmNewBeneficiaryAndroid": return addBene(sec(q.in, "YesBankADDBene"));
            case "PaytmVerifyBeneficiaryAndroid": {
                JsonObject a = sec(q.in, "YesBankBeneVerify");
                JsonObject r = remitter(str(a, "mobile")), b = bene(r, str(a, "BENE_ID", "id"), null);
                if (b == null) return obj("status", "0", "message", "Beneficiary not found");
                if (!s.checkOtp("imps-bene", str(b, "id"), str(a, "OTP"))) return obj("status", "0", "message", "Invalid OTP");
                b.addProperty("otpverified", true);
                return obj("status", "1", "message", "Beneficiary verified successfully");
            }
            case "deletePaytmbeneAndroid": {
                JsonObject[] rb = find(sec(q.in, "YesBankDeleteBene"));
                if (rb == null) return obj("status", "0", "message", "Beneficiary not found");
                return obj("status", "1", "message", "OTP sent to delete " + str(rb[1], "name"), "REQUESTNO", Long.parseLong(otp(rb[0], "imps-del", str(rb[1], "id"))));
            }
            case "VerifyDeletePaytmBaneAndroid": {
                JsonObject a = sec(q.in, "YesBankVerifyDelBene");
                JsonObject[] rb = find(a);
                if (rb == null) return obj("status", "0", "message", "Beneficiary not found");
                if (!s.checkOtp("imps-del", str(rb[1], "id"), str(a, "OTP"))) return obj("status", "0", "message", "Invalid OTP");
                rb[0].getAsJsonArray("beneficiarylist").remove(rb[1]);
                s.log("IMPS beneficiary " + str(rb[1], "id") + " deleted");
                return obj("status", "1", "message", "Beneficiary deleted");
            }
            case "PaytmMoneytransferAndroid": return transfer(u, sec(q.in, "YesMoneyTransfer"));
            case "ImpsReport": {
                LocalDate[] range = s.range(sec(q.in, "Report"));
                List<JsonObject> l = s.find("imps", u, range, null);
                if (l.isEmpty()) return obj("status", 0, "message", "No transfers from " + range[0] + " to " + range[1]);
                return obj("status", 1, "message", l.size() + " transfers", "list", out(l));
            }
            default: return null;
        }
    }

    /** A new OTP for a purpose and key; its request number is returned (the OTP itself is only logged). */
    String otp(JsonObject r, String purpose, String key) {
        s.newOtp(purpose, key);
        return String.valueOf(s.seq.incrementAndGet());
    }

    Object check(String m) {
        if (m == null || !m.matches("\\d{10}")) return obj("RESP_CODE", 0, "status", "0", "RESP_MSG", "Enter a valid 10 digit mobile number");
        JsonObject r = remitters.get(m);
        if (r == null) return obj("RESP_CODE", 500, "status", "0", "RESP_MSG", "Remitter not registered");
        if (!r.get("verified").getAsBoolean()) return obj("RESP_CODE", 700, "status", "0", "RESP_MSG", "Remitter not verified", "remitter", str(r, "remitter"));
        return obj("RESP_CODE", 200, "status", "1", "RESP_MSG", "Remitter found", "remitter", str(r, "remitter"), "SEDNER_NAME", str(r, "name"),
                "Limit", limitLeft(r), "beneficiarylist", r.getAsJsonArray("beneficiarylist"));
    }

    double limitLeft(JsonObject r) {
        double used = 0;
        LocalDate today = s.now().toLocalDate();
        for (JsonObject t : s.find("imps", null, new LocalDate[]{today.withDayOfMonth(1), today}, x -> x.get("remmobile").getAsString().equals(str(r, "mobile"))))
            used += t.get("amount").getAsDouble();
        return round(num(s.seed, "dmtMonthlyLimit") - used);
    }

    JsonObject remitter(String m) {
        JsonObject r = m == null ? null : remitters.get(m.trim());
        if (r == null || !r.get("verified").getAsBoolean()) throw new Fail("Remitter " + m + " is not registered");
        return r;
    }

    JsonObject bene(JsonObject r, String id, String acc) {
        for (JsonElement e : r.getAsJsonArray("beneficiarylist")) {
            JsonObject b = e.getAsJsonObject();
            if ((id != null && id.equals(str(b, "id"))) || (acc != null && acc.equals(str(b, "account")))) return b;
        }
        return null;
    }

    /** The remitter and beneficiary a delete names: by beneficiary id, or by the mobile it sends (remitter's or beneficiary's). */
    JsonObject[] find(JsonObject a) {
        String id = str(a, "id", "BENE_ID", "beneId"), m = str(a, "mobile", "beneMobile");
        for (JsonObject r : remitters.values())
            for (JsonElement e : r.getAsJsonArray("beneficiarylist")) {
                JsonObject b = e.getAsJsonObject();
                if (id != null ? id.equals(str(b, "id")) : m != null && (m.equals(str(b, "mobile")) || m.equals(str(r, "mobile")))) return new JsonObject[]{r, b};
            }
        return null;
    }

    Object addBene(JsonObject a) {
        JsonObject r = remitter(str(a, "mobile"));
        String acc = str(a, "accountNumber"), name = str(a, "bene_name"), ifsc = String.valueOf(str(a, "IFSC_CODE")).trim().toUpperCase();
        if (acc == null || !acc.matches("\\d{9,18}")) return obj("status", "0", "message", "Enter a valid account number");
        if (name == null || name.trim().isEmpty()) return obj("status", "0", "message", "Enter the beneficiary name");
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return obj("status", "0", "message", "Enter a valid IFSC");
        if (bene(r, null, acc) != null) return obj("status", "0", "message", "Beneficiary already added");
        String bank = ifsc.substring(0, 4);
        for (JsonElement e : s.seed.getAsJsonArray("impsBanks"))
            if (str(e.getAsJsonObject(), "IFSC_CODE").startsWith(bank)) bank = str(e.getAsJsonObject(), "Bank_Name");
        long id = s.seq.incrementAndGet();
        JsonObject b = obj("id", id, "mobile", str(a, "beneMobileNumber"), "name", name.trim(), "account", acc, "bank", bank, "ifsc", ifsc, "otpverified", false);
        r.getAsJsonArray("beneficiarylist").add(b);
        return obj("status", "1", "message", "Beneficiary added; OTP sent to " + str(r, "mobile"), "REQUESTNO", Long.parseLong(otp(r, "imps-bene", String.valueOf(id))),
                "id", String.valueOf(id), "mobile", str(r, "mobile"));
    }

    Object transfer(User u, JsonObject a) {
        JsonObject r = remitter(str(a, "mobile"));
        JsonObject b = bene(r, str(a, "id"), str(a, "account"));
        if (b == null) return obj("status", "0", "message", "Beneficiary not found");
        if (!b.get("otpverified").getAsBoolean()) return obj("status", "0", "message", "Verify the beneficiary first");
        double amt = num(a, "amount"), fee = Math.max(10, round(amt * num(s.seed, "dmtFeePercent") / 100));
        if (Double.isNaN(amt) || amt < 100) return obj("status", "0", "message", "Minimum transfer is Rs 100");
        if (amt > limitLeft(r)) return obj("status", "0", "message", "Amount exceeds the remitter's monthly limit; left Rs " + money(limitLeft(r)));
        if (amt + fee > u.wallet) return obj("status", "0", "message", "Insufficient balance: Rs " + money(amt + fee) + " needed with charges, available Rs " + money(u.wallet));
        String ref = s.nextId("IMPS"), rrn = String.valueOf(600000000000L + s.rnd.nextInt(999999999));
        double[] x = s.move(u, "wallet", -amt, "IMPS to " + str(b, "account"), ref);
        double close = s.move(u, "wallet", -fee, "IMPS charges " + ref, ref)[1];
        JsonObject t = s.rec("imps", u);
        t.addProperty("id", (int) (s.seq.get() % 1000000));
        t.addProperty("amount", amt);
        t.addProperty("recieptId", ref);
        t.addProperty("charge", money(fee));
        t.addProperty("banktransactionId", rrn);
        t.addProperty("paidamnt", money(amt + fee));
        t.addProperty("source", "APP");
        t.addProperty("account_no", str(b, "account"));
        t.addProperty("bene_name", str(b, "name"));
        t.addProperty("bene_mobile", str(b, "mobile"));
        t.addProperty("transfertype", str(a, "transfertype") == null ? "IMPS" : str(a, "transfertype"));
        t.addProperty("op_bal", money(x[0]));
        t.addProperty("cl_bal", money(close));
        t.addProperty("commission", "0.00");
        t.addProperty("usermobile", u.f("mobile"));
        t.addProperty("remmobile", str(r, "mobile"));
        t.addProperty("wild", u.f("wlId"));
        t.addProperty("username", u.id);
        t.addProperty("uname", u.f("name"));
        t.addProperty("status", "SUCCESS");
        s.log("IMPS " + ref + " Rs " + MainApi.fmt(amt) + " to " + str(b, "account") + " by " + u.id);
        JsonArray d = new JsonArray();
        d.add(obj("RESP_CODE", 200, "PAID_AMOUNT", round(amt + fee), "TRANSACTIONN_FEE", fee, "TRANSFER_AMOUNT", amt,
                "RESPONSE_REFERENCE_NO", rrn, "REQUEST_REFERENCE_NO", ref));
        return obj("status", "1", "message", "SUCCESS", "CUSTOMER_REFERENCE_NO", ref, "transdetail", d);
    }

    /** The two raw calls of the old API, answered in XML. */
    Object xml(String op, Req q) {
        User u = s.user(q.q("username"));
        if (u == null || !u.pass.equals(q.q("password"))) return xmlReply(op, "FAILURE", "Invalid user id or password", null);
        if (op.equals("verifiedBeneficiaryAndroid")) {
            String c = q.q("consumerId");
            JsonObject r = null;
            for (JsonObject x : remitters.values()) if (x.get("verified").getAsBoolean() && (str(x, "mobile").equals(c) || str(x, "remitter").equals(c))) r = x;
            JsonObject b = r == null ? null : bene(r, q.q("beneId"), null);
            if (b == null) return xmlReply(op, "FAILURE", "Beneficiary not found", null);
            String sid = "S" + s.seq.incrementAndGet();
            sessions.put(sid, new JsonObject[]{r, b});
            s.newOtp("imps-old", sid);
            return xmlReply(op, "SUCCESS", "OTP sent to " + str(r, "mobile"), new String[]{"BENEID", str(b, "id"), "TRANSID", s.nextId("T"), "SESSIONID", sid});
        }
        JsonObject[] rb = sessions.get(String.valueOf(q.q("sessionId", "SESSIONID")));
        if (rb == null || !s.checkOtp("imps-old", q.q("sessionId", "SESSIONID"), q.q("otp", "OTP"))) return xmlReply(op, "FAILURE", "Invalid OTP or session", null);
        String holder = str(s.seed.getAsJsonObject("bankAccounts"), str(rb[1], "account"));
        if (holder == null) holder = str(rb[1], "name");
        rb[1].addProperty("otpverified", true);
        return xmlReply(op, "SUCCESS", "Beneficiary verified", new String[]{"ACCOUNTNAME", holder, "ACCOUNTNUMBER", str(rb[1], "account"),
                "BANKTRANSACTIONID", String.valueOf(600000000000L + s.rnd.nextInt(999999999)), "IFSCCODE", str(rb[1], "ifsc")});
    }

    static String xmlReply(String op, String status, String msg, String[] more) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><RESPONSE><");
        String tag = op.equals("verifiedBeneficiaryAndroid") ? "SUBMITPAYMENTDETAILS" : "CONFIRMVERIFICATION";
        b.append(tag).append("><STATUS>").append(status).append("</STATUS>");
        if (more != null) for (int i = 0; i + 1 < more.length; i += 2) b.append('<').append(more[i]).append('>').append(esc(more[i + 1])).append("</").append(more[i]).append('>');
        return b.append("<MESSAGE>").append(esc(msg)).append("</MESSAGE></").append(tag).append("></RESPONSE>").toString();
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
