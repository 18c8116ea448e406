/*
 * Exercises the PAN screens reached from MainActivity's account menu as DT1001: agent
 * registration, the agent list and details, coupon requests and their report, and moving wallet
 * money to the PAN balance. menu and nav open screens through the account list and the bottom
 * navigation. registerAgent and requestCoupons fill and submit forms. toast reads either a plain
 * toast or one with its own view. Results are checked on screen and against the server's counts,
 * balances and log.
 */
package com.finance.payrs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.pan_services.CouponDetailedActivity;
import com.finance.payrs.activity.pan_services.PanAgentRegisterActivity;
import com.finance.payrs.activity.pan_services.PanCouponRequestActivity;
import com.finance.payrs.activity.pan_services.PanServicesActivity;
import com.finance.payrs.activity.pan_services.PanUserDetailsActivity;
import com.finance.payrs.activity.pan_services.PanUserListActivity;
import com.finance.payrs.activity.pan_services.WalleteToPan;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Peek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PAN services and wallet to PAN, from MainActivity's account menu. */
public class PanJobsTest extends AppTest {

    /** Logs in as DT1001 (role 5) and taps the account menu entry at the position. */
    private static Activity menu(int position) {
        MainActivity main = dashboard("DT1001", "dist123");
        ListView options = main.findViewById(R.id.optionlist);
        // performItemClick with a view from the list's own adapter fires the item listener as a
        // tap would.
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        return next(main);
    }

    private static Activity nav(Activity pan, int item) {
        ((BottomNavigationView) pan.findViewById(R.id.nav_view)).setSelectedItemId(item);
        return next(pan);
    }

    /** The text of the last toast, plain or CustomAlert's own view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // null when no toast has been shown.
        if (t == null) return null;
        // A toast with its own view keeps its text in custom_alert_text; otherwise the plain toast
        // text is read.
        if (t.getView() != null) return ((TextView) t.getView().findViewById(R.id.custom_alert_text)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Registers an agent through PanServicesActivity's add-user tab; returns the services screen. */
    private Activity registerAgent(String pan, String email) {
        Activity services = menu(4);
        assertTrue(services instanceof PanServicesActivity);
        Activity reg = nav(services, R.id.navigation_add_user);
        assertTrue(reg instanceof PanAgentRegisterActivity);
        type(reg, R.id.ted_userName, "Asha Rao");
        type(reg, R.id.ted_panId, pan);
        type(reg, R.id.ted_email, email);
        type(reg, R.id.ted_mobile, "9876501234");
        type(reg, R.id.ted_district, "Lucknow");
        type(reg, R.id.ted_state, "Uttar Pradesh");
        type(reg, R.id.ted_pincode, "226001");
        reg.findViewById(R.id.btn_registerUser).performClick();
        // The wait's result isn't asserted, so a refused form still returns the services screen
        // for the caller to check.
        idleUntil(() -> reg.isFinishing());
        return services;
    }

    private static RecyclerView rows(Activity a) {
        RecyclerView l = a.findViewById(R.id.rechargereport_recyclerview);
        // Same fallback size as in the other tests, so rows get view holders before positions are
        // looked up.
        int w = l.getWidth() > 0 ? l.getWidth() : 1080, h = l.getHeight() > 0 ? l.getHeight() : 2000;
        l.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        l.layout(l.getLeft(), l.getTop(), l.getLeft() + w, l.getTop() + h);
        return l;
    }

    private Activity requestCoupons(Activity services, String coupons, String ecoupons) {
        Activity req = nav(services, R.id.navigation_couponRequest);
        assertTrue(req instanceof PanCouponRequestActivity);
        Spinner users = req.findViewById(R.id.spinner_choose_user);
        // The user spinner fills only after the server answers.
        assertTrue(idleUntil(() -> users.getAdapter() != null));
        // One more looper pass runs work posted after the adapter was set, before the counts are
        // typed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(req, R.id.ted_coupon, coupons);
        type(req, R.id.ted_ecoupon, ecoupons);
        req.findViewById(R.id.btn_requestCoupon).performClick();
        return req;
    }

    @Test
    public void agentRegistrationShowsTheNewPanIdAndPassword() {
        registerAgent("ABCDE1234F", "asha@mail.example");
        assertTrue(toast(), toast().startsWith("Registered successfully with \nPanId:PSA"));
        assertEquals(1, Peek.count(server, "panAgent"));
        // The password is the text after "Password :" up to the next line break; the server's log
        // line for the new agent must contain it.
        assertTrue(server.lastLog("PAN agent PSA").contains(toast().split("Password :")[1].split("\n")[0]));
    }

    @Test
    public void badAgentInputIsRefusedOnTheForm() {
        registerAgent("ABCDE1234F", "not-an-email");
        // An address without @ is refused on the form, so no agent is stored.
        assertEquals("Invalid Data provided!", toast());
        assertEquals(0, Peek.count(server, "panAgent"));
    }

    @Test
    public void theAgentListOpensAnAgentsDetails() throws Exception {
        Activity services = registerAgent("ABCDE1234F", "asha@mail.example");
        Activity list = nav(services, R.id.navigation_agentReport);
        assertTrue(list instanceof PanUserListActivity);
        assertTrue(idleUntil(() -> texts(list).contains("ABCDE1234F")));
        show(list, "pan-agents");
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = next(list);
        assertTrue(details instanceof PanUserDetailsActivity);
        assertTrue(texts(details).contains("asha@mail.example"));
    }

    @Test
    public void aCouponRequestIsChargedAndShowsInTheReport() throws Exception {
        Activity services = registerAgent("ABCDE1234F", "asha@mail.example");
        Activity req = requestCoupons(services, "2", "1");
        assertTrue(idleUntil(req::isFinishing));
        // 2 coupons and 1 e-coupon make 3, charged Rs 286.
        assertTrue(toast(), toast().contains("3 coupons, Rs 286"));
        // The PAN balance drops from 500 to 214.
        assertEquals(500 - 286, Peek.balance(server, "DT1001", "pan"), 0.001);
        // A freshly built services screen shows the coupon report with the new balance.
        Activity report = Robolectric.buildActivity(PanServicesActivity.class).setup().get();
        assertTrue(idleUntil(() -> rows(report).getAdapter().getItemCount() > 0));
        assertTrue(texts(report).toString(), idleUntil(() -> texts(report).contains("PanBal : 214.0")));
        show(report, "pan-coupon-report");
        rows(report).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(report);
        assertTrue(detail instanceof CouponDetailedActivity);
        assertTrue(texts(detail).toString(), texts(detail).contains("3"));
    }

    @Test
    public void aCouponCountOfZeroIsRefused() {
        Activity services = registerAgent("ABCDE1234F", "asha@mail.example");
        Activity req = requestCoupons(services, "0", "1");
        // A count of 0 disables the button and shows the refusal toast, charging and recording
        // nothing.
        assertFalse(req.findViewById(R.id.btn_requestCoupon).isEnabled());
        assertEquals("Invalid Data provided!", toast());
        assertEquals(0, Peek.count(server, "coupon"));
        assertEquals(500, Peek.balance(server, "DT1001", "pan"), 0.001);
        type(req, R.id.ted_coupon, "2");
        // Changing to 2 and back to 0 leaves the button disabled again, so the check runs on each
        // change.
        type(req, R.id.ted_coupon, "0");
        assertFalse(req.findViewById(R.id.btn_requestCoupon).isEnabled());
    }

    @Test
    public void walletToPanMovesAnAmountBelowTheWalletAndRefusesMore() {
        Activity w = menu(5);
        assertTrue(w instanceof WalleteToPan);
        // The field fills after the server answers, hence the wait for 20000.0.
        assertTrue(idleUntil(() -> ((EditText) w.findViewById(R.id.editWalletBalance)).getText().toString().trim().equals("20000.0")));
        w.findViewById(R.id.btn_transferWallatToPan).performClick();
        assertEquals("Enter a valid amount", ((EditText) w.findViewById(R.id.edittransfarAmount)).getError().toString());
        type(w, R.id.edittransfarAmount, "20000");
        w.findViewById(R.id.btn_transferWallatToPan).performClick();
        // 20000, the whole wallet, is refused too and nothing moves.
        assertTrue(((EditText) w.findViewById(R.id.edittransfarAmount)).getError() != null);
        assertEquals(20000, Peek.balance(server, "DT1001", "wallet"), 0.001);
        type(w, R.id.edittransfarAmount, "1500");
        w.findViewById(R.id.btn_transferWallatToPan).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().startsWith("Rs 1500 moved to the PAN balance"));
        ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(w::isFinishing));
        assertEquals(18500, Peek.balance(server, "DT1001", "wallet"), 0.001);
        // The wallet drops to 18500 and the PAN balance rises from 500 to 2000.
        assertEquals(2000, Peek.balance(server, "DT1001", "pan"), 0.001);
    }
}
