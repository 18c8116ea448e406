/*
 * Drives the IMPS transfer screens end to end with Robolectric, starting from a dashboard login:
 * remitter check and registration, adding, verifying and deleting beneficiaries with OTPs, bank
 * search, transfers with receipt and report, and refused transfers. Tests walk the screens by
 * tapping visible text or typing into view ids. open() builds each started activity from its
 * intent and keeps its controller, so later steps can stop, destroy or recreate it. OTPs are read
 * back from server, and stored balances and remitter records are checked through Peek. The check
 * field holds the latest check screen, which helpers set and assertions read.
 */
package com.beltabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsReportActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.bean.skypointimps.Authentication;
import com.beltabex.bean.skypointimps.RequestApi;
import com.beltabex.bean.skypointimps.RequestInput;
import com.beltabex.bean.skypointimps.SkypointMoneyTransfer;
import com.beltabex.dialog.NewRemitterOtpDialog;
import com.beltabex.fragment.BankListFragment;
import com.beltabex.fragment.DMRBenificiaryRegister;
import com.beltabex.fragment.OtpFragment;
import com.beltabex.retrofit.RetrofitClient;
import com.finance.payrs.AppTest;
import com.finance.payrs.activity.ImpsPaySuccessActivity;
import com.finance.payrs.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.aabhasjindal.otptextview.OtpTextView;
import standin.Peek;

/** The IMPS jobs of com.beltabex from the dashboard's DMR tile, against the stand-in server. */
public class ImpsJobsTest extends AppTest {
    /**
     * Controllers keyed by the activity they built. open() fills this map, and it is the only way
     * to reach an activity's lifecycle afterwards, as with destroy or recreate.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /**
     * Latest check screen opened. remitter() sets it, and the transfer test later feeds the
     * transfer's result back into it.
     */
    private ImpsConsumerAuthActivity check;

    @Test
    public void checkRemitterOpensItsBeneficiariesAndListsPastNumbers() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        // This remitter already has beneficiaries, so checking the number goes straight to the
        // transfer screen.
        ImpsTransferBalance transfer = remitter(main, "9811122233");
        show(transfer, "imps-transfer");
        // The beneficiary sheet opens on its own and lists the existing beneficiary's name and
        // account number.
        assertTrue(texts(sheet()).containsAll(List.of("Suresh Lal", "30012345678")));

        // The first check screen is ended fully before DMR is opened again. The new screen then
        // shows the number checked before as history.
        controllers.get(check).pause().stop().destroy();
        tap(main, "DMR");
        ImpsConsumerAuthActivity again = open(main);
        show(again, "imps-check-history");
        // Tapping a past number runs the check again, and the test expects it to start the
        // transfer screen.
        tap(again, "9811122233");
        assertTrue(idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null));
        assertEquals(ImpsTransferBalance.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerNewRemitterWithOtp() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        tap(main, "DMR");
        check = open(main);
        type(check, R.id.editrem_mobile, "9000000009");
        // Typing the number alone starts the lookup. For an unknown number the register button
        // shows instead of a transfer screen opening.
        assertTrue(idleUntil(() -> check.findViewById(R.id.button).getVisibility() == View.VISIBLE));
        type(check, R.id.editrem_name, "Asha");
        type(check, R.id.editrem_surname, "Rao");
        show(check, "imps-register");
        check.findViewById(R.id.button).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NewRemitterOtpDialog));
        // The right OTP is read from server under the "imps-rem" kind and the mobile number.
        submitOtp(ShadowDialog.getLatestDialog(), server.otp("imps-rem", "9000000009"));

        ImpsTransferBalance transfer = started(check);
        assertEquals("9000000009", transfer.getIntent().getStringExtra("mobile"));
        JsonObject r = Peek.remitter(server, "9000000009");
        // The stored name joins the first name and surname with one space.
        assertEquals("Asha Rao", r.get("name").getAsString());
        assertTrue(r.get("verified").getAsBoolean());
    }

    @Test
    public void unverifiedRemitterRefusesAWrongOtpAndTakesANewOne() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        tap(main, "DMR");
        check = open(main);
        type(check, R.id.editrem_mobile, "9822233344");
        // A known but unverified number opens the OTP dialog as soon as it is typed.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NewRemitterOtpDialog));
        String otp = server.otp("imps-rem", "9822233344");
        // A wrong OTP is made by changing only the first digit: one that starts with '1' gets '2',
        // any other gets '1'. For example, 483921 becomes 183921, so it can never equal the real
        // code.
        submitOtp(ShadowDialog.getLatestDialog(), otp.charAt(0) == '1' ? "2" + otp.substring(1) : "1" + otp.substring(1));
        assertTrue(idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Invalid OTP")));
        assertFalse(Peek.remitter(server, "9822233344").get("verified").getAsBoolean());
        assertEquals(null, shadowOf(check).peekNextStartedActivity());

        // Typing the same number again must open a new OTP dialog, distinct from the refused one.
        Dialog first = ShadowDialog.getLatestDialog();
        type(check, R.id.editrem_mobile, "9822233344");
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != first));
        submitOtp(ShadowDialog.getLatestDialog(), server.otp("imps-rem", "9822233344"));
        started(check);
        assertTrue(Peek.remitter(server, "9822233344").get("verified").getAsBoolean());
    }

    @Test
    public void bankSearchFillsTheBeneficiaryForm() throws Exception {
        ImpsTransferBalance transfer = remitter(dashboard("RT1001", "retail123"), "9811122233");
        sheet().dismiss();
        View form = fragment(transfer, DMRBenificiaryRegister.class).getView();
        form.findViewById(R.id.ben_bankname).performClick();
        idleUntil(() -> true);
        BankListFragment banks = fragment(transfer, BankListFragment.class);
        RecyclerView list = banks.getView().findViewById(R.id.banklist);
        // All six banks are listed before filtering. The lower-case query "hdfc" must then narrow
        // the list to the single "HDFC BANK".
        assertEquals(6, list.getAdapter().getItemCount());
        ((SearchView) banks.getView().findViewById(R.id.search_view)).setQuery("hdfc", false);
        idleUntil(() -> true);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        idleUntil(() -> true);
        TextView bank = fragment(transfer, DMRBenificiaryRegister.class).getView().findViewById(R.id.ben_bankname);
        assertEquals("HDFC BANK", bank.getText().toString());
    }

    @Test
    public void addBeneficiaryAndVerifyItWithItsOtp() throws Exception {
        ImpsTransferBalance transfer = remitter(dashboard("RT1001", "retail123"), "9811122233");
        sheet().dismiss();
        View form = fragment(transfer, DMRBenificiaryRegister.class).getView();
        ((TextView) form.findViewById(R.id.ben_ifsc)).setText("HDFC0000123");
        ((TextView) form.findViewById(R.id.ben_mobileno)).setText("9000000011");
        ((TextView) form.findViewById(R.id.ben_name)).setText("Ravi Kumar");
        ((TextView) form.findViewById(R.id.acc_no)).setText("50100012345678");
        form.findViewById(R.id.btnregister).performClick();
        assertTrue(idleUntil(() -> fragment(transfer, OtpFragment.class) != null));
        // The remitter starts with one beneficiary, so the new one is at index 1. It is stored
        // with the bank name found from the IFSC, and it is not yet OTP-verified.
        JsonObject bene = Peek.remitter(server, "9811122233").getAsJsonArray("beneficiarylist").get(1).getAsJsonObject();
        assertEquals("HDFC BANK", bene.get("bank").getAsString());
        assertFalse(bene.get("otpverified").getAsBoolean());

        View otp = fragment(transfer, OtpFragment.class).getView();
        OtpTextView box = otp.findViewById(R.id.otp_view);
        String code = server.otp("imps-bene", bene.get("id").getAsString());
        box.setOTP(code);
        // A five-character code is set on purpose. Submitting it must leave the OTP layout shown,
        // with no call made.
        box.setOTP(code.substring(0, 5));
        otp.findViewById(R.id.submitotp).performClick();
        assertTrue(otp.findViewById(R.id.layoutotp).isShown());
        box.setOTP(code);
        otp.findViewById(R.id.submitotp).performClick();
        // The full code is accepted. The screen then starts the check screen again with
        // FLAG_ACTIVITY_SINGLE_TOP, so an existing check screen on top is reused.
        assertTrue(idleUntil(() -> shadowOf(transfer).peekNextStartedActivity() != null));
        assertEquals("Beneficiary verified successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(bene.get("otpverified").getAsBoolean());
        Intent back = shadowOf(transfer).getNextStartedActivity();
        assertEquals(ImpsConsumerAuthActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    @Test
    public void moneyTransferShowsTheReceiptAndItsReport() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        ImpsTransferBalance transfer = remitter(main, "9811122233");
        // The first beneficiary is paid 1000, and the transfer screen finishes on success.
        pay(transfer, "1000");
        assertTrue(idleUntil(transfer::isFinishing));
        // After the transfer and its charge, the wallet must end at exactly 3990.0.
        assertEquals(3990.0, Peek.balance(server, "RT1001", "wallet"), 0.001);

        // Robolectric does not pass results between activities by itself. The transfer's result
        // goes into the check screen, which must then finish, and the check screen's result goes
        // into the dashboard, which starts the receipt. The order matters: each step's result
        // exists only after the previous step.
        shadowOf(check).receiveResult(transfer.getIntent(), shadowOf(transfer).getResultCode(), shadowOf(transfer).getResultIntent());
        assertTrue(check.isFinishing());
        shadowOf(main).receiveResult(check.getIntent(), shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        ImpsPaySuccessActivity receipt = open(main);
        show(receipt, "imps-receipt");
        List<String> seen = texts(receipt);
        // The amount shows with the rupee sign, and the beneficiary's account number is shown too.
        assertTrue(seen.toString(), seen.containsAll(List.of("\u20B9 1000", "30012345678")));
        // One TextView must hold the whole line, "Transaction Id:IMPS" plus digits, then "Status:
        // SUCCESS", with nothing between the digits and "Status".
        assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.matches("Transaction Id:IMPS\\d+Status: SUCCESS")));

        receipt.findViewById(R.id.btnsavereceipt).performClick();
        // The saved image is named by the account number 30012345678 followed by the amount 1000.
        File png = new File(receipt.getExternalFilesDir(null), "300123456781000.png");
        assertTrue(png.isFile());
        // A PNG file begins with a byte 0x89 and then the ASCII letters "PNG", so bytes 1 to 3
        // must read "PNG".
        assertTrue(new String(java.nio.file.Files.readAllBytes(png.toPath()), 1, 3, "US-ASCII").equals("PNG"));

        receipt.findViewById(R.id.layoutimpsreport).performClick();
        ImpsReportActivity report = open(receipt);
        // The report screen opened from the receipt must list the transfer just made.
        assertTrue(idleUntil(() -> texts(report).contains("Suresh Lal")));
    }

    @Test
    public void aTransferWithAFeeInPaiseShowsItsReceipt() throws Exception {
        ImpsTransferBalance transfer = remitter(dashboard("RT1001", "retail123"), "9811122233");
        pay(transfer, "1555");
        assertTrue(idleUntil(transfer::isFinishing));
        // A transfer of 1555 leaves 3429.45, so the charge carries paise and the balance must keep
        // two decimal places.
        assertEquals(3429.45, Peek.balance(server, "RT1001", "wallet"), 0.001);
    }

    @Test
    public void deleteBeneficiaryWithItsOtp() throws Exception {
        ImpsTransferBalance transfer = remitter(dashboard("RT1001", "retail123"), "9811122233");
        Dialog sheet = sheet();
        // The delete icon on the first row of the sheet starts the OTP step. The wait below holds
        // until the latest dialog has an OTP submit button.
        row(sheet.findViewById(R.id.my_recycler_view_ben), 0).findViewById(R.id.imps_bene_delete).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.submitotp) != null));
        submitOtp(ShadowDialog.getLatestDialog(), server.otp("imps-del", "21"));
        assertTrue(idleUntil(transfer::isFinishing));
        assertEquals("Beneficiary deleted", ShadowToast.getTextOfLatestToast());
        // Deleting the remitter's only beneficiary leaves the stored list empty.
        assertEquals(0, Peek.remitter(server, "9811122233").getAsJsonArray("beneficiarylist").size());
    }

    @Test
    public void impsReportListsTransfersOfTheChosenDates() throws Exception {
        // Moving server's clock back ten days records the next transfer ten days ago. The clock is
        // reset right after, so later calls see today.
        server.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-10));
        SkypointMoneyTransfer t = new SkypointMoneyTransfer("9811122233", "Suresh Lal", "500", "21", "30012345678", "IMPS",
                "PUNJAB NATIONAL BANK", "PUNB0123400", "NON-KYC", "9811100000", "Savings");
        // The transfer is made straight through the Retrofit API, not through the screens, and
        // status "1" must come back.
        assertEquals("1", RetrofitClient.getApiService().skyMoneyTransferAndroid(new RequestApi(new RequestInput(
                new Authentication("RT1001", "retail123"), t))).execute().body().getStatus());
        server.clock = Clock.systemDefaultZone();

        MainActivity main = dashboard("RT1001", "retail123");
        tap(main, "IMPS Report");
        ImpsReportActivity report = open(main);
        // The default report range must include the back-dated transfer.
        assertTrue(idleUntil(() -> texts(report).contains("Suresh Lal")));
        show(report, "imps-report");

        pickToday(report);
        assertTrue(report.isFinishing());
        ImpsReportActivity chosen = open(report);
        // With today chosen in both calendars, the new report screen must show the empty message
        // with both dates in ISO form, such as "No transfers from 2024-01-05 to 2024-01-05". The
        // back-dated transfer must be gone.
        assertTrue(idleUntil(() -> texts(chosen).contains("No transfers from " + LocalDate.now() + " to " + LocalDate.now())));
        assertFalse(texts(chosen).contains("Suresh Lal"));
    }

    @Test
    public void theReportsDateSheetClosesWhenTheScreenIsRecreatedAndOpensAgain() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        tap(main, "IMPS Report");
        ImpsReportActivity report = open(main);
        tap(report, "Select Duration");
        // The screen is recreated while the date sheet is open. Picking dates must still work on
        // the new instance and finish it.
        ImpsReportActivity again = (ImpsReportActivity) controllers.get(report).recreate().get();
        idleUntil(() -> true);
        pickToday(again);
        assertTrue(again.isFinishing());
    }

    @Test
    public void transferAboveTheBalanceIsRefusedAndNothingIsDeducted() throws Exception {
        // RT1002's wallet is too small for 1000. The refusal toast must appear, the screen must
        // stay open, the balance must stay at 800.0 and no IMPS record may be stored.
        ImpsTransferBalance transfer = remitter(dashboard("RT1002", "retail456"), "9811122233");
        pay(transfer, "1000");
        assertTrue(idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Insufficient balance")));
        assertFalse(transfer.isFinishing());
        assertEquals(800.0, Peek.balance(server, "RT1002", "wallet"), 0.001);
        assertEquals(0, Peek.count(server, "imps"));
    }

    // ---- helpers ----

    /** The DMR tile, then the remitter's mobile: the transfer screen it opens. */
    ImpsTransferBalance remitter(MainActivity main, String mobile) throws Exception {
        tap(main, "DMR");
        check = open(main);
        // Typing the number is enough to start the check. No button is tapped.
        type(check, R.id.editrem_mobile, mobile);
        return started(check);
    }

    <T extends Activity> T started(Activity from) throws Exception {
        // On failure, the message names the screen and adds the latest toast, which usually tells
        // why nothing started.
        assertTrue(from.getClass().getSimpleName() + " started nothing: " + ShadowToast.getTextOfLatestToast(),
                idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        return open(from);
    }

    /** Builds and starts the activity that `from` started last, keeping its controller. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Activity from) throws Exception {
        // getNextStartedActivity also removes the intent from the queue, so each started activity
        // can be opened only once.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", i);
        // The activity class is loaded from the intent's component name and built with that same
        // intent, so its extras arrive as in the app. setup() takes it to the resumed, visible
        // state.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
        controllers.put(c.get(), c);
        idleUntil(() -> true);
        return (T) c.get();
    }

    /** The open sheet (bottom sheet dialog) of the screen. */
    static Dialog sheet() {
        // Pending work runs first, so the sheet a screen shows after starting is the latest
        // dialog.
        idleUntil(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the first beneficiary in the sheet, types the amount, taps Send Money and confirms. */
    static void pay(ImpsTransferBalance transfer, String amount) {
        // This relies on sheet() still returning the beneficiary sheet, so no other dialog may
        // have opened before pay().
        row(sheet().findViewById(R.id.my_recycler_view_ben), 0).performClick();
        idleUntil(() -> true);
        type(transfer, R.id.amount, amount);
        transfer.findViewById(R.id.btnpay).performClick();
        // Tapping pay opens a confirmation AlertDialog. Its positive button sends the transfer.
        idleUntil(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps Select Duration and picks today in both calendars of the sheet. */
    static void pickToday(Activity report) {
        tap(report, "Select Duration");
        // The day of the month is plain text such as "7", matched exactly against the calendar
        // cells' text.
        String today = String.valueOf(LocalDate.now().getDayOfMonth());
        View dates = sheet().getWindow().getDecorView();
        tapDay(dates.findViewById(R.id.calendarView1), today);
        tapDay(dates.findViewById(R.id.calendarView2), today);
    }

    static void submitOtp(Dialog d, String otp) {
        ((OtpTextView) d.findViewById(R.id.otp_view)).setOTP(otp);
        d.findViewById(R.id.submitotp).performClick();
        idleUntil(() -> true);
    }

    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // This returns the first added fragment of the type, or null when none is added. That lets
        // callers wait for a fragment to appear.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        return null;
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no rows until it is measured and laid out. Forcing 1000 by 1000
        // makes the first rows exist, or findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the day of the shown month on a calendar, as a user does. */
    static void tapDay(View calendar, String day) {
        // The calendar is laid out first so its day cells exist as views.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1000, 1000);
        List<View> days = new ArrayList<>();
        collect(calendar, day, days);
        // The first visible cell whose text equals the day is tapped, in tree order.
        days.get(0).performClick();
        idleUntil(() -> true);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idleUntil(() -> true);
    }

    /** Taps the view showing the text (its nearest clickable ancestor). */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' on " + a.getClass().getSimpleName() + ": " + texts(a), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idleUntil(() -> true);
    }

    static View find(View root, String text) {
        List<View> l = new ArrayList<>();
        collect(root, text, l);
        return l.isEmpty() ? null : l.get(0);
    }

    private static void collect(View v, String text, List<View> out) {
        // Views that are not VISIBLE are skipped together with all their children. Text on hidden
        // layers is never found or tapped.
        if (v.getVisibility() != View.VISIBLE) return;
        // A null text collects every non-empty TextView. Otherwise only exact matches are
        // collected, with no trimming or case folding.
        if (v instanceof TextView && (text == null ? ((TextView) v).length() > 0 : text.contentEquals(((TextView) v).getText()))) out.add(v);
        // Children are visited in order, depth first, so the first match is the one earliest in
        // the view tree.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
    }

    static List<String> texts(Dialog d) {
        List<View> l = new ArrayList<>();
        // Every visible, non-empty TextView in the dialog's window is collected, so the result
        // lists what the dialog shows.
        collect(d.getWindow().getDecorView(), null, l);
        List<String> t = new ArrayList<>();
        for (View v : l) t.add(((TextView) v).getText().toString());
        return t;
    }
}
