/*
 * Walks the money-transfer screens from the dashboard's IMPS tile: remitter lookup, OTP
 * registration, listing, filtering, verifying and adding beneficiaries, paying, and settling to a
 * bank. check logs in and types a mobile number. nextWhenStarted and dialogSaying poll until the
 * server's answer has started a screen or shown a dialog. list lays out a RecyclerView so its rows
 * exist, and pay fills and confirms a payment. Balances and record counts are read back with Peek
 * after payments and refusals.
 */
package com.finance.payrs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.aeps.Aeps.AepsSettlementActivity;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.newSettlement.SettlementBeneficiaryList;
import com.finance.payrs.payrs_dmt.AddBeneficiaryActivity;
import com.finance.payrs.payrs_dmt.DMTBankList;
import com.finance.payrs.payrs_dmt.DMTBeneficiaryList;
import com.finance.payrs.payrs_dmt.DMTDashboard;
import com.finance.payrs.payrs_dmt.DMTPaymentaActivity;
import com.finance.payrs.payrs_dmt.RemitterRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.aabhasjindal.otptextview.OtpTextView;
import standin.Peek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Money transfer (DMT) and settlement to bank, from the dashboard's IMPS tile. */
public class DmtJobsTest extends AppTest {

    /** Logs in as RT1001, taps the IMPS tile and types the remitter's mobile on DMTDashboard. */
    private Activity check(String mobile) {
        MainActivity main = dashboard("RT1001", "retail123");
        ((RecyclerView) main.findViewById(R.id.my_recycler_view1)).findViewHolderForAdapterPosition(3).itemView.performClick();
        // The tile at adapter position 3 started this screen, which must be DMTDashboard.
        Activity dmt = next(main);
        assertTrue(dmt instanceof DMTDashboard);
        ((EditText) dmt.findViewById(R.id.edit_number)).setText(mobile);
        // Only the number is typed and no button pressed; callers then wait for the screen or
        // dialog the lookup produces.
        return dmt;
    }

    private static Activity nextWhenStarted(Activity from) {
        // A one-element array holds the result because the lambda cannot assign a local variable.
        Activity[] a = new Activity[1];
        // Polls because the next screen starts only after the server answers.
        assertTrue(idleUntil(() -> (a[0] = next(from)) != null));
        return a[0];
    }

    private static AlertDialog dialogSaying(String start) {
        // Matches only the message's start, so callers name the fixed leading words; the dialog
        // must also still be showing.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && message(ShadowDialog.getLatestDialog()).startsWith(start)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog d) {
        TextView t = d.findViewById(android.R.id.message);
        // Without a message view this gives an empty string, so the prefix test fails rather than
        // throwing.
        return t == null ? "" : t.getText().toString();
    }

    private static RecyclerView list(Activity a) {
        // The bank list has its own id; the other screens here show rows in recentNoList.
        RecyclerView l = a.findViewById(a instanceof DMTBankList ? R.id.icici_bankList : R.id.recentNoList);
        // A list not yet sized gets 1080 by 2000, so a width of 0 becomes 1080.
        int w = l.getWidth() > 0 ? l.getWidth() : 1080, h = l.getHeight() > 0 ? l.getHeight() : 2000;
        // Exact measure and layout make the RecyclerView create view holders; without them
        // findViewHolderForAdapterPosition returns null.
        l.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        l.layout(l.getLeft(), l.getTop(), l.getLeft() + w, l.getTop() + h);
        return l;
    }

    private static void pay(Activity pay, String amount) {
        ((EditText) pay.findViewById(R.id.edt_imps_amount)).setText(amount);
        ((EditText) pay.findViewById(R.id.edt_imps_remark)).setText("rent");
        pay.findViewById(R.id.imps_pay).performClick();
        // The confirmation must name the same amount; its positive button sends the payment.
        dialogSaying("Do you want to proceed to pay " + amount).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aRegisteredRemitterOpensTheListAndIsRememberedAnUnknownOneIsOfferedRegistration() throws Exception {
        Activity dmt = check("9876543210");
        Activity list = nextWhenStarted(dmt);
        assertTrue(list instanceof DMTBeneficiaryList);
        assertTrue(texts(list).contains("123456789012"));
        ((EditText) dmt.findViewById(R.id.edit_number)).setText("9000000009");
        dialogSaying("Remitter 9000000009 is not registered. Do you want to register");
        // The old dashboard is stopped before a fresh one is built; the fresh list's 2 entries
        // match the two numbers checked above.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStop(dmt);
        Activity again = Robolectric.buildActivity(DMTDashboard.class).setup().get();
        assertEquals(2, list(again).getAdapter().getItemCount());
        show(again, "dmt-dashboard");
    }

    @Test
    public void registrationNeedsTheOtpTheServerSent() throws Exception {
        Activity dmt = check("9000000009");
        dialogSaying("Remitter 9000000009 is not registered").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity reg = nextWhenStarted(dmt);
        assertTrue(reg instanceof RemitterRegisterActivity);
        ((EditText) reg.findViewById(R.id.edit_firstName)).setText("Sita");
        ((EditText) reg.findViewById(R.id.edit_last_name)).setText("Devi");
        reg.findViewById(R.id.btn_add_ben).performClick();
        assertTrue(idleUntil(() -> reg.findViewById(R.id.layout_otp).getVisibility() == View.VISIBLE));
        String otp = server.otp("dmt", "9000000009");
        OtpTextView box = reg.findViewById(R.id.otpView);
        // A wrong OTP that can't equal the sent one: 000000, or 111111 when the server sent
        // 000000.
        box.setOTP(otp.equals("000000") ? "111111" : "000000");
        reg.findViewById(R.id.btn_add_ben).performClick();
        assertTrue(idleUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal the screen stays open for a second try.
        assertFalse(reg.isFinishing());
        box.setOTP(otp);
        reg.findViewById(R.id.btn_add_ben).performClick();
        assertTrue(idleUntil(reg::isFinishing));
        assertEquals("Remitter registered successfully", ShadowToast.getTextOfLatestToast());
        ((EditText) dmt.findViewById(R.id.edit_number)).setText("");
        ((EditText) dmt.findViewById(R.id.edit_number)).setText("9000000009");
        assertTrue(nextWhenStarted(dmt) instanceof DMTBeneficiaryList);
    }

    @Test
    public void theListFiltersAndVerifiesTheAccountHolder() throws Exception {
        Activity list = nextWhenStarted(check("9811122233"));
        RecyclerView rows = list(list);
        int all = rows.getAdapter().getItemCount();
        assertTrue(all > 1);
        ((EditText) list.findViewById(R.id.searchView)).setText("zzz");
        assertEquals(0, rows.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.searchView)).setText("");
        assertEquals(all, list(list).getAdapter().getItemCount());
        // The verify link on the first row asks the server to verify that account holder.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textverify).performClick();
        dialogSaying("Verification  Successfully of ");
        show(list, "dmt-beneficiaries");
    }

    @Test
    public void anAddedBeneficiaryShowsWhenTheUserReturns() throws Exception {
        Activity list = nextWhenStarted(check("9876543210"));
        int before = list(list).getAdapter().getItemCount();
        list.findViewById(R.id.add_ben).performClick();
        Activity add = next(list);
        assertTrue(add instanceof AddBeneficiaryActivity);
        add.findViewById(R.id.layout_choose_bank).performClick();
        Activity banks = next(add);
        assertTrue(banks instanceof DMTBankList);
        // Waits for more than 4 banks so the row at position 1 exists.
        assertTrue(idleUntil(() -> list(banks).getAdapter() != null && list(banks).getAdapter().getItemCount() > 4));
        list(banks).findViewHolderForAdapterPosition(1).itemView.performClick(); // HDFC Bank, its IFSC given
        // Robolectric doesn't pass results between activities, so the bank list's result code and
        // intent are handed to the add screen for the request it started.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertTrue(texts(add).contains("HDFC Bank"));
        ((EditText) add.findViewById(R.id.edit_name)).setText("Kiran Shah");
        ((EditText) add.findViewById(R.id.edit_mobile_no)).setText("9123456780");
        ((EditText) add.findViewById(R.id.edit_account_no)).setText("50100111222333");
        add.findViewById(R.id.btn_add_ben).performClick();
        assertTrue(idleUntil(add::isFinishing));
        assertEquals("Adding Successful", ShadowToast.getTextOfLatestToast());
        // The list gets RESULT_CANCELED with no data, yet the wait still expects one more row, so
        // it reloads on any return.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(idleUntil(() -> list(list).getAdapter().getItemCount() == before + 1));
        assertTrue(texts(list).contains("Kiran Shah"));
    }

    @Test
    public void aPaymentIsSentDeductedAndRecorded() throws Exception {
        Activity list = nextWhenStarted(check("9876543210"));
        list(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity pay = next(list);
        assertTrue(pay instanceof DMTPaymentaActivity);
        pay(pay, "1000");
        dialogSaying("Transaction Successful. Rs 1000 sent to Ravi Kumar").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(pay::isFinishing));
        // 5000 less the 1000 sent and a further 10 leaves 3990.
        assertEquals(5000 - 1000 - 10, Peek.balance(server, "RT1001", "wallet"), 0.001);
        assertEquals(1, Peek.count(server, "dmt"));
    }

    @Test
    public void aPaymentAboveTheBalanceOrTheMonthlyLimitIsRefusedAndNothingMoves() {
        Activity list = nextWhenStarted(check("9876543210"));
        list(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity pay = next(list);
        pay(pay, "6000");
        // 6000 exceeds the 5000 wallet.
        dialogSaying("Insufficient balance");
        // A fresh payment screen for the same beneficiary is built from the old intent.
        pay = Robolectric.buildActivity(DMTPaymentaActivity.class, pay.getIntent()).setup().get();
        pay(pay, "30000");
        // 30000 is above the wallet too, yet the expected answer is the monthly-limit one.
        dialogSaying("Amount exceeds the remitter's monthly limit");
        assertEquals(5000, Peek.balance(server, "RT1001", "wallet"), 0.001);
        assertEquals(0, Peek.count(server, "dmt"));
    }

    @Test
    public void settlementToBankPaysFromTheSettlementBalance() throws Exception {
        // main isn't used again; the call logs RT1001 in.
        MainActivity main = dashboard("RT1001", "retail123");
        Activity settle = Robolectric.buildActivity(AepsSettlementActivity.class).setup().get();
        settle.findViewById(R.id.ivBank).performClick();
        Activity dmt = next(settle);
        assertTrue(dmt instanceof DMTDashboard);
        Activity list = nextWhenStarted(dmt);
        assertTrue(list instanceof SettlementBeneficiaryList);
        list(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity pay = next(list);
        assertNotNull(pay);
        pay(pay, "1000");
        dialogSaying("Transaction Successful.");
        // The settlement balance pays: 2500 - 1000 - 10 = 1490, while the wallet stays at 5000.
        assertEquals(2500 - 1000 - 10, Peek.balance(server, "RT1001", "settle"), 0.001);
        assertEquals(5000, Peek.balance(server, "RT1001", "wallet"), 0.001);
        show(pay, "dmt-settlement");
    }
}
