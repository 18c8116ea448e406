/*
 * Robolectric tests that drive the login screen and the dashboard's account menu against the test
 * server that AppTest starts afresh before each test, then check what the user sees, what the
 * session store holds and which logins the server accepts afterwards. The small helpers chain
 * together: forgot opens and fills the reset dialog, option taps a row of the account list,
 * changePassword and type fill the change-password dialog, and refused proves a password no longer
 * works. Server replies arrive on the main looper, so every check on a toast, a closed dialog or a
 * started screen waits through idleUntil first.
 */
package com.finance.payrs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.bankdetails.BankDetailsActivity;
import com.finance.payrs.activity.service.DTHListActivity;
import com.finance.payrs.activity.webview.WebViewActivity;
import com.finance.payrs.dialog.ChangePasswordDialog;
import com.finance.payrs.dialog.ForgotPassDialog;
import com.finance.payrs.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot and change password, my bank accounts, language, about-us and plans pages. */
public class AccountJobsTest extends AppTest {

    /** Text of the latest toast, plain or in the app's custom_alert look. */
    static String toast() {
        // ShadowToast returns null until a toast has been shown since the last reset, and callers
        // treat null as "no reply yet".
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast with a custom view carries its message in the custom_alert_text field, so the
        // text is read from that view.
        if (t.getView() != null) return ((TextView) t.getView().findViewById(R.id.custom_alert_text)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps "forgot password" on the login screen and types the mobile number into the dialog. */
    static ForgotPassDialog forgot(LoginActivity login, String mobile) {
        login.findViewById(R.id.textforgot).performClick();
        // The cast assumes the click showed the dialog at once; any other latest dialog fails here
        // with a ClassCastException.
        ForgotPassDialog d = (ForgotPassDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editmobile)).setText(mobile);
        // No button is pressed: the tests expect the dialog to act on the typed number alone, as
        // the unknown-mobile test shows when a ten-digit number yields a toast.
        return d;
    }

    /** Logs in with a password the server must refuse: the toast says so and nothing opens. */
    static void refused(String user, String password) {
        // Clears earlier toasts, such as the reset message, so an old toast is not taken as the
        // refusal.
        ShadowToast.reset();
        LoginActivity login = typeLogin(user, password);
        // idleUntil gives up after 10 s and returns false, which this assert turns into a failure.
        assertTrue(idleUntil(() -> toast() != null));
        assertEquals("Invalid User Id or Password!", toast());
        // No started intent means the login screen did not move on to the dashboard.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    static void option(MainActivity main, int position) {
        ListView options = main.findViewById(R.id.optionlist);
        // getChildAt only reaches rows already laid out; the tests use positions 1, 2, 3 and 7,
        // passing the position again as the row id.
        options.performItemClick(options.getChildAt(position), position, position);
    }

    /** Opens change password from the account menu. */
    static Dialog changePassword(MainActivity main) {
        option(main, 1);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ChangePasswordDialog);
        return d;
    }

    /** Types into a field the user can see. */
    static void type(Dialog d, int id, String text) {
        EditText e = d.findViewById(id);
        // isShown also checks the ancestors, so typing into a field the dialog still hides fails
        // the test.
        assertTrue(e.isShown());
        e.setText(text);
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ForgotPassDialog d = forgot(login, "9876543210");
        assertTrue(idleUntil(() -> !d.isShowing()));
        // The reply masks all but the last four digits: 9876543210 becomes XXXXXX3210.
        assertEquals("A new password has been sent to your registered mobile XXXXXX3210", toast());
        assertFalse(login.isFinishing());
        // The greedy pattern removes everything up to the last ": " in the logged line, leaving
        // only the generated password.
        String pw = server.lastLog("new password for RT1001").replaceFirst(".*: ", "");
        refused("RT1001", "retail123");
        // The new password must reach the dashboard, whose session then records the user id.
        assertEquals("RT1001", new SessionManager(dashboard("RT1001", pw)).getUserDetails().get("userid"));
    }

    @Test
    public void anUnknownMobileIsRefusedAndAShortOneNotSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ForgotPassDialog d = forgot(login, "98765");
        // Five digits send nothing: after idling, the server has logged no new password.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(server.lastLog("new password"));
        ((EditText) d.findViewById(R.id.editmobile)).setText("9111111111");
        assertTrue(idleUntil(() -> toast() != null));
        assertEquals("Mobile number is not registered", toast());
        // The dialog stays open so the number can be corrected.
        assertTrue(d.isShowing());
        assertNull(server.lastLog("new password"));
        // The failed attempts leave the original password working.
        dashboard("RT1001", "retail123");
    }

    @Test
    public void changePasswordLetsOnlyTheNewOneLogIn() {
        MainActivity main = dashboard("RT1001", "retail123");
        Dialog d = changePassword(main);
        type(d, R.id.editoldpass, "retail123");
        type(d, R.id.editnewpass1, "fresh789");
        type(d, R.id.editnewpass2, "fresh789");
        d.findViewById(R.id.btnsavepass).performClick();
        assertTrue(idleUntil(() -> !d.isShowing()));
        assertEquals("Password changed successfully", toast());
        // The session store keeps the new password as well.
        assertEquals("fresh789", new SessionManager(main).getUserDetails().get("pass"));
        new SessionManager(main).logoutUser();
        // After logging out, the old password is refused and only the new one opens the dashboard.
        refused("RT1001", "retail123");
        dashboard("RT1001", "fresh789");
    }

    @Test
    public void aWrongOldPasswordOrADifferingConfirmationChangesNothing() {
        MainActivity main = dashboard("RT1001", "retail123");
        Dialog d = changePassword(main);
        type(d, R.id.editoldpass, "retail999");
        // A wrong old password keeps the new-password fields hidden; the check runs as the text is
        // typed, with no button.
        assertFalse(d.findViewById(R.id.editnewpass1).isShown());
        type(d, R.id.editoldpass, "retail123");
        type(d, R.id.editnewpass1, "fresh789");
        type(d, R.id.editnewpass2, "fresh780");
        assertFalse(d.findViewById(R.id.btnsavepass).isShown());
        type(d, R.id.editnewpass2, "fresh789");
        assertTrue(d.findViewById(R.id.btnsavepass).isShown());
        // Changing the first field after a match hides the save button again, so both fields are
        // compared on every edit.
        type(d, R.id.editnewpass1, "fresh788");
        assertFalse(d.findViewById(R.id.btnsavepass).isShown());
        // The server logs no password change, and the logins below show the old password still
        // holds.
        assertNull(server.lastLog("password changed"));
        new SessionManager(main).logoutUser();
        refused("RT1001", "fresh789");
        dashboard("RT1001", "retail123");
    }

    @Test
    public void myBankAccountsListsTheServersAccounts() {
        MainActivity main = dashboard("RT1001", "retail123");
        option(main, 2);
        Activity banks = next(main);
        assertTrue(banks instanceof BankDetailsActivity);
        RecyclerView list = banks.findViewById(R.id.recycler_for_account);
        // The server holds two accounts for this user, so the list must settle at exactly two
        // rows.
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        List<String> texts = texts(banks);
        // Each expected value only has to appear inside some visible text, since a row may add
        // labels around it.
        for (String t : new String[]{"123456789012", "Ravi Kumar", "SBIN0001234", "State Bank of India", "Karol Bagh",
                "50100234567890", "HDFC0000456", "HDFC Bank", "Connaught Place"})
            assertTrue(texts.toString(), texts.stream().anyMatch(s -> s.contains(t)));
    }

    @Test
    public void languageChangesTheLocaleAndReloadsTheDashboard() {
        MainActivity main = dashboard("RT1001", "retail123");
        option(main, 3);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView langs = d.findViewById(R.id.langlist);
        // Waits for more than one entry so that index 1 exists before it is read.
        assertTrue(idleUntil(() -> langs.getChildCount() > 1));
        assertEquals("Hindi", ((TextView) langs.getChildAt(1).findViewById(R.id.itemname)).getText().toString());
        langs.getChildAt(1).performClick();
        // Picking a language finishes the dashboard and starts it again with
        // FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue(idleUntil(main::isFinishing));
        Intent reload = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reload.getComponent().getClassName());
        assertTrue((reload.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("hi", main.getApplicationContext().getResources().getConfiguration().locale.getLanguage());
        java.util.HashMap<String, String> user = new SessionManager(main).getUserDetails();
        // The session keeps the language code while the profile fields read back unchanged.
        assertEquals("hi", user.get("lang_code"));
        assertEquals("Ravi Kumar", user.get("name"));
        assertEquals("New Delhi", user.get("city"));
    }

    @Test
    public void aboutUsAndPlansPagesOpenTheServersPages() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        option(main, 7);
        Activity about = next(main);
        assertTrue(about instanceof WebViewActivity);
        String url = shadowOf((android.webkit.WebView) about.findViewById(R.id.wvPortal)).getLastLoadedUrl();
        // The shadow WebView only records the URL it was given, so the test downloads that page
        // itself.
        assertTrue(page(url).contains("<h2>About us</h2>"));

        RecyclerView drawer = main.findViewById(R.id.userlist), sub = main.findViewById(R.id.submenulist);
        // The first drawer entry fills the submenu; its second entry opens the DTH operator list.
        drawer.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(idleUntil(() -> sub.getChildCount() > 1));
        sub.getChildAt(1).performClick();
        Activity dth = next(main);
        assertTrue(dth instanceof DTHListActivity);
        RecyclerView ops = dth.findViewById(R.id.operatorlist);
        assertTrue(idleUntil(() -> ops.getChildCount() > 0));
        ops.getChildAt(0).performClick();
        Activity recharge = next(dth);
        // The first operator opens the recharge screen, whose plans button opens a web view page.
        recharge.findViewById(R.id.btnplans).performClick();
        Activity plans = next(recharge);
        url = shadowOf((android.webkit.WebView) plans.findViewById(R.id.wvPortal)).getLastLoadedUrl();
        assertTrue(page(url).contains("DTH and data-card plans"));
    }

    static String page(String url) throws Exception {
        // Reads the whole body as UTF-8 and closes the stream; network errors reach the test as
        // exceptions.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
