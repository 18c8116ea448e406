/*
 * Tests of log in, the dashboard, the profile screen and log out, each starting from a login
 * through dashboard or typeLogin. Outcomes are checked in three places: the session SessionManager
 * keeps, the intents each activity's Robolectric shadow records as started, and the toasts and
 * server log entries a step leaves. The saved session lasts across the activities of one test, so
 * a later login screen sees a login made earlier in the same test.
 */
package com.finance.payrs;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.UserDetailActivity;
import com.finance.payrs.activity.service.MobileRechargeActivity;
import com.finance.payrs.activity.report.RechargeReportActivity;
import com.finance.payrs.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, the dashboard, profile and log out, from the app's start. */
public class StartJobsTest extends AppTest {

    @Test
    public void logInSavesTheSessionAndShowsTheDashboard() {
        // The session checks below depend on this login having been saved, not just on the
        // dashboard being shown.
        MainActivity main = dashboard("RT1001", "retail123");
        assertEquals("RT1001", new SessionManager(main).getUserDetails().get("userid"));
        // The welcome text only appears after the dashboard's data arrives, so this waits for it;
        // the result is asserted so a text that never appears fails here.
        assertTrue(idleUntil(() -> texts(main).stream().anyMatch(t -> t.startsWith("Welcome to Payrs!"))));
        List<String> texts = texts(main);
        // Passing the whole text list as the message shows every text on screen when this fails.
        assertTrue(texts.toString(), texts.contains("Balance: 5000.0"));
        // The services grid holds 4 tiles and the payments grid 14.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.my_recycler_view1)).getAdapter().getItemCount());
        assertEquals(14, ((RecyclerView) main.findViewById(R.id.my_recycler_view3)).getAdapter().getItemCount());
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity main = dashboard("RT1001", "retail123");
        RecyclerView services = main.findViewById(R.id.my_recycler_view1);
        // getNextStartedActivity takes the intent off the queue, so the check after the second
        // click sees only the intent that click started.
        services.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MobileRechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        RecyclerView payments = main.findViewById(R.id.my_recycler_view3);
        // Position 8 of the payments grid is the recharge report tile.
        payments.findViewHolderForAdapterPosition(8).itemView.performClick();
        assertEquals(RechargeReportActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = typeLogin("RT1001", "wrong");
        // The refusal comes back after the request, so the test waits for a toast before reading
        // its text.
        assertTrue(idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Invalid User Id or Password!", ShadowToast.getTextOfLatestToast());
        // A null next activity means the login screen started nothing and stays open.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new SessionManager(login).isLoggedIn());
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutAsking() {
        LoginActivity login = typeLogin("RT1001", "");
        // The error sits on the password field, and the next line shows no login request reached
        // the server log.
        assertNotNull(((EditText) login.findViewById(R.id.editpassword)).getError());
        assertNull(server.lastLog("login"));
    }

    @Test
    public void aLoggedInUserGoesStraightToTheDashboard() {
        dashboard("RT1001", "retail123");
        // A fresh login screen built after the session was saved forwards straight to
        // MainActivity.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsTheUserAndLogOutReturnsToLogin() {
        MainActivity main = dashboard("RT1001", "retail123");
        ListView options = main.findViewById(R.id.optionlist);
        // The first option opens the profile; the view at child 0 is passed as the clicked row.
        options.performItemClick(options.getChildAt(0), 0, 0);
        Activity profile = next(main);
        assertTrue(profile instanceof UserDetailActivity);
        List<String> texts = texts(profile);
        for (String t : new String[]{"Ravi Kumar", "ravi@payrs.test", "Ravi Mobile Point"}) assertTrue(texts.toString(), texts.contains(t));
        // Only the start of the address is checked, since the rest of that text may differ.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("45 Market Lane")));
        profile.findViewById(R.id.textlogout).performClick();
        Intent back = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Log out clears the saved session, so the fresh login screen below starts no activity.
        assertFalse(new SessionManager(profile).isLoggedIn());
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
