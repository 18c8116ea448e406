package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules of the stand-in server that can break. */
public class StandInTest {
    StandIn s;

    @Before public void start() throws Exception { s = StandIn.start(0); }

    @After public void stop() { s.stop(); }

    JsonObject post(String path, String section, String body, String user, String pass) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body is built by string concatenation, so user, pass and body must not contain
        // unescaped quotes; a null section sends only Authentication, as login needs.
        String json = "{\"RequestInput\":{\"Authentication\":{\"userId\":\"" + user + "\",\"password\":\"" + pass + "\"}"
                + (section == null ? "" : ",\"" + section + "\":" + body) + "}}";
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        // Reads the whole answer as UTF-8 and parses it as one JSON object; an HTTP error status
        // makes getInputStream throw, so such a call fails the test instead of yielding a status
        // field.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Wallet balance of RT1001, the retailer most tests act as.
     */
    double wallet() throws Exception { return post("main/checkBalance", "CheckBalance", "{\"mobile\":\"0000000000\"}", "RT1001", "retail123").get("wallet").getAsDouble(); }

    @Test public void loginRefusesAWrongPassword() throws Exception {
        assertEquals("Login Successfully!", post("main/userLogin", null, null, "RT1001", "retail123").get("message").getAsString());
        JsonObject bad = post("main/userLogin", null, null, "RT1001", "wrong");
        assertEquals("0", bad.get("status").getAsString());
        // A refused login must also carry no userDetails, not just status 0.
        assertTrue(!bad.has("userDetails"));
    }

    @Test public void rechargeAboveTheBalanceIsRefusedAndTakesNothing() throws Exception {
        double before = wallet();
        // Asks for one more than the whole wallet, e.g. 1001.0 when it holds 1000, so only the
        // balance check can refuse it.
        JsonObject r = post("main/sendRechargeRequst", "Recharge", "{\"mobile\":\"9876543210\",\"amount\":\"" + (before + 1) + "\",\"operator\":\"AT\"}", "RT1001", "retail123");
        assertEquals("0", r.get("status").getAsString());
        // The refusal must leave the wallet exactly as it was.
        assertEquals(before, wallet(), 0.001);
        r = post("main/sendRechargeRequst", "Recharge", "{\"mobile\":\"9876543210\",\"amount\":\"100\",\"operator\":\"AT\"}", "RT1001", "retail123");
        assertEquals("1", r.get("status").getAsString());
        // The closingBalance in the answer must equal the wallet read afterwards, and that must be
        // below the starting balance.
        assertEquals(r.get("closingBalance").getAsDouble(), wallet(), 0.001);
        assertTrue(wallet() < before);
    }

    @Test public void reportsFilterByDate() throws Exception {
        // The fixed clocks stamp the first recharge on 10 March and the second on 20 March.
        s.clock = Clock.fixed(Instant.parse("2026-03-10T10:00:00Z"), ZoneId.of("UTC"));
        post("main/sendRechargeRequst", "Recharge", "{\"mobile\":\"9876543210\",\"amount\":\"10\",\"operator\":\"AT\"}", "RT1001", "retail123");
        s.clock = Clock.fixed(Instant.parse("2026-03-20T10:00:00Z"), ZoneId.of("UTC"));
        post("main/sendRechargeRequst", "Recharge", "{\"mobile\":\"9811122233\",\"amount\":\"20\",\"operator\":\"AT\"}", "RT1001", "retail123");
        // dates in either order, unpadded, as the report screens send them
        JsonObject r = post("main/rechargeReport", "RechargeReport", "{\"toDate\":\"2026-3-15\",\"fromDate\":\"2026-03-01\"}", "RT1001", "retail123");
        // Of the two recharges only the 10 March one lies between 1 and 15 March, so exactly one
        // row comes back.
        assertEquals(1, r.getAsJsonArray("RechargeReport").size());
        assertEquals("9876543210", r.getAsJsonArray("RechargeReport").get(0).getAsJsonObject().get("mobile").getAsString());
        // April holds no recharges, so the report answers with status 0.
        assertEquals("0", post("main/rechargeReport", "RechargeReport", "{\"f\":\"2026-04-01\",\"t\":\"2026-04-30\"}", "RT1001", "retail123").get("status").getAsString());
    }

    @Test public void remitterRegistrationNeedsTheOtpItSent() throws Exception {
        String m = "9999911111", check = "{\"mobile\":\"" + m + "\"}";
        // Status 3 here means the mobile is not yet a remitter; the same check must give 1 once
        // the OTP is verified.
        assertEquals("3", post("main/checkuserCspapp", "checkuserCsp", check, "RT1001", "retail123").get("status").getAsString());
        post("main/adduserCspapp", "adduserCsp", "{\"customerfname\":\"Neel\",\"customerlname\":\"Shah\",\"mobile\":\"" + m + "\"}", "RT1001", "retail123");
        // Takes the OTP the server generated for this mobile and picks a code sure to differ from
        // it.
        String otp = s.otp("dmt", m), wrong = otp.equals("000000") ? "111111" : "000000";
        // The wrong code must be refused before the right one is accepted.
        assertEquals("0", post("main/adduserverifiCspapp", "adduserverifiCsp", "{\"OTP\":\"" + wrong + "\",\"remittermob\":\"" + m + "\"}", "RT1001", "retail123").get("status").getAsString());
        assertEquals("1", post("main/adduserverifiCspapp", "adduserverifiCsp", "{\"OTP\":\"" + otp + "\",\"remittermob\":\"" + m + "\"}", "RT1001", "retail123").get("status").getAsString());
        assertEquals("1", post("main/checkuserCspapp", "checkuserCsp", check, "RT1001", "retail123").get("status").getAsString());
    }

    @Test public void fundTransferMovesMoneyBetweenBothWallets() throws Exception {
        // dt and rt are the distributor's and retailer's balances before the transfer.
        double dt = post("main/checkBalance", "CheckBalance", "{}", "DT1001", "dist123").get("wallet").getAsDouble(), rt = wallet();
        assertEquals("1", post("main/addBalance", "AddBalance", "{\"amount\":\"250\",\"remark\":\"top-up\",\"userId\":\"RT1001\"}", "DT1001", "dist123").get("status").getAsString());
        assertEquals(dt - 250, post("main/checkBalance", "CheckBalance", "{}", "DT1001", "dist123").get("wallet").getAsDouble(), 0.001);
        assertEquals(rt + 250, wallet(), 0.001);
        // With dt at 1000, this asks 2000 while the distributor holds 750 after the first
        // transfer, so it must be refused.
        assertEquals("0", post("main/addBalance", "AddBalance", "{\"amount\":\"" + (dt * 2) + "\",\"userId\":\"RT1001\"}", "DT1001", "dist123").get("status").getAsString());
    }
}
