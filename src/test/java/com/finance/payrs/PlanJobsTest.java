/*
 * Drives the plan and offer screens reached from the recharge screen under Robolectric, as retail
 * user RT1001. Most tests open the recharge screen through rechargeScreen or recharge, click one
 * of its links and take the started activity with next. They then wait for its list, tap a row,
 * and use back to check that the picked price lands in the recharge screen's amount field. List
 * and row helpers come from RechargeJobsTest. The two circle tests share one flow on a sheet
 * tagged Circles: pick a circle row, then wait for the plan text; the last test rebuilds the plans
 * activity between picks.
 */
package com.finance.payrs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.activity.mplan.MplanMobileActivity;
import com.finance.payrs.activity.service.MobileRechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.finance.payrs.RechargeJobsTest.openRecharge;
import static com.finance.payrs.RechargeJobsTest.pickOperator;
import static com.finance.payrs.RechargeJobsTest.tapRow;
import static com.finance.payrs.RechargeJobsTest.text;
import static com.finance.payrs.RechargeJobsTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mobile plans, DTH packs and channels, R-offers, DTH customer info, circle-wise plans. */
public class PlanJobsTest extends AppTest {

    /**
     * Delegates so this class reads only visible, non-empty texts, the same rule RechargeJobsTest
     * uses.
     */
    static List<String> texts(View v) { return RechargeJobsTest.texts(v); }

    /** The recharge screen, opened from the dashboard's first tile as RT1001. */
    static MobileRechargeActivity rechargeScreen() {
        // Tile 0 of the services grid; openRecharge returns only once the balance and the operator
        // lists are in.
        return openRecharge(tile(dashboard("RT1001", "retail123"), R.id.my_recycler_view1, 0));
    }

    /** Opens the recharge tile and types a number (the lookup fills the operator). */
    static MobileRechargeActivity recharge(String number, String operator) {
        MobileRechargeActivity screen = rechargeScreen();
        ((EditText) screen.findViewById(R.id.textInputEditText_phoneNumber)).setText(number);
        // Typing the number starts the lookup, and the wait holds until the operator field shows
        // the expected name, so later link clicks act on a looked-up number.
        assertTrue(idleUntil(() -> operator.equals(text(screen, R.id.textInputEditText_operator))));
        return screen;
    }

    /** Hands the finished screen's result back to the recharge screen; returns its amount field. */
    static String back(MobileRechargeActivity screen, Activity from) {
        // The picking screen must have finished itself after the tap, or there is no result to
        // hand back.
        assertTrue(from.isFinishing());
        // Delivers the finished activity's request intent, result code and result intent to the
        // recharge screen as its returned result, which is what fills the amount field read next.
        shadowOf(screen).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        return text(screen, R.id.textInputEditText_amount);
    }

    /** The plan-info link opens the plans of the looked-up operator and circle. */
    @Test
    public void mobilePlans() throws Exception {
        MobileRechargeActivity screen = recharge("9876543210", "AIRTEL");
        screen.findViewById(R.id.tv_plan_info).performClick();
        Activity plans = next(screen);
        RecyclerView list = plans.findViewById(R.id.recycleView_operator_info);
        assertTrue(idleUntil(() -> list.getChildCount() > 0));
        show(plans, "plans-mobile");
        assertTrue(texts(plans).containsAll(List.of("Airtel", "Delhi", "Unlimited calls, 1.5 GB/day, 100 SMS/day")));
        // Tapping the row whose texts include 299 is what finishes the plans screen with that
        // price.
        tapRow(list, "299");
        assertEquals("299", back(screen, plans));
    }

    /** The R-offer link lists the offers the server holds for that number. */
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

    /** For a DTH number the plan-info link shows the customer's details. */
    @Test
    public void dthCustomerInfo() throws Exception {
        MobileRechargeActivity screen = rechargeScreen();
        // The DTH radio makes the operator field open the sheet tagged Dth Recharge, which
        // pickOperator then uses.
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

    /** With no looked-up circle the link opens the plan pickers; DTH packs, their channels, a price. */
    @Test
    public void dthPacksAndChannels() throws Exception {
        MobileRechargeActivity screen = rechargeScreen();
        ((EditText) screen.findViewById(R.id.textInputEditText_phoneNumber)).setText("9999912345");
        pickOperator(screen, "Prepaid Recharge", "AIRTEL");
        screen.findViewById(R.id.tv_plan_info).performClick();
        Activity plans = next(screen);
        ((Spinner) plans.findViewById(R.id.spinner_type_of_service)).setSelection(1);
        // The condition is always true, so the result is ignored; the call is made for the idling
        // idleUntil does between the two spinner choices.
        idleUntil(() -> true);
        ((Spinner) plans.findViewById(R.id.spinner_type_operator)).setSelection(2);
        idleUntil(() -> true);
        plans.findViewById(R.id.btn_check_plans).performClick();
        RecyclerView list = plans.findViewById(R.id.recycleView_operator_info);
        // Tapping a pack opens its channel screen on top of the plans screen, which stays open
        // underneath.
        tapRow(list, "Value Lite");
        show(plans, "plans-dth-packs");
        Activity channels = next(plans);
        show(channels, "plans-dth-channels");
        assertTrue(texts(channels).containsAll(List.of("DD National", "Aaj Tak")));
        // The pack list on the plans screen is still readable after the channel screen has opened.
        assertTrue(texts(list).contains("Knowledge Add-on"));
        // A click on the first row's amount cell, not on the row, returns a price; here 220.
        list.getChildAt(0).findViewById(R.id.tv_amount).performClick();
        assertEquals("220", back(screen, plans));
    }

    /** In DTH mode the DTH-plans link lists the chosen operator's packs; a price returns. */
    @Test
    public void dthPlansLink() throws Exception {
        MobileRechargeActivity screen = rechargeScreen();
        screen.findViewById(R.id.radio_dth).performClick();
        pickOperator(screen, "Dth Recharge", "DISH TV");
        screen.findViewById(R.id.tv_dth_plans).performClick();
        Activity packs = next(screen);
        // Always-true condition again, called only for its idling before the check button is
        // pressed.
        idleUntil(() -> true);
        packs.findViewById(R.id.btn_check_plans).performClick();
        RecyclerView list = packs.findViewById(R.id.recycleView_operator_info);
        assertTrue(idleUntil(() -> texts(list).contains("Super Family")));
        show(packs, "plans-dth-link");
        list.getChildAt(0).findViewById(R.id.tv_amount).performClick();
        assertEquals("249", back(screen, packs));
    }

    /** The list on screen that shows the text, or null. */
    static RecyclerView listWith(View v, String text) {
        // The RecyclerView itself is checked before its children, so with nested lists the
        // outermost match wins; texts skips hidden views, so a list on a hidden tab never matches.
        if (v instanceof RecyclerView && texts(v).contains(text)) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView l = listWith(((ViewGroup) v).getChildAt(i), text);
            if (l != null) return l;
        }
        // Null when no list under v shows the text; the caller passes that on to tapRow.
        return null;
    }

    /** Circle-wise plans (the circle decides the rate cutter) and the circle R-offer tab. */
    @Test
    public void circlePlansAndOffers() throws Exception {
        MobileRechargeActivity screen = recharge("9876543210", "AIRTEL");
        // Each case holds the text shown once the circle is picked, the row to tap, and the amount
        // it must return; case 0 goes with the circle-plans link, case 1 with the circle R-offer
        // link.
        String[][] cases = {{"Local calls at 30p/min (Delhi only)", "Talktime Rs 81.75", "100"},
                {"15 GB data for 28 days with Wynk and Xstream", "Special for you: unlimited calls + 2 GB/day for 28 days", "289"}};
        int[] links = {R.id.tv_circle_plans, R.id.tv_circle_roffer};
        for (int c = 0; c < 2; c++) {
            screen.findViewById(links[c]).performClick();
            FragmentActivity plans = (FragmentActivity) next(screen);
            // The plans screen opens the circle sheet without any tap; the tag Circles is how both
            // circle tests find it.
            assertTrue(idleUntil(() -> plans.getSupportFragmentManager().findFragmentByTag("Circles") != null));
            DialogFragment sheet = (DialogFragment) plans.getSupportFragmentManager().findFragmentByTag("Circles");
            tapRow(sheet.getDialog().findViewById(R.id.fragment_rv_operatorlist), "Delhi NCR");
            String[] k = cases[c];
            // Searches the whole window, since the plans text can sit in any of the screen's
            // lists.
            assertTrue(idleUntil(() -> texts(plans.getWindow().getDecorView()).contains(k[0])));
            show(plans, c == 0 ? "plans-circle" : "plans-circle-roffer");
            // The row is tapped in the list that actually shows it, since the screen can hold more
            // than one list.
            tapRow(listWith(plans.getWindow().getDecorView(), k[1]), k[1]);
            assertEquals(k[2], back(screen, plans));
        }
    }

    /** Recreating the screen, with the circle sheet up and again with the plans shown, breaks neither. */
    @Test
    public void circlePlansAndOffersOutliveARecreatedScreen() {
        MobileRechargeActivity screen = recharge("9876543210", "AIRTEL");
        String[] shown = {"Local calls at 30p/min (Delhi only)", "15 GB data for 28 days with Wynk and Xstream"};
        int[] links = {R.id.tv_circle_plans, R.id.tv_circle_roffer};
        for (int c = 0; c < 2; c++) {
            screen.findViewById(links[c]).performClick();
            // Built from the intent the recharge screen started, so this controller owns the
            // activity and can recreate it.
            ActivityController<MplanMobileActivity> plans = Robolectric.buildActivity(MplanMobileActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup();
            // Turn 0 recreates with the sheet freshly up, turn 1 after a circle was picked and
            // plans shown; each rebuilt activity must bring the sheet back and load plans after
            // the pick.
            for (int turn = 0; turn < 2; turn++) {
                // recreate returns the controller, and get gives the new activity; it is read
                // afresh each turn because the previous one is destroyed.
                FragmentActivity a = plans.recreate().get();
                assertTrue(idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("Circles") != null));
                DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Circles");
                tapRow(sheet.getDialog().findViewById(R.id.fragment_rv_operatorlist), "Delhi NCR");
                String k = shown[c];
                assertTrue(idleUntil(() -> texts(a.getWindow().getDecorView()).contains(k)));
            }
        }
    }
}
