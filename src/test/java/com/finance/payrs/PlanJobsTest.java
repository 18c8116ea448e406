package com.finance.payrs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.service.MobileRechargeActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: mobile plans, DTH packs and channels, R-offers, DTH customer info, circle-wise plans. */
public class PlanJobsTest extends AppTest {

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    /** Taps the first row of the list that shows the text (waits for the list to fill). */
    static void tapRow(RecyclerView list, String text) {
        assertTrue("no row " + text, idleUntil(() -> texts(list).contains(text)));
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) { list.getChildAt(i).performClick(); return; }
    }

    /** Opens the recharge tile and types a number (the lookup fills the operator). */
    static MobileRechargeActivity recharge(String number, String operator) {
        MainActivity main = dashboard("RT1001", "retail123");
        ((RecyclerView) main.findViewById(R.id.my_recycler_view1)).getChildAt(0).findViewById(R.id.card_view).performClick();
        MobileRechargeActivity screen = (MobileRechargeActivity) next(main);
        ((EditText) screen.findViewById(R.id.textInputEditText_phoneNumber)).setText(number);
        assertTrue(idleUntil(() -> operator.equals(text(screen, R.id.textInputEditText_operator))));
        return screen;
    }

    /** Picks an operator in the operator sheet that the operator field opens. */
    static void pickOperator(MobileRechargeActivity screen, String sheetTag, String operator) {
        screen.findViewById(R.id.textInputEditText_operator).performClick();
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(sheetTag) != null);
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(sheetTag);
        tapRow(sheet.getDialog().findViewById(R.id.fragment_rv_operatorlist), operator);
        assertEquals(operator, text(screen, R.id.textInputEditText_operator));
    }

    /** Hands the finished screen's result back to the recharge screen; returns its amount field. */
    static String back(MobileRechargeActivity screen, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(screen).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        return text(screen, R.id.textInputEditText_amount);
    }

    /** Job 1: the plan-info link opens the plans of the looked-up operator and circle. */
    @Test
    public void mobilePlans() throws Exception {
        MobileRechargeActivity screen = recharge("9876543210", "AIRTEL");
        screen.findViewById(R.id.tv_plan_info).performClick();
        Activity plans = next(screen);
        RecyclerView list = plans.findViewById(R.id.recycleView_operator_info);
        assertTrue(idleUntil(() -> list.getChildCount() > 0));
        show(plans, "plans-mobile");
        assertTrue(texts(plans).containsAll(List.of("Airtel", "Delhi", "Unlimited calls, 1.5 GB/day, 100 SMS/day")));
        tapRow(list, "299");
        assertEquals("299", back(screen, plans));
    }

    /** Job 3: the R-offer link lists the offers the server holds for that number. */
    @Test
    public void rOffers() throws Exception {
        MobileRechargeActivity screen = recharge("9876543210", "AIRTEL");
        screen.findViewById(R.id.tv_roffer).performClick();
        Activity offers = next(screen);
        RecyclerView list = offers.findViewById(R.id.recycleView_operator_info);
        assertTrue(idleUntil(() -> list.getChildCount() > 0));
        show(offers, "plans-roffer");
        assertTrue(texts(offers).contains("Special for you: unlimited calls + 2 GB/day for 28 days"));
        tapRow(list, "289");
        assertEquals("289", back(screen, offers));
    }

    /** Job 4: for a DTH number the plan-info link shows the customer's details. */
    @Test
    public void dthCustomerInfo() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        ((RecyclerView) main.findViewById(R.id.my_recycler_view1)).getChildAt(0).findViewById(R.id.card_view).performClick();
        MobileRechargeActivity screen = (MobileRechargeActivity) next(main);
        screen.findViewById(R.id.radio_dth).performClick();
        ((EditText) screen.findViewById(R.id.textInputEditText_phoneNumber)).setText("3012345678");
        pickOperator(screen, "Dth Recharge", "AIRTEL DTH");
        screen.findViewById(R.id.tv_plan_info).performClick();
        Activity info = next(screen);
        RecyclerView list = info.findViewById(R.id.recycleView_operator_info);
        assertTrue(idleUntil(() -> list.getChildCount() > 0));
        show(info, "plans-dth-customer");
        assertTrue(texts(info).containsAll(List.of("Pooja Mehta", "142.50", "Value Lite", "9810011223", "Monthly", "Active")));
    }

    /** Job 2: with no looked-up circle the link opens the plan pickers; DTH packs, their channels, a price. */
    @Test
    public void dthPacksAndChannels() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        ((RecyclerView) main.findViewById(R.id.my_recycler_view1)).getChildAt(0).findViewById(R.id.card_view).performClick();
        MobileRechargeActivity screen = (MobileRechargeActivity) next(main);
        ((EditText) screen.findViewById(R.id.textInputEditText_phoneNumber)).setText("9999912345");
        pickOperator(screen, "Prepaid Recharge", "AIRTEL");
        screen.findViewById(R.id.tv_plan_info).performClick();
        Activity plans = next(screen);
        ((Spinner) plans.findViewById(R.id.spinner_type_of_service)).setSelection(1);
        idleUntil(() -> true);
        ((Spinner) plans.findViewById(R.id.spinner_type_operator)).setSelection(2);
        idleUntil(() -> true);
        plans.findViewById(R.id.btn_check_plans).performClick();
        RecyclerView list = plans.findViewById(R.id.recycleView_operator_info);
        tapRow(list, "Value Lite");
        show(plans, "plans-dth-packs");
        Activity channels = next(plans);
        show(channels, "plans-dth-channels");
        assertTrue(texts(channels).containsAll(List.of("DD National", "Aaj Tak")));
        assertTrue(texts(list).contains("Knowledge Add-on"));
        list.getChildAt(0).findViewById(R.id.tv_amount).performClick();
        assertEquals("220", back(screen, plans));
    }
}
