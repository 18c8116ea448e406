/*
 * Drives the bill-payment screens through their UI and checks each result against the server's
 * records and balances, read back with Peek. billForm fills the recharge screen's bill form and
 * returns the dialog its Proceed opens. consumer fills that dialog, picks a due date from a
 * calendar sheet located with find, and pays. waitDialog then waits for the next answer dialog,
 * using the static seen so each call returns a new one. The tests cover a fetched bill, gas and
 * insurance payments, the unfetchable and unknown-consumer answers, and input that the form or the
 * server refuses.
 */
package com.finance.payrs;

import static com.finance.payrs.RechargeJobsTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.service.MobileRechargeActivity;
import com.finance.payrs.activity.service.UtilityListActivity;
import com.finance.payrs.dialog.AmountEnterDialog;
import com.finance.payrs.dialog.SuccessRechargeDialog;
import com.finance.payrs.dialog.UtilityBillPaymentDialog;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.Peek;

/** Electricity bills (BBPS fetch and pay, three fetch answers), gas and insurance payments. */
public class BillJobsTest extends AppTest {

    /** The bill form on the recharge screen: service radio, consumer number, operator; Proceed opens the consumer dialog. */
    static Dialog billForm(MobileRechargeActivity screen, int radio, String sheet, String operator, String consumer, String amount) {
        // The radio is clicked first so the form is on that service before the number is typed;
        // the insurance test shows the number check depends on it.
        screen.findViewById(radio).performClick();
        type(screen, R.id.textInputEditText_phoneNumber, consumer);
        pickOperator(screen, sheet, operator);
        // A null amount leaves the amount field untouched; electricity calls pass null because the
        // fetched bill supplies the amount.
        if (amount != null) type(screen, R.id.textInputEditText_amount, amount);
        screen.findViewById(R.id.button_recharge).performClick();
        // Returns the dialog Robolectric last saw shown. That is the consumer dialog when the form
        // passes its checks, and otherwise an older dialog, as the refused-input test relies on.
        return ShadowDialog.getLatestDialog();
    }

    /** Types the consumer's mobile and name, picks the due date in the calendar sheet and taps Pay. */
    static void consumer(FragmentActivity host, Dialog form, String mobile, String name, int day) {
        ((TextView) form.findViewById(R.id.editconmobile)).setText(mobile);
        ((TextView) form.findViewById(R.id.editconname)).setText(name);
        // Tapping the due-date field opens a sheet holding a MaterialCalendarView; the wait polls
        // until a fragment whose view contains it is attached, so the lookup below finds it.
        form.findViewById(R.id.editduedate).performClick();
        idleUntil(() -> !host.getSupportFragmentManager().getFragments().isEmpty()
                && host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.calendarView) != null));
        DialogFragment sheet = (DialogFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.calendarView) != null).findFirst().get();
        // The day is matched by cell text, so 20 picks the cell reading 20; find returns null when
        // no cell matches, and the click then throws.
        View d = find((MaterialCalendarView) sheet.getView().findViewById(R.id.calendarView), String.valueOf(day));
        d.performClick();
        // Pay is tapped only once the picked date is in the field, so the payment carries it.
        idleUntil(() -> ((TextView) form.findViewById(R.id.editduedate)).getText().length() > 0);
        form.findViewById(R.id.btnutilpay).performClick();
    }

    /** The first enabled day cell of the shown month with the text. */
    static View find(View v, String text) {
        // Depth-first: a view matches only as an enabled, shown TextView with exactly this text,
        // so disabled or hidden cells with the same number are skipped; the first match in child
        // order wins.
        if (v instanceof TextView && v.isEnabled() && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static List<String> texts(Dialog d) { return RechargeJobsTest.texts(d); }

    /**
     * The dialog last returned by waitDialog; being static it persists between calls, so a later
     * wait ignores a dialog already handed out.
     */
    static Dialog seen;

    /** Waits for a new dialog of the type. */
    static Dialog waitDialog(Class<?> type) {
        // Polls until the latest dialog has the wanted type and differs from seen; the assertion
        // fails when idleUntil reports false.
        assertTrue(idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog() != seen));
        return seen = ShadowDialog.getLatestDialog();
    }

    JsonObject lastBill(String user) {
        List<JsonObject> l = Peek.records(server, "utility", user);
        // The last record in list order, or null when the user has none, which the refusal tests
        // use to show nothing was paid.
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    // ---- jobs ----

    /** Electricity radio, fetch shows the bill, Pay pays it; the success dialog, the wallet and the bill record follow. */
    @Test
    public void electricityBillFetchAndPay() throws Exception {
        // RT1001's wallet starts at 5000, as the unknown-consumer test confirms.
        MobileRechargeActivity screen = openRecharge(tile(dashboard("RT1001", "retail123"), R.id.my_recycler_view1, 0));
        Dialog form = billForm(screen, R.id.radio_electricity, "Electricity Recharge", "BSES RAJDHANI", "100200300", null);
        consumer(screen, form, "9876500011", "Anil Sharma", 20);
        String due = ((TextView) form.findViewById(R.id.editduedate)).getText().toString();
        // The entered due date is the picked day 20 in year-month-day form, apart from the due
        // date inside the fetched bill.
        assertTrue(due, due.matches("\\d{4}-\\d{1,2}-20"));
        AlertDialog bill = (AlertDialog) waitDialog(AlertDialog.class);
        show(screen, "bill-fetched");
        assertEquals("ConsumerId: 100200300\nDue Date: 2026-12-28\nBill Date: 2026-12-01\nConsumer: Anil Sharma\nAmount: 1240.5\n",
                ((TextView) bill.findViewById(android.R.id.message)).getText().toString());
        // The positive button pays the fetched 1240.5, which the record stores with two decimals
        // as 1240.50.
        bill.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialog done = waitDialog(SuccessRechargeDialog.class);
        JsonObject r = lastBill("RT1001");
        assertEquals(List.of("BSES RAJDHANI", "100200300", "1240.50", "9876500011", "Anil Sharma"),
                List.of(s(r, "serviceName"), s(r, "accountNo"), s(r, "amount"), s(r, "customerMobile"), s(r, "customerName")));
        // 5000 less the 1240.5 paid leaves 3759.5.
        assertEquals(3759.5, Peek.balance(server, "RT1001", "wallet"), 0.001);
        // subList(size - 5, size - 1) takes the four texts just before the last; with 10 texts
        // that is indices 5 to 8.
        assertEquals(List.of("Bill of Rs 1240.50 paid. Txn Id " + s(r, "transactionId"), "For 100200300", "Amount: 1240.5", "Balance: 3759.5"),
                texts(done).subList(texts(done).size() - 5, texts(done).size() - 1));
        done.findViewById(R.id.okbtn).performClick();
        // After OK, the next started screen shows the same 3759.5.
        assertTrue(texts(next(screen)).contains("Balance: 3759.5"));
    }

    /** Gas on its radio and an insurance premium from the drawer's insurance list, paid through utilityBillPayment. */
    @Test
    public void gasAndInsurancePayments() {
        MainActivity main = dashboard("DT1001", "dist123");
        MobileRechargeActivity screen = openRecharge(tile(main, R.id.my_recycler_view1, 0));
        // Gas takes its amount, 640, on the form itself, with due day 15.
        consumer(screen, billForm(screen, R.id.radio_gas, "Gas Recharge", "MAHANAGAR GAS", "210000123", "640"), "9822012345", "Farhan Shaikh", 15);
        // 19360 is 20000 less 640, so DT1001 starts at 20000.
        assertTrue(texts(waitDialog(SuccessRechargeDialog.class)).containsAll(List.of("For 9822012345", "Amount: 640", "Balance: 19360.0")));

        // Drawer entry 5 opens the utility list, where an operator row is tapped by its text.
        Activity list = menu(main, 5);
        assertTrue(list instanceof UtilityListActivity);
        tapRow(list.findViewById(R.id.operatorlist), "LIC OF INDIA");
        Activity pay = next(list);
        type(pay, R.id.textnumber, "912345678");
        pay.findViewById(R.id.checkbox_cheese).performClick();
        type(pay, R.id.editamount, "5400");
        pay.findViewById(R.id.btnrechare).performClick();
        // Cast because consumer finds the calendar sheet through the fragment manager.
        consumer((FragmentActivity) pay, ShadowDialog.getLatestDialog(), "9447001122", "Geeta Nair", 28);
        // 19360 less 5400 leaves 13960.
        assertTrue(texts(waitDialog(SuccessRechargeDialog.class)).containsAll(List.of("For 9447001122", "Amount: 5400", "Balance: 13960.0")));
        List<String> done = new ArrayList<>();
        for (JsonObject r : Peek.records(server, "utility", "DT1001"))
            done.add(s(r, "serviceName") + " " + s(r, "accountNo") + " " + s(r, "amount") + " " + s(r, "customerName") + " " + s(r, "billDueDate").endsWith("-28"));
        assertEquals(List.of("MAHANAGAR GAS 210000123 640 Farhan Shaikh false", "LIC OF INDIA 912345678 5400 Geeta Nair true"), done);
        assertEquals(13960, Peek.balance(server, "DT1001", "wallet"), 0);
    }

    // ---- the fetch answers and rules ----

    /** Status 2: the bill can't be fetched, so AmountEnterDialog asks the amount (at least 10) and that is paid. */
    @Test
    public void aBillThatCantBeFetchedIsPaidWithTheEnteredAmount() {
        MobileRechargeActivity screen = openRecharge(tile(dashboard("RT1001", "retail123"), R.id.my_recycler_view1, 0));
        consumer(screen, billForm(screen, R.id.radio_electricity, "Electricity Recharge", "BESCOM BANGALORE", "8812345", null), "9845012345", "Lakshmi Rao", 10);
        // With status 2 the fetch answer opens AmountEnterDialog instead of a bill.
        Dialog ask = waitDialog(AmountEnterDialog.class);
        ((TextView) ask.findViewById(R.id.editamount)).setText("9");
        // 9, below the minimum of 10, hides the pay button.
        assertEquals(View.GONE, ask.findViewById(R.id.btn_amount).getVisibility());
        ((TextView) ask.findViewById(R.id.editamount)).setText("9.5");
        // A fractional 9.5 is refused with a toast and the dialog stays open for another try.
        ask.findViewById(R.id.btn_amount).performClick();
        assertEquals("Enter valid amount!", toast());
        assertTrue(ask.isShowing());
        ((TextView) ask.findViewById(R.id.editamount)).setText("780");
        ask.findViewById(R.id.btn_amount).performClick();
        // 780 is paid: 5000 - 780 = 4220.
        assertTrue(texts(waitDialog(SuccessRechargeDialog.class)).containsAll(List.of("For 8812345", "Amount: 780", "Balance: 4220.0")));
        JsonObject r = lastBill("RT1001");
        // The record keeps the entered 780 as typed, without the two decimals a fetched amount
        // gets.
        assertEquals(List.of("BESCOM BANGALORE", "8812345", "780"), List.of(s(r, "serviceName"), s(r, "accountNo"), s(r, "amount")));
    }

    /** Status 0: an unknown consumer number shows the server's message and nothing is paid. */
    @Test
    public void anUnknownConsumerShowsTheServersMessage() {
        MobileRechargeActivity screen = openRecharge(tile(dashboard("RT1001", "retail123"), R.id.my_recycler_view1, 0));
        consumer(screen, billForm(screen, R.id.radio_electricity, "Electricity Recharge", "TATA POWER DELHI", "60099999", null), "9811112222", "Nobody", 12);
        // With status 0 the answer is an AlertDialog carrying the server's text.
        AlertDialog answer = (AlertDialog) waitDialog(AlertDialog.class);
        assertEquals("Consumer number 60099999 not found at this operator", ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
        // No record and an unchanged 5000 show the refusal cost nothing.
        assertNull(lastBill("RT1001"));
        assertEquals(5000, Peek.balance(server, "RT1001", "wallet"), 0);
    }

    /** The form's checks (consumer number 5 to 12, amount at least 10) and the server's refusal of an amount above the balance. */
    @Test
    public void badBillInputAndAnAmountAboveTheBalanceAreRefused() {
        MainActivity main = dashboard("RT1002", "retail456");
        MobileRechargeActivity screen = openRecharge(tile(main, R.id.my_recycler_view1, 0));
        screen.findViewById(R.id.radio_insurance).performClick();
        // Four digits, below the minimum of 5, sets an insurance-specific error as soon as typed.
        type(screen, R.id.textInputEditText_phoneNumber, "9123");
        assertEquals("Enter Valid Insurance No.", ((TextView) screen.findViewById(R.id.textInputEditText_phoneNumber)).getError().toString());
        // An amount of 5 fails the minimum of 10, so a toast shows and no bill dialog opens.
        Dialog form = billForm(screen, R.id.radio_insurance, "Insurance Recharge", "LIC OF INDIA", "912345678", "5");
        assertEquals("[Enter Valid Number\nOR\nValid Amount]", toast());
        assertFalse(form instanceof UtilityBillPaymentDialog);
        // 5400 passes the form but exceeds RT1002's 800 wallet, so only the server refuses it, as
        // a toast after Pay.
        type(screen, R.id.textInputEditText_amount, "5400");
        screen.findViewById(R.id.button_recharge).performClick();
        consumer(screen, ShadowDialog.getLatestDialog(), "9447001122", "Geeta Nair", 28);
        assertTrue(idleUntil(() -> "[Insufficient balance: your wallet has Rs 800.00]".equals(toast())));
        assertNull(lastBill("RT1002"));
        assertEquals(800, Peek.balance(server, "RT1002", "wallet"), 0);
    }
}
