/*
 * Checks the report screens against records the test first makes on the test server through the
 * app's own Retrofit client, then opens each report the way a user would and reads its rows. send,
 * as, recharge, gasBill and transfer write those records as RT1001 or DT1001, and daysAgo moves
 * the server clock so records can be dated in the past. tile, rows, range, pick and day drive the
 * payments grid, the report lists and the two calendars of the date sheet. The rule tests use the
 * moved clock to show that a report lists only its range and shows a No records toast when that
 * range is empty.
 */
package com.finance.payrs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.activity.ComplainActivity;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.report.ComplainReportActivity;
import com.finance.payrs.activity.report.RechargeReportActivity;
import com.finance.payrs.activity.report.ReportDetailsActivity;
import com.finance.payrs.activity.report.TransactionReportActivity;
import com.finance.payrs.dialog.RechargeBottomSheetFragment;
import com.finance.payrs.model.AddBalance;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.Complain;
import com.finance.payrs.model.Recharge;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.UtilityPayment;
import com.finance.payrs.retrofit.RetrofitClient;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.Function;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The reports of what the other jobs recorded, date ranges, details and a number's history. */
public class ReportJobsTest extends AppTest {

    // ---- records made first, through the app's own API client ----

    static void send(Call<?> call) {
        try {
            // execute runs the call on this thread and waits, so the record exists before any
            // screen opens; only HTTP 200 passes.
            assertEquals(200, call.execute().code());
        } catch (Exception e) {
            // IO and runtime errors from the call become test failures, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    static RequestApi as(String user, String pw, Function<Authentication, RequestInput> in) {
        // Joins the user's credentials and the request body the function builds from them into one
        // API request.
        return new RequestApi(in.apply(new Authentication(user, pw)));
    }

    /**
     * Sets the server clock n days behind the system clock, so records made next are dated n days
     * back; daysAgo(0) returns it to the present.
     */
    void daysAgo(int n) { server.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-n)); }

    static void recharge(String number, String amount) {
        // Always as RT1001 with operator code AT and service type 1; only the number and the
        // amount vary.
        send(RetrofitClient.getApiService().sendRechargeRequst(LoginActivity.contentype,
                as("RT1001", "retail123", a -> new RequestInput(a, new Recharge(amount, number, "AT", "1")))));
    }

    static void gasBill(String consumer, String amount) {
        // Always as RT1001 with fixed phone 9811122233 and biller code MGL; only the consumer
        // number and amount vary, and reports are checked for those.
        send(RetrofitClient.getApiService().sendUtilityPayRequst(LoginActivity.contentype, as("RT1001", "retail123",
                a -> new RequestInput(a, new UtilityPayment("9811122233", "Asha Rao", consumer, "2026-12-30", amount, "MGL")))));
    }

    static void transfer(String amount) {
        // Distributor DT1001 moves the amount into RT1001's wallet, giving the sender a
        // fund-transfer row and the receiver a purchase row.
        send(RetrofitClient.getApiService().addUserBalance(LoginActivity.contentype,
                as("DT1001", "dist123", a -> new RequestInput(a, new AddBalance(amount, "stock", "RT1001", "Wallet")))));
    }

    // ---- the user's moves ----

    static Activity tile(MainActivity main, int pos) {
        RecyclerView payments = main.findViewById(R.id.my_recycler_view3);
        // Tiles beyond the visible part of the grid have no view until scrolled to, so the grid is
        // scrolled and the holder awaited before the click.
        payments.scrollToPosition(pos);
        idleUntil(() -> payments.findViewHolderForAdapterPosition(pos) != null);
        // Clicks the item at this adapter position, unlike RechargeJobsTest.tile, which takes the
        // n-th laid-out child.
        payments.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return next(main);
    }

    /** The report's rows once the server has answered, as the texts of each row. */
    static String rows(Activity a, int list) {
        RecyclerView l = a.findViewById(list);
        // Done when every adapter item has a laid-out child; if no adapter ever arrives the wait
        // ends unmet and no rows are read.
        idleUntil(() -> l.getAdapter() != null && l.getChildCount() == l.getAdapter().getItemCount());
        StringBuilder b = new StringBuilder();
        // One line per row, each the List string of that row's texts, so a contains check looks
        // across every field of every row.
        for (int i = 0; i < l.getChildCount(); i++) b.append(texts(l.getChildAt(i))).append('\n');
        return b.toString();
    }

    static List<String> texts(View v) {
        List<String> t = new java.util.ArrayList<>();
        // Unlike RechargeJobsTest.texts this keeps hidden and empty texts, so every TextView under
        // the view is counted.
        if (v instanceof TextView) t.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) t.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return t;
    }

    /** Taps the duration field, picks the two days in the sheet's calendars; returns the report it reopens. */
    static Activity range(Activity report, LocalDate from, LocalDate to) {
        report.findViewById(R.id.textduration).performClick();
        Fragment[] sheet = new Fragment[1];
        // The report's fragments are polled for the sheet; the one-element array lets the lambda
        // hand out the fragment it found.
        idleUntil(() -> (sheet[0] = ((AppCompatActivity) report).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RechargeBottomSheetFragment).findFirst().orElse(null)) != null);
        // The first calendar takes the start day, the second the end day.
        pick(sheet[0].getView().findViewById(R.id.calendarView1), from);
        pick(sheet[0].getView().findViewById(R.id.calendarView2), to);
        // Picking both days makes the report finish and start again for the new range; next
        // returns the new report.
        assertTrue(report.isFinishing());
        return next(report);
    }

    static void pick(MaterialCalendarView cal, LocalDate d) {
        // The month is passed as getMonthValue() - 1, so March (3) goes in as 2, the zero-based
        // month this CalendarDay.from call takes.
        CalendarDay day = CalendarDay.from(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // Moves the calendar to that month without animation, so the day's cell is on screen
        // before it is searched.
        cal.setCurrentDate(day, false);
        idleUntil(() -> true);
        day(cal, day).performClick();
    }

    /** The shown day cell (the library's package-private DayView) of that day. */
    static View day(View v, CalendarDay day) {
        // Hidden subtrees are skipped, so only a day cell the user could tap is returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        // DayView is not public, so it is matched by its simple name, and getDate is called
        // reflectively with access forced.
        if (v.getClass().getSimpleName().equals("DayView")) {
            try {
                java.lang.reflect.Method m = v.getClass().getMethod("getDate");
                m.setAccessible(true);
                // A non-matching day cell ends its branch; nothing inside a day cell is searched.
                return day.equals(m.invoke(v)) ? v : null;
            } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View d = day(((ViewGroup) v).getChildAt(i), day);
            if (d != null) return d;
        }
        return null;
    }

    // ---- one test per job ----

    @Test
    public void rechargeReportShowsTheRechargeWithDetailsAndHelp() {
        recharge("9876500002", "20");
        // Payment tile 8 opens the recharge report.
        Activity report = tile(dashboard("RT1001", "retail123"), 8);
        String rows = rows(report, R.id.rechargelist);
        assertTrue(rows, rows.contains("9876500002") && rows.contains("20"));
        ((RecyclerView) report.findViewById(R.id.rechargelist)).getChildAt(0).performClick();
        Activity details = next(report);
        assertTrue(details instanceof ReportDetailsActivity);
        List<String> seen = texts(details);
        assertTrue(seen.toString(), seen.contains("Recharge order for 9876500002") && seen.contains("₹ 20")
                && seen.stream().anyMatch(t -> t.startsWith("Txn Id :RC")));
        details.findViewById(R.id.btnhelp).performClick();
        Activity help = next(details);
        assertTrue(help instanceof ComplainActivity);
        // substring(8) drops the 8-character prefix Txn Id : and keeps the id, which the help
        // screen must prefill.
        String txn = seen.stream().filter(t -> t.startsWith("Txn Id :")).findFirst().get().substring(8);
        assertEquals(txn, ((EditText) help.findViewById(R.id.editsubtid)).getText().toString());
    }

    @Test
    public void utilityReportShowsThePaidBill() {
        gasBill("MG7788", "150");
        // Payment tile 3 opens the utility report.
        String rows = rows(tile(dashboard("RT1001", "retail123"), 3), R.id.rechargelist);
        assertTrue(rows, rows.contains("9811122233") && rows.contains("150") && rows.contains("MG7788"));
    }

    @Test
    public void fundTransferReportShowsTheTransferSent() {
        transfer("300");
        // Tile 9 opens the sender's fund-transfer report; 19700.0 is the balance its row must show
        // after 300 is sent.
        String rows = rows(tile(dashboard("DT1001", "dist123"), 9), R.id.rechargelist);
        assertTrue(rows, rows.contains("Ravi Kumar") && rows.contains("9876543210") && rows.contains("300.0")
                && rows.contains("19700.0"));
    }

    @Test
    public void purchaseReportShowsTheTransferReceived() {
        transfer("300");
        // Tile 10 opens the purchase report; 5300.0 is RT1001's 5000.0 plus the 300 received.
        String rows = rows(tile(dashboard("RT1001", "retail123"), 10), R.id.rechargelist);
        assertTrue(rows, rows.contains("Dinesh Tiwari") && rows.contains("300.0") && rows.contains("5300.0"));
    }

    @Test
    public void transactionReportFromTheAccountMenuShowsTheLedger() {
        recharge("9876500002", "20");
        transfer("300");
        MainActivity main = dashboard("RT1001", "retail123");
        ListView menu = main.findViewById(R.id.optionlist);
        // Option 6 of the account list is clicked through the ListView, with a row view its
        // adapter builds for that position.
        menu.performItemClick(menu.getAdapter().getView(6, null, menu), 6, 6);
        Activity report = next(main);
        assertTrue(report instanceof TransactionReportActivity);
        // The closing balance sums the three moves: 5000 − 20 + 0.4 + 300 = 5280.4, where 0.4 is
        // 2% of 20.
        String rows = rows(report, R.id.transactlist);
        // the recharge debit, its commission credit, and the transfer received
        assertTrue(rows, rows.contains("9876500002") && rows.contains("20.0") && rows.contains("0.4")
                && rows.contains("300.0") && rows.contains("Closing Balance,5280.4"));
    }

    @Test
    public void complaintReportFromTheComplaintTile() {
        send(RetrofitClient.getApiService().sendComplain(LoginActivity.contentype, as("RT1001", "retail123",
                a -> new RequestInput(a, new Complain("Recharge not received", "Recharge", "RC123")))));
        // Tile 7 opens the complaint screen, whose fetch button opens the complaint report.
        Activity complain = tile(dashboard("RT1001", "retail123"), 7);
        complain.findViewById(R.id.btnfetchcomplain).performClick();
        Activity report = next(complain);
        assertTrue(report instanceof ComplainReportActivity);
        String rows = rows(report, R.id.rechargelist);
        assertTrue(rows, rows.contains("Recharge") && rows.contains("RC123"));
    }

    @Test
    public void customerNumberSearchListsThatNumbersRechargesOnly() {
        recharge("9876500001", "30");
        recharge("9876500002", "20");
        recharge("9876500001", "40");
        MainActivity main = dashboard("RT1001", "retail123");
        // Tile 11 opens a search dialog, not a screen, so the returned activity is not used.
        tile(main, 11);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.editname)).setText("9876500001");
        search.findViewById(R.id.btncustno).performClick();
        Activity report = next(main);
        assertTrue(report instanceof RechargeReportActivity);
        String rows = rows(report, R.id.rechargelist);
        // Two of the three recharges are for the searched number, so exactly two rows.
        assertEquals(rows, 2, ((RecyclerView) report.findViewById(R.id.rechargelist)).getChildCount());
        assertFalse(rows, rows.contains("9876500002"));
    }

    // ---- rules ----

    /** Recharge sends (to, from), utility (from, to): each default and picked range gives only its rows. */
    @Test
    public void aDateRangeShowsOnlyThatRangesRows() {
        // The first recharge and bill are dated 20 days back, the second pair today.
        daysAgo(20);
        recharge("9876500001", "30");
        gasBill("MG1111", "110");
        daysAgo(0);
        recharge("9876500002", "20");
        gasBill("MG2222", "120");
        MainActivity main = dashboard("RT1001", "retail123");
        Activity report = tile(main, 8);
        String rows = rows(report, R.id.rechargelist);
        // The default range holds today's recharge but not the one from 20 days ago.
        assertTrue(rows, rows.contains("9876500002") && !rows.contains("9876500001"));
        LocalDate today = LocalDate.now();
        // A range from 21 to 19 days back holds only the older record.
        Activity picked = range(report, today.minusDays(21), today.minusDays(19));
        rows = rows(picked, R.id.rechargelist);
        assertTrue(rows, rows.contains("9876500001") && !rows.contains("9876500002"));
        // The utility report's default range likewise keeps only today's bill.
        rows = rows(tile(main, 3), R.id.rechargelist);
        assertTrue(rows, rows.contains("MG2222") && !rows.contains("MG1111"));
    }

    @Test
    public void anEmptyRangeShowsTheNoRecordsMessage() {
        recharge("9876500002", "20");
        Activity report = tile(dashboard("RT1001", "retail123"), 8);
        rows(report, R.id.rechargelist);
        LocalDate today = LocalDate.now();
        // Nothing was made 35 to 40 days back, so this range is empty.
        Activity picked = range(report, today.minusDays(40), today.minusDays(35));
        assertTrue(idleUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_alert_text)).getText().toString().startsWith("No records")));
        // An empty answer leaves the list without any adapter.
        assertEquals(null, ((RecyclerView) picked.findViewById(R.id.rechargelist)).getAdapter());
    }

    @Test
    public void theDateSheetClosesWhenTheReportIsRecreatedAndOpensAgain() {
        recharge("9876500002", "20");
        Activity report = tile(dashboard("RT1001", "retail123"), 8);
        // A controller built from the report's own intent lets the test recreate this screen.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(report.getClass(), report.getIntent()).setup();
        screen.get().findViewById(R.id.textduration).performClick();
        // Always-true condition, called only for its idling so the sheet is up before recreation.
        idleUntil(() -> true);
        Activity again = screen.recreate().get();
        LocalDate today = LocalDate.now();
        // range clicks the duration field on the rebuilt screen and must find a working sheet
        // there, here with today at both ends.
        String rows = rows(range(again, today, today), R.id.rechargelist);
        assertTrue(rows, rows.contains("9876500002"));
    }
}
