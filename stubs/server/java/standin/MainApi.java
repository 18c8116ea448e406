package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static standin.StandIn.*;

/**
 * Stands in for the app's main API (RetrofitClient.baseUrl, com.finance.payrs.retrofit.APIService):
 * login and account, users and fund transfer, operators, recharge, bills, reports, complaints,
 * AEPS agent and requests, DMT (money transfer) and PAN services. Request sections are read by
 * the keys of model/RequestInput; reply keys follow the app's model classes.
 */
class MainApi implements StandIn.Api {
    final StandIn s;

    MainApi(StandIn s) { this.s = s; }

    @Override
    public Object call(String op, Req q) {
        switch (op) {
            case "userLogin": return login(q);
            case "forgetPassword": return forgotPassword(q);
            case "changePassword": return changePassword(q);
            case "news": return news(q);
            case "getOperator": return operators(q);
            case "checkBalance": { User u = s.auth(q); return obj("status", "1", "message", "Balance", "wallet", u.wallet, "panwallet", u.pan); }
            case "sendRechargeRequst": return recharge(q);
            case "utilityBillPayment": return utilityPay(q);
            case "doopmeBBPSBillFetch": return billFetch(q);
            case "doopmeBBPSBillPay": return billPay(q);
            case "addUser": return addUser(q);
            case "viewUser": return viewUser(q);
            case "advancedSearchUser": return searchUser(q);
            case "addBalance": return addBalance(q, "wallet", sec(q.in, "AddBalance"));
            case "addUtilityBalance": return addBalance(q, "dmr", sec(q.in, "AddUtilityBalance"));
            case "balanceRequest": return balanceRequest(q);
            case "addComplain": return addComplain(q);
            case "viewComplain": return report(q, "complain", "ComplainReport", "complain");
            case "rechargeReport": return report(q, "recharge", "RechargeReport", "RechargeReport");
            case "utilityReport": return report(q, "utility", "UtilityReport", "utility");
            case "viewBalanceTransfer": return report(q, "transferOut", "BalanceTransfer", "BalanceTransfer");
            case "purchaseReport": return report(q, "transferIn", "PurchaseReport", "PurchaseReport");
            case "transactionReport": return report(q, "txn", "TransactionReport", "TransactionReport");
            case "advancedCustomerNo": return customerHistory(q);
            case "fetchagentcode": return agentCode(q);
            case "sendaepsreq": return aepsRequest(q);
            case "tokenizer": return obj("status", "1", "tokenId", q.q("tokenId"));
            case "fetchbank": s.auth(q); return obj("status", "1", "ifsc", s.seed.get("impsBanks"));
            case "getLangs": case "translate": return s.apiFor("translate").call(op, q);
            default: return dmtOrPan(op, q);
        }
    }

    // ---- account ----

    /** The user's details as the app's UserDetails reads them. */
    JsonObject details(User u) {
        JsonObject d = u.p.deepCopy();
        d.addProperty("userId", u.id);
        d.addProperty("roleId", u.role);
        d.addProperty("balance", u.wallet);
        d.addProperty("dmrbalance", u.dmr);
        d.addProperty("panBalance", u.pan);
        d.addProperty("lockedAmount", (int) num(u.p, "lockedAmount"));
        if (u.agent != null) d.addProperty("aepsAgentCode", u.agent);
        return d;
    }

    Object login(Req q) {
        JsonObject a = sec(q.in, "Authentication");
        User u;
        try { u = s.login(a); } catch (Fail f) { return obj("status", "0", "message", "Invalid User Id or Password!"); }
        JsonObject t = sec(q.in, "Token");
        u.token = str(t, "token", "tokenId", "firebaseToken");
        s.log("login " + u.id);
        return obj("status", "1", "message", "Login Successfully!", "userDetails", details(u), "agentcode", u.agent, "bankDetails", u.banks);
    }

    Object forgotPassword(Req q) {
        String mobile = str(q.in, "mobile");
        User u = null;
        for (User v : s.users.values()) if (mobile != null && mobile.equals(v.f("mobile"))) u = v;
        if (u == null) return obj("status", "0", "message", "Mobile number is not registered");
        u.pass = String.format("%06d", s.rnd.nextInt(1000000));
        s.log("new password for " + u.id + " (" + mobile + "): " + u.pass);
        return ok("A new password has been sent to your registered mobile " + mask(mobile));
    }

    static String mask(String m) { return m.length() > 4 ? "XXXXXX" + m.substring(m.length() - 4) : m; }

    Object changePassword(Req q) {
        User u = s.auth(q);
        JsonObject c = sec(q.in, "ChangePassword");
        String old = str(c, "oldPassword", "oldPass", "old_password", "oldpass", "old"),
                nw = str(c, "newPassword", "newPass", "new_password", "newpass", "new"),
                again = str(c, "confirmPassword", "newPassword2", "newPass2", "confirmPass", "renewPassword", "newpass2", "confirm");
        if (old == null || !old.equals(u.pass)) return obj("status", "0", "message", "Old password is wrong");
        if (nw == null || nw.trim().isEmpty()) return obj("status", "0", "message", "Enter a new password");
        if (again != null && !again.equals(nw)) return obj("status", "0", "message", "New password and confirm password do not match");
        u.pass = nw;
        s.log("password changed for " + u.id);
        return ok("Password changed successfully");
    }

    Object news(Req q) {
        User u = s.auth(q);
        String wl = str(sec(q.in, "News"), "wlId", "wlid", "wl_id");
        if (wl == null) wl = u.f("wlId");
        JsonElement n = el(s.seed.getAsJsonObject("news"), wl == null ? "" : wl);
        if (n == null) return obj("status", "0", "message", "No news");
        return obj("status", "1", "News", obj("wlId", wl, "news", n.getAsString()));
    }

    Object operators(Req q) {
        s.auth(q);
        String svc = str(sec(q.in, "Getoperator"), "service", "serviceType", "serviceTypeCode", "type", "id");
        JsonArray l = svc == null ? null : (JsonArray) el(s.seed.getAsJsonObject("operators"), svc);
        if (l == null || l.size() == 0) return obj("status", "0", "message", "Operator does not exist");
        JsonArray a = new JsonArray();
        for (JsonElement e : l) { JsonObject o = e.getAsJsonObject().deepCopy(); o.addProperty("serviceType", svc); a.add(o); }
        return obj("status", "1", "message", "Operators", "operator", a);
    }

    /** The seed operator of a code (inCode) or name, with its service code under "_svc". */
    JsonObject operator(String code) {
        if (code == null) return null;
        for (String svc : s.seed.getAsJsonObject("operators").keySet())
            for (JsonElement e : s.seed.getAsJsonObject("operators").getAsJsonArray(svc)) {
                JsonObject o = e.getAsJsonObject();
                if (code.equalsIgnoreCase(str(o, "inCode")) || code.equalsIgnoreCase(str(o, "serviceProvider"))) {
                    JsonObject c = o.deepCopy(); c.addProperty("_svc", svc); return c;
                }
            }
        return null;
    }

    // ---- recharge and bills ----

    Object recharge(Req q) {
        User u = s.auth(q);
        JsonObject r = sec(q.in, "Recharge");
        String number = str(r, "mobile", "number", "mobileNumber", "customerNo");
        double amt = num(r, "amount");
        JsonObject op = operator(str(r, "operator", "inCode", "operatorCode", "opCode"));
        if (op == null) return obj("status", "0", "message", "Invalid operator");
        String svc = op.get("_svc").getAsString();
        int min = "2".equals(svc) ? 10 : 1;
        if (number == null || number.trim().length() < ("2".equals(svc) ? 6 : 10)) return obj("status", "0", "message", "Invalid number");
        if (Double.isNaN(amt) || amt < min) return obj("status", "0", "message", "Minimum amount is " + min);
        if (amt > u.wallet) return obj("status", "0", "message", "Insufficient balance: your wallet has Rs " + money(u.wallet));
        String tid = s.nextId("RC"), oid = "OP" + (100000000L + s.rnd.nextInt(900000000));
        double comm = round(amt * num(op, "commission") / 100);
        double[] b = s.move(u, "wallet", -amt, "Recharge " + str(op, "serviceProvider") + " " + number, tid);
        JsonObject rec = s.rec("recharge", u);
        rec.addProperty("mobile", number);
        rec.addProperty("amount", fmt(amt));
        rec.addProperty("openBal", b[0]);
        rec.addProperty("closeBal", b[1]);
        rec.addProperty("validation", "SUCCESS");
        rec.addProperty("serviceProvider", str(op, "serviceProvider"));
        rec.addProperty("serviceType", svc);
        rec.addProperty("tid", tid);
        rec.addProperty("oid", oid);
        rec.addProperty("comm", money(comm));
        double close = b[1];
        if (comm > 0) close = s.move(u, "wallet", comm, "Commission on " + tid + " " + number, tid)[1];
        s.log("recharge " + u.id + " " + number + " Rs " + fmt(amt) + " closing " + money(close));
        return obj("status", "1", "message", "Recharge Successful! Txn Id " + tid + ", Operator Ref " + oid, "closingBalance", close, "tid", tid, "oid", oid);
    }

    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : money(d); }

    /** Records a paid bill for the utility report and returns the reply with the closing balance. */
    JsonObject payBill(User u, JsonObject op, String consumer, String mobile, String name, String due, double amt) {
        if (Double.isNaN(amt) || amt < 10) throw new Fail("Minimum amount is 10");
        String tid = s.nextId("UB");
        double[] b = s.move(u, "wallet", -amt, "Bill " + str(op, "serviceProvider") + " " + consumer, tid);
        JsonObject r = s.rec("utility", u);
        r.addProperty("customerMobile", mobile);
        r.addProperty("customerName", name);
        r.addProperty("accountNo", consumer);
        r.addProperty("amount", fmt(amt));
        r.addProperty("submitDate", r.get("date").getAsString());
        r.addProperty("submitTime", r.get("time").getAsString());
        r.addProperty("serviceName", str(op, "serviceProvider"));
        r.addProperty("status", "SUCCESS");
        r.addProperty("transactionId", tid);
        r.addProperty("mobile", u.f("mobile"));
        r.addProperty("operatorId", str(op, "inCode"));
        r.addProperty("billDueDate", due);
        r.addProperty("openBal", b[0]);
        r.addProperty("closeBal", b[1]);
        r.addProperty("narration", "Bill " + str(op, "serviceProvider") + " " + consumer);
        s.log("bill " + u.id + " " + consumer + " Rs " + fmt(amt));
        return obj("status", "1", "message", "Bill of Rs " + fmt(amt) + " paid. Txn Id " + tid, "closingBalance", b[1]);
    }

    Object utilityPay(Req q) {
        User u = s.auth(q);
        JsonObject p = sec(q.in, "UtilityPayment");
        JsonObject op = operator(str(p, "operatorId", "opId", "operator", "op_id", "inCode"));
        if (op == null) return obj("status", "0", "message", "Invalid operator");
        String consumer = str(p, "consumerNo", "conNo", "con_no", "consumerId", "consumerNumber");
        if (consumer == null || consumer.trim().isEmpty()) return obj("status", "0", "message", "Enter the consumer number");
        double amt = num(p, "amount");
        if (amt > u.wallet) return obj("status", "0", "message", "Insufficient balance: your wallet has Rs " + money(u.wallet));
        JsonObject bill = bill(str(op, "inCode"), consumer);
        JsonObject reply = payBill(u, op, consumer, str(p, "consumerMobile", "conMobile", "conmobile", "mobile"),
                str(p, "consumerName", "conName", "conname", "name"), str(p, "dueDate", "billDueDate", "duedate"), amt);
        if (bill != null) bill.addProperty("paid", true);
        return reply;
    }

    /** The seed bill of a consumer at an operator, or null. */
    JsonObject bill(String opCode, String consumer) {
        for (JsonElement e : s.seed.getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("operator").getAsString().equalsIgnoreCase(opCode) && b.get("consumerNumber").getAsString().equals(consumer)) return b;
        }
        return null;
    }

    Object billFetch(Req q) {
        s.auth(q);
        JsonObject f = sec(q.in, "BBPSBillFetch");
        String opc = str(f, "operator"), no = str(f, "consumerNumber"), mob = str(f, "consumerMobile");
        JsonObject b = bill(opc, no == null ? "" : no);
        if (b == null) return obj("status", "0", "message", "Consumer number " + no + " not found at this operator", "consumerNumber", no, "operator", opc);
        if (b.has("paid") && b.get("paid").getAsBoolean()) return obj("status", "0", "message", "No bill due for consumer " + no, "consumerNumber", no, "operator", opc);
        if (!b.has("Dueamount")) return obj("status", "2", "message", "Bill could not be fetched; enter the amount", "consumerNumber", no, "operator", opc, "consumerMobile", mob);
        return obj("status", "1", "message", "Bill fetched", "BILLNO", str(b, "BILLNO"), "BILLDATE", str(b, "BILLDATE"), "CUSTNAME", str(b, "CUSTNAME"),
                "PARTIALPAYALLOW", "N", "Dueamount", num(b, "Dueamount"), "DueDate", str(b, "DueDate"), "consumerNumber", no, "consumerMobile", mob, "operator", opc);
    }

    Object billPay(Req q) {
        User u = s.auth(q);
        JsonObject p = sec(q.in, "BBPSBillPay");
        String opc = str(p, "operator"), no = str(p, "consumerNumber");
        JsonObject op = operator(opc), b = bill(opc, no == null ? "" : no);
        if (op == null || b == null) return obj("status", "0", "message", "Consumer number " + no + " not found at this operator");
        if (b.has("paid") && b.get("paid").getAsBoolean()) return obj("status", "0", "message", "This bill is already paid");
        double amt = num(p, "Dueamount");
        if (b.has("Dueamount") && amt != num(b, "Dueamount") && !"Y".equals(str(b, "PARTIALPAYALLOW")))
            return obj("status", "0", "message", "Amount must equal the bill amount " + money(num(b, "Dueamount")));
        if (amt > u.wallet) return obj("status", "0", "message", "Insufficient balance: your wallet has Rs " + money(u.wallet));
        JsonObject reply = payBill(u, op, no, str(p, "consumerMobile"), str(p, "CUSTNAME"), str(b, "DueDate"), amt);
        b.addProperty("paid", true);
        return reply;
    }

    // ---- users and funds ----

    List<User> downline(User u) {
        List<User> l = new ArrayList<>();
        for (User v : s.users.values()) if (v != u && (u.role <= 1 || isBelow(v, u))) l.add(v);
        return l;
    }

    boolean isBelow(User v, User u) {
        for (int i = 0; i < 10 && v != null; i++) { v = s.user(v.f("uplineId")); if (v == u) return true; }
        return false;
    }

    JsonArray list(List<User> l) { JsonArray a = new JsonArray(); for (User v : l) a.add(details(v)); return a; }

    Object addUser(Req q) {
        User u = s.auth(q);
        JsonObject d = sec(q.in, "UserDetails");
        if (u.role >= 6) return obj("status", "0", "message", "You are not allowed to add new user!");
        String mobile = str(d, "mobile"), name = str(d, "name");
        if (mobile == null || !mobile.matches("\\d{10}")) return obj("status", "0", "message", "Enter a valid 10 digit mobile number");
        if (name == null || name.trim().isEmpty()) return obj("status", "0", "message", "Enter the name");
        if (s.user(mobile) != null) return obj("status", "0", "message", "Mobile number already registered");
        int role = (int) num(d, "roleId", "roleid", "role");
        if (role <= u.role) role = Math.min(u.role + 1, 6);
        User up = s.user(str(d, "uplineId", "uplineid", "upline"));
        if (up == null || (up != u && !isBelow(up, u))) up = u;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"name", "firmName", "address", "city", "pinCode", "state", "mobile", "email", "pan", "aadhar"}) {
            String v = str(d, k);
            if (v != null) o.addProperty(k, v);
        }
        o.addProperty("country", "India");
        o.addProperty("wlId", up.f("wlId"));
        o.addProperty("uplineId", up.id);
        o.addProperty("userId", (role <= 4 ? "MD" : role == 5 ? "DT" : "RT") + (1000 + s.users.size() + 1));
        o.addProperty("password", String.format("%06d", s.rnd.nextInt(1000000)));
        o.addProperty("roleId", role);
        User n = s.addUser(o);
        s.log("new user " + n.id + " password " + n.pass + " role " + role + " under " + up.id);
        return ok("User added. User Id " + n.id + ", password " + n.pass, "userId", n.id, "users", list(List.of(n)));
    }

    Object viewUser(Req q) {
        User u = s.auth(q);
        String role = str(sec(q.in, "ViewUser"), "roleId", "roleid", "role");
        List<User> l = new ArrayList<>();
        for (User v : downline(u)) if (role == null || "0".equals(role) || String.valueOf(v.role).equals(role)) l.add(v);
        if (l.isEmpty()) return obj("status", "0", "message", "user does not exists");
        return ok("Users", "users", list(l));
    }

    Object searchUser(Req q) {
        User u = s.auth(q);
        String t = str(sec(q.in, "advancedSearchUser"), "mobile");
        List<User> l = new ArrayList<>();
        if (t != null && !t.trim().isEmpty()) for (User v : downline(u)) {
            String x = t.trim().toLowerCase();
            if ((v.f("mobile") != null && v.f("mobile").contains(x)) || v.id.toLowerCase().equals(x)
                    || (v.f("name") != null && v.f("name").toLowerCase().contains(x)) || (v.f("firmName") != null && v.f("firmName").toLowerCase().contains(x))) l.add(v);
        }
        if (l.isEmpty()) return obj("status", "0", "message", "user does not exists");
        return ok("Users", "users", list(l));
    }

    /** Moves money from the sender's wallet to a downline user's wallet (or DMR balance). */
    Object addBalance(Req q, String purse, JsonObject a) {
        User u = s.auth(q);
        User to = s.user(str(a, "userId", "userid", "user", "toUserId"));
        double amt = num(a, "amount");
        String remark = str(a, "remark", "remarks", "narration");
        if (to == null || to == u || (!isBelow(to, u) && u.role > 1)) return obj("status", "0", "message", "User not found in your downline");
        if (Double.isNaN(amt) || amt <= 0) return obj("status", "0", "message", "Enter a valid amount");
        if (amt > u.wallet) return obj("status", "0", "message", "Insufficient balance: your wallet has Rs " + money(u.wallet));
        String tid = s.nextId("FT");
        String what = purse.equals("dmr") ? "DMR balance" : "wallet";
        double[] b1 = s.move(u, "wallet", -amt, "Fund transfer to " + to.id + " " + to.f("mobile"), tid);
        double[] b2 = s.move(to, purse, amt, "Fund received from " + u.id + " " + u.f("mobile"), tid);
        JsonObject out = s.rec("transferOut", u), in = s.rec("transferIn", to);
        for (JsonObject r : new JsonObject[]{out, in}) {
            r.addProperty("transferId", tid);
            r.addProperty("transferAmount", amt);
            r.addProperty("narration", remark == null || remark.isEmpty() ? "Fund transfer (" + what + ")" : remark);
            r.addProperty("fromName", u.f("name"));
            r.addProperty("toName", to.f("name"));
            r.addProperty("firmname", to.f("firmName"));
            r.addProperty("tomobile", to.f("mobile"));
            r.addProperty("fromOpenBal", b1[0]);
            r.addProperty("fromClosingBal", b1[1]);
            r.addProperty("toOpenBal", b2[0]);
            r.addProperty("toclosingBal", b2[1]);
            r.addProperty("status", "success");
        }
        s.log("transfer " + u.id + " -> " + to.id + " Rs " + fmt(amt) + " (" + what + ")");
        return ok("Rs " + fmt(amt) + " transferred to " + to.f("name") + " (" + what + ")", "closingBalance", b1[1]);
    }

    Object balanceRequest(Req q) {
        User u = s.auth(q);
        JsonObject b = sec(q.in, "BalanceRequest");
        double amt = num(b, "amount");
        if (Double.isNaN(amt) || amt <= 0) return obj("status", "0", "message", "Enter a valid amount");
        for (String k : new String[]{"bankName", "accNo", "transactionId", "paymentDate", "paymentMode"})
            if (str(b, k) == null || str(b, k).trim().isEmpty()) return obj("status", "0", "message", "Missing " + k);
        JsonObject r = s.rec("balanceRequest", u);
        for (java.util.Map.Entry<String, JsonElement> e : b.entrySet()) r.add(e.getKey(), e.getValue());
        r.addProperty("requestId", s.nextId("BR"));
        r.addProperty("to", "2".equals(str(b, "type")) ? u.f("uplineId") : "ADMIN");
        r.addProperty("status", "PENDING");
        s.log("balance request " + r.get("requestId").getAsString() + " from " + u.id + " Rs " + fmt(amt) + " to " + r.get("to").getAsString());
        return ok("Balance request " + r.get("requestId").getAsString() + " sent");
    }

    Object addComplain(Req q) {
        User u = s.auth(q);
        JsonObject c = sec(q.in, "Complain");
        String text = str(c, "complain", "describe", "description", "complaint"), type = str(c, "complainType", "type"), subject = str(c, "subject", "transactionId");
        if (text == null || text.trim().isEmpty()) return obj("status", "0", "message", "Describe the complaint");
        JsonObject r = s.rec("complain", u);
        r.addProperty("id", (int) (s.seq.incrementAndGet() % 100000));
        r.addProperty("complainType", type);
        r.addProperty("subject", subject);
        r.addProperty("complain", text);
        r.addProperty("mobile", u.f("mobile"));
        r.addProperty("firmName", u.f("firmName"));
        r.addProperty("status", "PENDING");
        r.addProperty("adminMessage", "Under review");
        s.log("complaint " + r.get("id").getAsInt() + " from " + u.id);
        return ok("Complaint registered. Complaint Id " + r.get("id").getAsInt());
    }

    // ---- reports ----

    Object report(Req q, String type, String section, String key) {
        User u = s.auth(q);
        LocalDate[] range = s.range(sec(q.in, section));
        List<JsonObject> l = s.find(type, u, range, type.equals("txn") ? r -> r.get("_purse").getAsString().equals("wallet") : null);
        if (l.isEmpty()) return obj("status", "0", "message", "No records found from " + range[0] + " to " + range[1]);
        return obj("status", "1", "message", l.size() + " records", key, out(l));
    }

    Object customerHistory(Req q) {
        User u = s.auth(q);
        String no = str(sec(q.in, "advancedCustomerNo"), "customerNo");
        List<JsonObject> l = s.find("recharge", u, null, r -> no != null && r.get("mobile").getAsString().equals(no.trim()));
        if (l.isEmpty()) return obj("status", "0", "message", "No recharges for " + no);
        return obj("status", "1", "report", out(l));
    }

    // ---- AEPS on the main API ----

    User auth2(Req q) { return s.login(sec(q.in, "Authentication")); }

    Object agentCode(Req q) {
        User u = auth2(q);
        if (u.agent == null) return obj("status", "0", "message", "AEPS is not activated for " + u.id);
        JsonArray a = new JsonArray();
        a.add(obj("agentcode", u.agent, "userId", u.id));
        return obj("status", "1", "nextPage", "", "agencode", a);
    }

    /** Registers an AEPS order (balance enquiry or withdrawal) before the SDK runs it. */
    Object aepsRequest(Req q) {
        User u = auth2(q);
        JsonObject r = sec(q.in, "sendaepsreq");
        String order = str(r, "ORDER_ID"), aid = str(r, "AID");
        if (u.agent == null || !u.agent.equals(aid)) return obj("status", "0", "message", "Agent code does not match");
        if (order == null || order.isEmpty()) return obj("status", "0", "message", "Order id missing");
        JsonObject o = s.rec("aepsOrder", u);
        o.addProperty("orderId", order);
        o.addProperty("ST", str(r, "ST"));
        o.addProperty("processingCode", str(r, "processingCode"));
        o.addProperty("mobile", str(r, "mobile"));
        o.addProperty("amount", str(r, "TXN_AMOUNT"));
        s.log("AEPS order " + order + " " + str(r, "ST") + " by " + u.id);
        return obj("status", "1", "message", "Request accepted", "ORDER_ID", order);
    }

    // ---- DMT and PAN ----

    Object dmtOrPan(String op, Req q) {
        switch (op) {
            case "fetchcspbankapp": s.auth(q); return obj("status", "1", "banklist", s.seed.get("dmtBanks"));
            case "checkuserCspapp": return dmt().check(q);
            case "adduserCspapp": return dmt().register(q);
            case "adduserverifiCspapp": return dmt().verify(q);
            case "addbeneficiaryCspapp": return dmt().addBene(q);
            case "checkaccountholdernameapp": return dmt().verifyBene(q);
            case "PaymentBeneCspapp": return dmt().pay(q, "wallet");
            case "SettlementBeneCspapp": return dmt().pay(q, "settle");
            case "walletToPan": case "couponrequestapp": case "fetchCouponIdapp": case "couponreportapp": case "agencyrequestapp": case "agencyreportapp":
                return pan().call(op, q);
            default: return null;
        }
    }

    private Dmt dmt;
    private Pan pan;
    Dmt dmt() { return dmt == null ? dmt = new Dmt(s) : dmt; }
    Pan pan() { return pan == null ? pan = new Pan(s) : pan; }
}
