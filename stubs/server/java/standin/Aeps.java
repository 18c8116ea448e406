package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import static standin.StandIn.*;

/**
 * Stands in for the AEPS API (RetrofitClientMain, com.finance.payrs.aeps.retrofit.APIService:
 * bank list, AEPS report, settlement balance, settlement, settlement report, settlement bank)
 * and for the AEPS SDK server (PaisanikalSDKApp, Kotlin RestApi: agent check, bank list, AEPS /
 * Fino / micro-ATM balance enquiry and cash withdrawal). Customers' bank accounts are seeded by
 * Aadhaar number and bank IIN (card number for micro ATM); a withdrawal debits the customer's
 * account and credits the agent's settlement balance (commission to the wallet); settlement
 * moves that balance to the wallet or, through DMT, to the bank. The order of every SDK
 * transaction must first be registered with the main API's sendaepsreq, and SDK calls carry the
 * order checksum (HMAC-SHA256 of the agent code under the merchant key, utils.Checksum).
 */
class Aeps implements StandIn.Api {
    final StandIn s;

    Aeps(StandIn s) { this.s = s; }

    @Override
    public Object call(String op, Req q) {
        if (op.startsWith("guest/") || op.startsWith("web-mpm/")) return sdk(op, q);
        User u = s.auth(q);
        switch (op) {
            case "getBankDetailAEPSNew": {
                JsonArray a = new JsonArray();
                for (JsonElement e : s.seed.getAsJsonArray("aepsBanks")) a.add(obj("bank_name", str(e.getAsJsonObject(), "BANK_NAME")));
                return obj("status", "1", "message", "Banks", "AEPSBankList", a);
            }
            case "aepsReportAndroid": {
                LocalDate[] range = s.range(sec(q.in, "AEPSReport"));
                List<JsonObject> l = s.find("aeps", u, range, null);
                return l.isEmpty() ? obj("status", "0", "message", "No AEPS transactions from " + range[0] + " to " + range[1]) : obj("status", "1", "rblReport", out(l));
            }
            case "getSettlementBalanceAndroid":
                return obj("status", "1", "message", "Settlement balance", "settlementbalance", u.settle, "eligiblewallet", u.settle,
                        "eligiblebank", Math.max(0, round(u.settle - 10)), "wallet", u.wallet);
            case "settlementReqAndroid": {
                JsonObject r = sec(q.in, "SettlementRequest");
                double amt = num(r, "amount");
                String how = str(r, "cred_flag") + " " + str(r, "unic_id");
                if (!how.toLowerCase().contains("wallet")) return obj("status", "0", "message", "Settlement to bank is made through money transfer");
                if (Double.isNaN(amt) || amt < num(s.seed, "settlementMin")) return obj("status", "0", "message", "Minimum settlement is Rs " + MainApi.fmt(num(s.seed, "settlementMin")));
                if (amt > u.settle) return obj("status", "0", "message", "Amount is above the settlement balance Rs " + money(u.settle));
                String tid = s.nextId("ST");
                double[] b = s.move(u, "settle", -amt, "Settlement to wallet", tid);
                s.move(u, "wallet", amt, "AEPS settlement " + tid, tid);
                JsonObject st = s.rec("settlement", u);
                st.addProperty("id", (int) (s.seq.get() % 100000)); st.addProperty("amount", amt); st.addProperty("settleopbal", b[0]);
                st.addProperty("settleclbal", b[1]); st.addProperty("type", "Settle To Wallet"); st.addProperty("status", "SUCCESS");
                s.log("settlement " + tid + " Rs " + MainApi.fmt(amt) + " to wallet for " + u.id);
                return obj("status", "1", "message", "Rs " + MainApi.fmt(amt) + " settled to your wallet");
            }
            case "getSettlementReportAndroid": {
                JsonObject r = sec(q.in, "SettlementReport");
                String type = str(r, "type");
                List<JsonObject> l = s.find("settlement", u.role <= 1 ? null : u, s.range(r), x -> type == null || type.equalsIgnoreCase(x.get("type").getAsString()));
                return l.isEmpty() ? obj("status", "0", "message", "No settlements in this period") : obj("status", "1", "settlementreport", out(l));
            }
            case "addRblBankAndroid": {
                JsonObject b = sec(q.in, "AddRBLBank");
                String bank = str(b, "bank_name"), ifsc = String.valueOf(str(b, "ifsc")).trim().toUpperCase(), acc = str(b, "account_number"), name = str(b, "account_holder_name");
                boolean known = false;
                for (JsonElement e : s.seed.getAsJsonArray("aepsBanks")) known |= str(e.getAsJsonObject(), "BANK_NAME").equalsIgnoreCase(bank);
                if (!known) return obj("status", "0", "message", "Pick the bank from the list");
                if (acc == null || !acc.matches("\\d{9,18}")) return obj("status", "0", "message", "Enter a valid account number");
                if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return obj("status", "0", "message", "Enter a valid IFSC");
                if (name == null || name.trim().isEmpty()) return obj("status", "0", "message", "Enter the account holder name");
                u.banks.add(obj("id", u.banks.size() + 1, "wlId", u.f("wlId"), "accName", name.trim(), "accNo", acc, "bankName", bank,
                        "branchName", str(b, "bank_branch"), "ifscCode", ifsc));
                s.log("settlement bank " + acc + " added for " + u.id);
                return obj("status", "1", "message", "Settlement bank added");
            }
            default: return null;
        }
    }

    // ---- the AEPS SDK server ----

    /** The order signature: HMAC-SHA256 of the agent code under the merchant key, as hex. */
    String checksum(String agent) {
        try {
            String k = str(s.seed.getAsJsonObject("apiAccounts"), "sdkMerchantKeyHex");
            byte[] key = new byte[k.length() / 2];
            for (int i = 0; i < key.length; i++) key[i] = (byte) Integer.parseInt(k.substring(2 * i, 2 * i + 2), 16);
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(key, "HmacSHA256"));
            StringBuilder h = new StringBuilder();
            for (byte x : mac.doFinal(agent.getBytes(java.nio.charset.StandardCharsets.UTF_8))) h.append(String.format("%02x", x));
            return h.toString();
        } catch (java.security.GeneralSecurityException e) { throw new IllegalStateException(e); }
    }

    Object sdk(String op, Req q) {
        JsonObject b = q.body;
        User u = null;
        String agent = str(b, "agent_id");
        for (User v : s.users.values()) if (v.agent != null && v.agent.equals(agent)) u = v;
        if (u == null) return obj("RESPCODE", 401, "RESPMSG", "Agent " + agent + " is not registered");
        if (op.endsWith("getallbank")) return obj("RESPCODE", 200, "RESPMSG", "Banks", "DATA", s.seed.get("aepsBanks"));
        if (!checksum(agent).equalsIgnoreCase(String.valueOf(str(b, "check_sum")))) return obj("RESPCODE", 401, "RESPMSG", "Checksum does not match");
        if (op.endsWith("agentsdklogin")) return obj("RESPCODE", 200, "RESPMSG", "Agent active", "AGENT_NAME", u.f("name"));
        boolean atm = op.contains("microatm"), withdraw = op.contains("withdrawal");
        int okCode = atm ? 200 : 300;
        String orderId = str(b, "order_id");
        JsonObject order = null;
        for (JsonObject o : s.find("aepsOrder", u, null, null)) if (o.get("orderId").getAsString().equals(orderId)) order = o;
        if (order == null) return obj("RESPCODE", 400, "RESPMSG", "Order " + orderId + " was not registered");
        if (order.has("_done")) return obj("RESPCODE", 409, "RESPMSG", "Order " + orderId + " was already processed");
        order.addProperty("_done", true);
        String aadhaar = str(b, "aadhaar_number"), iin = str(b, "bank_iin"), card = str(b, "card_data");
        JsonObject acc = null;
        for (JsonElement e : s.seed.getAsJsonArray("aadhaarAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (atm ? card != null && card.replaceAll("\\D", "").contains(str(a, "card")) : str(a, "aadhaar").equals(aadhaar) && str(a, "iin").equals(iin)) acc = a;
        }
        double amt = withdraw ? num(b, "amount") : 0;
        // Any non-empty pid_data passes as biometric data here, and it is never matched against
        // the Aadhaar number; in a real AEPS transaction the customer's fingerprint is
        // authenticated against their Aadhaar record.
        String fail = acc == null ? (atm ? "Card not recognised" : "No account for this Aadhaar number at the selected bank")
                : !atm && (str(b, "pid_data") == null || str(b, "pid_data").isEmpty()) ? "Biometric data missing"
                : withdraw && (Double.isNaN(amt) || amt < 100 || amt > 10000) ? "Withdrawal amount must be Rs 100 to Rs 10000"
                : withdraw && amt > num(acc, "balance") ? "Insufficient funds in the customer's account" : null;
        String rrn = String.valueOf(700000000000L + s.rnd.nextInt(999999999)), ref = s.nextId("AE");
        if (fail == null && withdraw) {
            acc.addProperty("balance", round(num(acc, "balance") - amt));
            s.move(u, "settle", amt, "AEPS withdrawal " + ref, ref);
            double comm = round(amt * num(s.seed, "aepsCommissionPercent") / 100);
            if (comm > 0) s.move(u, "wallet", comm, "AEPS commission " + ref, ref);
        }
        JsonObject r = s.rec("aeps", u);
        String pc = str(order, "processingCode");
        r.addProperty("processingCode", pc != null ? pc : str(b, "service_code"));
        r.addProperty("orderId", orderId);
        r.addProperty("referenceNo", ref);
        r.addProperty("amount", MainApi.fmt(amt));
        r.addProperty("accountBalance", acc == null ? "" : money(num(acc, "balance")));
        String id = atm ? card : aadhaar;
        r.addProperty("aadharNumber", id == null || id.length() < 4 ? "" : "XXXXXXXX" + id.substring(id.length() - 4));
        r.addProperty("bankResponseCode", fail == null ? "00" : "51");
        r.addProperty("bankResponseMsg", fail == null ? "Approved" : fail);
        r.addProperty("rrn", rrn);
        r.addProperty("status", fail == null ? "SUCCESS" : "FAILED");
        r.addProperty("RESPONSE", (fail == null ? "Transaction successful" : fail) + "(" + (fail == null ? okCode : 500) + ")");
        s.log("AEPS " + op.substring(op.lastIndexOf('/') + 1) + " order " + orderId + " by " + u.id + ": " + (fail == null ? "SUCCESS" : fail));
        String bankName = "";
        for (JsonElement e : s.seed.getAsJsonArray("aepsBanks")) if (acc != null && str(e.getAsJsonObject(), "IIN").equals(str(acc, "iin"))) bankName = str(e.getAsJsonObject(), "BANK_NAME");
        JsonObject data = obj("ORDER_ID", orderId, "RRN", rrn, "TXN_AMOUNT", MainApi.fmt(amt), "BALANCE_AMOUNT", acc == null ? "" : money(num(acc, "balance")),
                "BANK_NAME", bankName, "CUSTOMER_ID", id, "TXN_STATUS", fail == null ? "SUCCESS" : "FAILED", "TXN_TIME", r.get("date").getAsString() + " " + r.get("time").getAsString());
        return obj("RESPCODE", fail == null ? okCode : 500, "RESPMSG", fail == null ? (withdraw ? "Cash withdrawal of Rs " + MainApi.fmt(amt) + " successful" : "Balance Rs " + money(num(acc, "balance"))) : fail, "DATA", data);
    }
}
