/*
 * Robolectric tests of the AEPS jobs reached from the dashboard tiles: balance enquiry, cash
 * withdrawal, the reports, settlement to wallet and registering a settlement bank. tile opens a
 * screen from a dashboard grid; balance and withdraw fill the app's own dialog or form and then
 * hand over to sdk, which drives the AEPS module's screen, keeps its reply in the data field and
 * delivers the result to the calling screen by hand. aepsApi posts JSON straight to the server, to
 * read the settlement balance and wallet or to add settlements before the screens are opened. The
 * expected amounts come from the server's seed data and from the earlier steps of the same test.
 */
package com.finance.payrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse;
import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalTransactionResponse;
import com.bridera.epmoney.epmoneylib.response_model.TransactionData;
import com.finance.payrs.activity.AepsActivity;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.WithdrawalActivity;
import com.finance.payrs.aeps.Aeps.AEPSBankListActivity;
import com.finance.payrs.aeps.Aeps.AepsAddSetBankActivity;
import com.finance.payrs.aeps.Aeps.AepsReportsActivity;
import com.finance.payrs.aeps.Aeps.AepsSettlementActivity;
import com.finance.payrs.aeps.Aeps.AepsSettlementReportActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;

/** The AEPS jobs, from the dashboard's AEPS tiles against the stand-in. */
public class AepsJobsTest extends AppTest {
    /**
     * Ids of the dashboard's services grid and payments grid that the tile positions refer to.
     */
    static final int SERVICES = R.id.my_recycler_view1, PAYMENTS = R.id.my_recycler_view3;
    /** The AEPS module's last reply as the app received it. */
    TransactionData data;

    /** Taps tile `pos` of a dashboard grid and returns the screen it opens (null if none). */
    static Activity tile(MainActivity main, int grid, int pos) {
        RecyclerView list = main.findViewById(grid);
        // A view holder exists only for a laid-out position, so the grid is scrolled first and the
        // test waits until the holder is there.
        list.scrollToPosition(pos);
        idleUntil(() -> list.findViewHolderForAdapterPosition(pos) != null);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // After 10 s with no screen started this is null, which the test for a user without an
        // agent code relies on.
        return opened(main);
    }

    /** The screen `from` started last, once it has been started (null if none). */
    static Activity opened(Activity from) {
        Activity[] a = new Activity[1];
        // next pops the started intent, so each call builds each started screen once; the array
        // lets the lambda hand it back.
        idleUntil(() -> (a[0] = next(from)) != null);
        return a[0];
    }

    /** In the AEPS module's screen `caller` opened: customer, bank, capture, proceed; hands the result back; its toast. */
    String sdk(Activity caller, String customerId, int bank) throws Exception {
        Activity sdk = opened(caller);
        // Capture is disabled until the module screen has loaded, so nothing is typed before then.
        idleUntil(() -> sdk.findViewById(R.id.btnSdkCapture).isEnabled());
        ((EditText) sdk.findViewById(R.id.edtSdkCustomerId)).setText(customerId);
        // A negative bank leaves the spinner alone; the micro ATM calls pass -1 along with a card
        // number.
        if (bank >= 0) ((Spinner) sdk.findViewById(R.id.spnSdkBank)).setSelection(bank);
        sdk.findViewById(R.id.btnSdkCapture).performClick();
        sdk.findViewById(R.id.btnSdkProceed).performClick();
        idleUntil(sdk::isFinishing);
        // The module's toast is read before the result is delivered, because the caller then shows
        // its own toast; the returned text joins both, as in "Balance Rs 15400.50 | Success".
        String msg = ShadowToast.getTextOfLatestToast();
        Intent result = shadowOf(sdk).getResultIntent();
        // The module answers with one of two reply types under different extra keys, and whichever
        // is present fills data.
        data = result.hasExtra("aeps_response") ? result.<AepsTransactionResponse>getParcelableExtra("aeps_response").getDATA()
                : result.<PaisaNikalTransactionResponse>getParcelableExtra("FINO_TRANSACTION_RESPONSE").getDATA();
        // Robolectric does not deliver activity results on its own, so the caller receives the
        // module's result here.
        shadowOf(caller).receiveResult(sdk.getIntent(), shadowOf(sdk).getResultCode(), result);
        return msg + " | " + ShadowToast.getTextOfLatestToast();
    }

    /** Balance enquiry: the button, the customer's mobile in the dialog, then the module's screen. */
    String balance(Activity aeps, int button, String customerId, int bank) throws Exception {
        aeps.findViewById(button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editmobile)).setText("9811122233");
        d.findViewById(R.id.acbSubmit).performClick();
        return sdk(aeps, customerId, bank);
    }

    /** Cash withdrawal from the AEPS tile: the kind's button, amount and mobile, then the module's screen. */
    String withdraw(MainActivity main, int button, String amount, String customerId, int bank) throws Exception {
        // Position 2 of the services grid is the AEPS tile.
        Activity aeps = tile(main, SERVICES, 2);
        aeps.findViewById(button).performClick();
        Activity w = opened(aeps);
        assertTrue(w instanceof WithdrawalActivity);
        ((EditText) w.findViewById(R.id.editAmounttwo)).setText(amount);
        ((EditText) w.findViewById(R.id.editMobile)).setText("9811122233");
        w.findViewById(R.id.amounttrans).performClick();
        return sdk(w, customerId, bank);
    }

    /** RT1001's call of the stand-in's AEPS API `op`, with `section` added to the request. */
    JsonObject aepsApi(String op, String section) throws Exception {
        // The request is sent as RT1001 with its seed password, without going through the app.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "aeps/" + op).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            // section is appended inside RequestInput right after Authentication, so it must begin
            // with a comma, as the settlement request below does.
            o.write(("{\"RequestInput\":{\"Authentication\":{\"userId\":\"RT1001\",\"password\":\"retail123\"}" + section + "}}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // The reply must be a JSON object; anything else throws from the parser.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The settlement balance and wallet the stand-in holds for RT1001. */
    JsonObject balances() throws Exception {
        return aepsApi("getSettlementBalanceAndroid", "");
    }

    /** Picks a day in the date picker that tapping `field` opens. */
    static void pick(Activity a, int field, LocalDate day) {
        a.findViewById(field).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so March, month 3 of LocalDate, is passed as
        // 2.
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The report rows shown (not the list's loading row). */
    static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.rechargereport_recyclerview);
        idleUntil(() -> list.getChildCount() > 0);
        int n = 0;
        // Only rows with an amount field are counted, which skips the list's loading row.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.list_item_tv_amount_value) != null) n++;
        return n;
    }

    @Test
    public void aepsTileFetchesTheAgentCodeAndOpensAeps() throws Exception {
        Activity aeps = tile(dashboard("RT1001", "retail123"), SERVICES, 2);
        assertTrue(aeps instanceof AepsActivity);
        // The agent code fetched for RT1001 travels to the AEPS screen as an intent extra.
        assertEquals("AG5001", aeps.getIntent().getStringExtra("agent_code"));
        show(aeps, "aeps");
        assertTrue(texts(aeps).contains("AEPS Balance"));
    }

    @Test
    public void aepsTilesOpenNothingForAUserWithoutAgentCode() {
        MainActivity main = dashboard("DT1001", "dist123");
        assertNull(tile(main, SERVICES, 2));
        // For DT1001 neither the AEPS tile nor the report tile opens a screen; an alert explains
        // why instead.
        assertNull(tile(main, PAYMENTS, 12));
        assertEquals("AEPS not available for you..", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void balanceEnquiryOnEachOfTheFourButtons() throws Exception {
        Activity aeps = tile(dashboard("RT1001", "retail123"), SERVICES, 2);
        assertEquals("Balance Rs 15400.50 | Success", balance(aeps, R.id.btnAepsBalance, "234567890123", 0));
        assertEquals("Balance Rs 3200.00 | Success", balance(aeps, R.id.btnAepsFinoBalance, "345678901234", 1));
        // The micro ATM enquiry uses a card number and no bank choice.
        assertEquals("Balance Rs 870.25 | Success", balance(aeps, R.id.btnAepsMicroAtmBalance, "6521000055556666", -1));
        // The ICICI button returns the first button's balance because it uses the same customer
        // and bank.
        assertEquals("Balance Rs 15400.50 | Success", balance(aeps, R.id.btnAepsICICIBalance, "234567890123", 0));
        assertTrue(server.lastLog("aeps-balanceinfo").contains("SUCCESS"));
    }

    @Test
    public void cashWithdrawalOfEachKind() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        assertEquals("Cash withdrawal of Rs 500 successful | Success", withdraw(main, R.id.btnAepsWithdrawal, "500", "234567890123", 0));
        // 15400.50 − 500 leaves 14900.50 in the customer's account.
        assertEquals("14900.50", data.getBALANCE_AMOUNT());
        assertEquals("Cash withdrawal of Rs 200 successful | Success", withdraw(main, R.id.btnAepsFinoWithdrawal, "200", "234567890123", 0));
        assertEquals("Cash withdrawal of Rs 300 successful | Success", withdraw(main, R.id.btnAepsMicroAtmWithdrawal, "300", "6521000011112222", -1));
        assertEquals("Cash withdrawal of Rs 1000 successful | Success", withdraw(main, R.id.btnAepsICICIWithdrawal, "1000", "234567890123", 0));
        assertEquals("13400.50", data.getBALANCE_AMOUNT());
        JsonObject b = balances();
        // The four withdrawals, 500 + 200 + 300 + 1000 = 2000, are added to the starting
        // settlement balance of 2500.
        assertEquals(2500 + 2000, b.get("settlementbalance").getAsDouble(), 0.001);
        assertEquals(5000 + 10, b.get("wallet").getAsDouble(), 0.001); // 0.5% commission
    }

    @Test
    public void withdrawalAboveTheCustomersBalanceIsRefused() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        // This customer at bank 3 holds only 870.25, so a withdrawal of 1000 fails and the reply
        // reports that balance.
        assertEquals("Insufficient funds in the customer's account | Error", withdraw(main, R.id.btnAepsWithdrawal, "1000", "456789012345", 3));
        assertEquals("870.25", data.getBALANCE_AMOUNT());
        // The settlement balance stays at its starting 2500 after the refusal.
        assertEquals(2500, balances().get("settlementbalance").getAsDouble(), 0.001);
    }

    @Test
    public void aepsReportListsTheTransactionsByType() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        withdraw(main, R.id.btnAepsWithdrawal, "500", "234567890123", 0);
        balance(tile(main, SERVICES, 2), R.id.btnAepsBalance, "345678901234", 1);
        Activity report = tile(main, PAYMENTS, 12);
        assertTrue(report instanceof AepsReportsActivity);
        // The report first shows both the withdrawal and the enquiry.
        assertEquals(2, rows(report));
        Spinner type = report.findViewById(R.id.spinner_txType);
        // Type 2 narrows the report to the cash withdrawal alone.
        type.setSelection(2);
        show(report, "aeps-report");
        assertEquals(1, rows(report));
        assertTrue(texts(report).contains("CASH WITHDRAWAL"));
    }

    @Test
    public void settleToWalletWithinTheAllowedRange() throws Exception {
        Activity settle = tile(dashboard("RT1001", "retail123"), PAYMENTS, 13);
        assertTrue(settle instanceof AepsSettlementActivity);
        EditText amount = settle.findViewById(R.id.et_settle_amt);
        // The amount field is filled from the server before the test changes it.
        idleUntil(() -> amount.length() > 0);
        show(settle, "aeps-settlement");
        // Both 50 and 2600 are refused with the same toast; 2600 is more than the settlement
        // balance of 2500.
        for (String bad : new String[]{"50", "2600"}) {
            amount.setText(bad);
            settle.findViewById(R.id.ivToWallet).performClick();
            assertEquals("Enter Valid Amount", ShadowToast.getTextOfLatestToast());
        }
        amount.setText("600");
        settle.findViewById(R.id.ivToWallet).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(settle::isFinishing);
        assertEquals("Successfully Transferred Your amount", ShadowToast.getTextOfLatestToast());
        JsonObject b = balances();
        // 2500 − 600 = 1900 remain for settlement, and the wallet grows from 5000 to 5600.
        assertEquals(1900, b.get("settlementbalance").getAsDouble(), 0.001);
        assertEquals(5600, b.get("wallet").getAsDouble(), 0.001);
    }

    @Test
    public void settlementReportListsTheSettlementsInRange() throws Exception {
        // Request section for a settlement to wallet; each call appends its own amount and closing
        // braces.
        String settle = ",\"SettlementRequest\":{\"cred_flag\":\"Settle to Wallet\",\"unic_id\":\"2500\",\"amount\":\"";
        // With the server clock set five days back, the 300 settlement is dated outside today; the
        // clock is reset before the 200 one.
        server.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-5));
        assertEquals("1", aepsApi("settlementReqAndroid", settle + "300\"}").get("status").getAsString());
        server.clock = Clock.systemDefaultZone();
        assertEquals("1", aepsApi("settlementReqAndroid", settle + "200\"}").get("status").getAsString());

        Activity aeps = tile(dashboard("RT1001", "retail123"), SERVICES, 2);
        aeps.findViewById(R.id.aepsSettlementReport).performClick();
        Activity report = opened(aeps);
        assertTrue(report instanceof AepsSettlementReportActivity);
        // The default date range shows both settlements.
        assertEquals(2, rows(report));
        pick(report, R.id.rechargerepo_tvstartdate, LocalDate.now());
        pick(report, R.id.rechargerepo_tvenddate, LocalDate.now());
        // Limiting the range to today leaves only the 200 settlement, shown as "200.0".
        idleUntil(() -> rows(report) == 1);
        show(report, "aeps-settlement-report");
        assertEquals(1, rows(report));
        assertTrue(texts(report).contains("200.0"));
    }

    @Test
    public void settlementBankPickedFromTheListIsRegistered() throws Exception {
        Activity aeps = tile(dashboard("RT1001", "retail123"), SERVICES, 2);
        aeps.findViewById(R.id.aepsAddBank).performClick();
        Activity add = opened(aeps);
        assertTrue(add instanceof AepsAddSetBankActivity);
        // Waits for the loading dialog to close before tapping the bank field.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        add.findViewById(R.id.tv_bank).performClick();
        Activity banks = opened(add);
        assertTrue(banks instanceof AEPSBankListActivity);
        RecyclerView list = banks.findViewById(R.id.banklist);
        idleUntil(() -> list.getChildCount() > 3);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The chosen bank is handed back to the form by hand, since Robolectric does not deliver
        // the result.
        shadowOf(add).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        int[] ids = {R.id.et_mobile, R.id.et_email, R.id.et_name, R.id.et_branch, R.id.et_account, R.id.et_ifsc};
        String[] values = {"9876543210", "ravi@payrs.test", "Ravi Kumar", "Chandni Chowk", "33445566778899", "CNRB0001234"};
        for (int i = 0; i < ids.length; i++) ((EditText) add.findViewById(ids[i])).setText(values[i]);
        show(add, "aeps-settlement-bank");
        assertEquals("CANARA BANK", ((TextView) add.findViewById(R.id.tv_bank)).getText().toString());
        add.findViewById(R.id.updateAepsBankDetails).performClick();
        idleUntil(add::isFinishing);
        assertEquals("Successfully Registered your bank details", ShadowToast.getTextOfLatestToast());
        // The server log confirms the account number and the user it was registered for.
        assertEquals("settlement bank 33445566778899 added for RT1001", server.lastLog("settlement bank"));
    }
}
