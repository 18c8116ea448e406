/*
 * Walks a retail user through recharges under Robolectric, from dashboard tiles, drawer menus,
 * operator lists and the contacts screen, and checks both the screens and the records the server
 * keeps. The static helpers at the top are shared with the other job tests: tile and menu start a
 * screen and return it through next, tapRow and pickOperator act on lists, texts and toast read
 * what is shown, and confirmThroughLoader runs the confirm, loader and success path. Server state
 * is read through Peek, with lastRecharge giving the newest recharge record. The rule tests check
 * that incomplete or unaffordable requests leave no record and take no money.
 */
package com.finance.payrs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.activity.GetContactsActivity;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.loader.CustomLoaderActivity;
import com.finance.payrs.activity.service.DTHListActivity;
import com.finance.payrs.activity.service.DatacardListActivity;
import com.finance.payrs.activity.service.DatadthRechargeActivity;
import com.finance.payrs.activity.service.MobileRechargeActivity;
import com.finance.payrs.dialog.SuccessRechargeDialog;
import com.finance.payrs.model.Operator;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Peek;

/** Recharges from the dashboard tiles, the drawer, the operator lists and the contacts. */
public class RechargeJobsTest extends AppTest {

    // ---- the user's steps ----

    /** Taps tile n of a dashboard grid (my_recycler_view1: services, my_recycler_view3: payments). */
    static Activity tile(MainActivity main, int grid, int n) {
        ((RecyclerView) main.findViewById(grid)).getChildAt(n).findViewById(R.id.card_view).performClick();
        // Clicks the card inside the n-th laid-out child, so n counts only tiles already on
        // screen.
        return next(main);
    }

    /** Opens the drawer's "Recharge or pay for" menu and taps its item n. */
    static Activity menu(MainActivity main, int n) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        ((RecyclerView) main.findViewById(R.id.userlist)).getChildAt(0).findViewById(R.id.vGlobalMenuHeader).performClick();
        // Clicking the header of the first drawer row expands the submenu read here.
        RecyclerView sub = main.findViewById(R.id.submenulist);
        // The submenu fills after the header click, so this waits until it has more than n rows,
        // which getChildAt(n) needs.
        idleUntil(() -> sub.getChildCount() > n);
        sub.getChildAt(n).performClick();
        return next(main);
    }

    /** Taps the row of a list that shows the text (waits for the list to fill). */
    static void tapRow(RecyclerView list, String text) {
        // Fails with the list's current texts when the text never shows, so a wrong or missing row
        // is easy to read in the failure.
        assertTrue("no row " + text + " in " + texts(list), idleUntil(() -> texts(list).contains(text)));
        // Only laid-out children are scanned and the first match is clicked; a row that needs
        // scrolling to appear is not found.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) { list.getChildAt(i).performClick(); return; }
    }

    static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    /**
     * Reads any TextView, EditText included, as a plain string.
     */
    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** The visible texts under a view. */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        // A hidden view and its whole subtree are skipped, so text on a hidden tab never matches;
        // ReportJobsTest has its own texts that keeps them.
        if (v.getVisibility() != View.VISIBLE) return l;
        // Empty texts are left out, so an empty field adds nothing to the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    /**
     * Reads a dialog through its window's decor view, the root of all its content.
     */
    static List<String> texts(Dialog d) { return texts(d.getWindow().getDecorView()); }

    /** The text of the latest toast, plain or in the app's own look (CustomAlert). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast with its own view is read as the list of its texts, so the result keeps List
        // brackets, as in [Enter Valid Number\nOR\nValid Amount]; a plain toast gives its text
        // alone.
        return t.getView() != null ? texts(t.getView()).toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Picks an operator in the operator sheet that the operator field opens. */
    static void pickOperator(MobileRechargeActivity screen, String sheetTag, String operator) {
        // The operator sheet is built from the loaded lists, so this waits first and fails if they
        // never load.
        assertTrue(idleUntil(() -> operatorsLoaded(screen)));
        screen.findViewById(R.id.textInputEditText_operator).performClick();
        // The sheet is a DialogFragment found by its tag, one tag per service, such as Prepaid
        // Recharge or Dth Recharge.
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(sheetTag) != null);
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(sheetTag);
        tapRow(sheet.getDialog().findViewById(R.id.fragment_rv_operatorlist), operator);
        // The pick must write the operator's name into the field, replacing any name the number
        // lookup filled.
        assertEquals(operator, text(screen, R.id.textInputEditText_operator));
    }

    /** Taps Proceed and confirms; returns the recharge loader once it shows the success dialog. */
    static CustomLoaderActivity confirmThroughLoader(MobileRechargeActivity screen, String number, String amount) {
        screen.findViewById(R.id.button_recharge).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog must repeat both values, for example Number 9876543210 and With ₹199,
        // before OK is pressed.
        assertTrue(texts(confirm).containsAll(List.of("Number " + number, "With ₹" + amount)));
        confirm.findViewById(R.id.btn_ok).performClick();
        CustomLoaderActivity loader = (CustomLoaderActivity) next(screen);
        // The loader screen must carry the same number and amount it was started with.
        assertEquals(List.of(number, amount), List.of(text(loader, R.id.tv_number), text(loader, R.id.tv_amount)));
        // The latest toast serves as the failure message, so a refusal shown as a toast appears in
        // the assertion.
        assertTrue(toast(), idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SuccessRechargeDialog));
        return loader;
    }

    /** The recharge screen once it shows the balance and holds the operator lists of all seven services. */
    static MobileRechargeActivity openRecharge(Activity screen) {
        assertTrue(screen instanceof MobileRechargeActivity);
        // The balance text and the operator lists come from server calls, so both are awaited
        // before the caller types anything.
        assertTrue(idleUntil(() -> text(screen, R.id.tv_balance).length() > 0 && operatorsLoaded(screen)));
        return (MobileRechargeActivity) screen;
    }

    static boolean operatorsLoaded(Activity screen) {
        try {
            // Every declared field whose name ends in Operators counts as one service's list, and
            // any empty one means loading is not done.
            for (java.lang.reflect.Field f : MobileRechargeActivity.class.getDeclaredFields())
                if (f.getName().endsWith("Operators") && (f.trySetAccessible() && ((List<?>) f.get(screen)).isEmpty())) return false;
            return true;
        } catch (IllegalAccessException e) {
            // A reflection failure becomes a test failure instead of a checked exception that each
            // caller would have to declare.
            throw new AssertionError(e);
        }
    }

    JsonObject lastRecharge(String user) {
        // The newest record is the last one Peek returns; null when the user has none, which the
        // rule tests assert.
        List<JsonObject> l = Peek.records(server, "recharge", user);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    static String s(JsonObject o, String k) { return o.get(k).getAsString(); }

    // ---- jobs ----

    /** Recharge tile, number lookup, operator sheet, confirm, loader, success, dashboard balance. */
    @Test
    public void prepaidRechargeFromTheTile() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        MobileRechargeActivity screen = openRecharge(tile(main, R.id.my_recycler_view1, 0));
        // RT1001 starts at 5000.0 in the main balance and 300.0 in utility, the figures the sums
        // below build on.
        assertEquals(List.of("5000.0", "300.0"), List.of(text(screen, R.id.tv_balance), text(screen, R.id.tv_utility)));
        type(screen, R.id.textInputEditText_phoneNumber, "9876543210");
        // The lookup fills one operator first; pickOperator then replaces it, so the record names
        // the picked operator.
        assertTrue(idleUntil(() -> "AIRTEL".equals(text(screen, R.id.textInputEditText_operator))));
        pickOperator(screen, "Prepaid Recharge", "JIO");
        type(screen, R.id.textInputEditText_amount, "199");
        show(screen, "recharge-prepaid");

        CustomLoaderActivity loader = confirmThroughLoader(screen, "9876543210", "199");
        Dialog done = ShadowDialog.getLatestDialog();
        JsonObject r = lastRecharge("RT1001");
        // The closing balance is the opening balance less the amount: 5000.0 − 199 = 4801.0.
        assertEquals(List.of("JIO", "9876543210", "199", "5000.0", "4801.0"),
                List.of(s(r, "serviceProvider"), s(r, "mobile"), s(r, "amount"), s(r, "openBal"), s(r, "closeBal")));
        double wallet = Peek.balance(server, "RT1001", "wallet"); // 4801 + 3% commission
        // The worked sum: 3% of 199 is 5.97, and 4801 + 5.97 = 4806.97.
        assertEquals(4806.97, wallet, 0.001);
        List<String> shown = texts(done);
        // The first text of the success dialog starts with the transaction id the server stored as
        // tid.
        assertTrue(shown.get(0), shown.get(0).startsWith("Recharge Successful! Txn Id " + s(r, "tid")));
        assertTrue(shown.containsAll(List.of("For 9876543210", "Amount: 199", "Balance: " + wallet)));

        done.findViewById(R.id.okbtn).performClick();
        // OK on the success dialog leaves the loader for the dashboard, which must show the new
        // wallet figure.
        MainActivity back = (MainActivity) next(loader);
        assertTrue(texts(back).contains("Balance: " + wallet));
    }
    /** Postpaid, data card and DTH on the recharge screen the drawer's mobile item opens. */
    @Test
    public void postpaidDatacardAndDthOnTheSameScreen() {
        MainActivity main = dashboard("RT1001", "retail123");
        // Drawer item 0 opens the same recharge screen as the tile; its radio buttons then switch
        // it between services.
        MobileRechargeActivity screen = openRecharge(menu(main, 0));
        screen.findViewById(R.id.radiopostapid).performClick();
        type(screen, R.id.textInputEditText_phoneNumber, "9876543210");
        pickOperator(screen, "Postpaid Recharge", "AIRTEL POSTPAID");
        type(screen, R.id.textInputEditText_amount, "450");
        // Each confirm runs through a new loader while the recharge screen stays underneath and is
        // reused for the next service.
        confirmThroughLoader(screen, "9876543210", "450");

        screen.findViewById(R.id.radio_datacard).performClick();
        type(screen, R.id.textInputEditText_phoneNumber, "9123456780");
        pickOperator(screen, "Datacard Recharge", "JIO DATACARD");
        type(screen, R.id.textInputEditText_amount, "300");
        confirmThroughLoader(screen, "9123456780", "300");

        screen.findViewById(R.id.radio_dth).performClick();
        type(screen, R.id.textInputEditText_phoneNumber, "30123");
        // Five digits fail the DTH number check at once and set the field's error.
        assertEquals("Enter Valid DTH Number", ((EditText) screen.findViewById(R.id.textInputEditText_phoneNumber)).getError().toString());
        type(screen, R.id.textInputEditText_phoneNumber, "301234567890");
        pickOperator(screen, "Dth Recharge", "TATA SKY");
        type(screen, R.id.textInputEditText_amount, "9");
        screen.findViewById(R.id.button_recharge).performClick();
        // An amount of 9 makes the button raise this custom toast; the brackets come from toast()
        // reading the toast's view.
        assertEquals("[Enter Valid Number\nOR\nValid Amount]", toast());
        type(screen, R.id.textInputEditText_amount, "350");
        confirmThroughLoader(screen, "301234567890", "350");

        List<String> done = new ArrayList<>();
        for (JsonObject r : Peek.records(server, "recharge", "RT1001"))
            done.add(s(r, "serviceType") + " " + s(r, "serviceProvider") + " " + s(r, "mobile") + " " + s(r, "amount"));
        // Records come back in the order they were made, and serviceType is 4 for postpaid, 3 for
        // data card and 2 for DTH.
        assertEquals(List.of("4 AIRTEL POSTPAID 9876543210 450", "3 JIO DATACARD 9123456780 300", "2 TATA SKY 301234567890 350"), done);
    }

    /** The drawer's DTH and data-card operator lists open the recharge screen of the tapped operator. */
    @Test
    public void dthAndDatacardFromTheDrawerLists() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        // Drawer item 1 opens the DTH operator list; item 2, used further down, opens the
        // data-card list.
        Activity list = menu(main, 1);
        assertTrue(list instanceof DTHListActivity);
        tapRow(list.findViewById(R.id.operatorlist), "DISH TV");
        DatadthRechargeActivity pay = (DatadthRechargeActivity) next(list);
        assertTrue(texts(pay).contains("Wallet Balance 5000.0"));
        type(pay, R.id.textnumber, "01234567890");
        pay.findViewById(R.id.checkbox_cheese).performClick();
        type(pay, R.id.editamount, "250");
        show(pay, "recharge-dth-drawer");
        pay.findViewById(R.id.btnrechare).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm).contains("Pay bill to 01234567890 with amount 250"));
        // The positive button of this screen's AlertDialog sends the payment, and success shows
        // the same SuccessRechargeDialog the recharge screen uses.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SuccessRechargeDialog));
        JsonObject r = lastRecharge("RT1001");
        assertEquals(List.of("DISH TV", "01234567890", "250"), List.of(s(r, "serviceProvider"), s(r, "mobile"), s(r, "amount")));
        double wallet = Peek.balance(server, "RT1001", "wallet");
        assertTrue(texts(ShadowDialog.getLatestDialog()).containsAll(List.of("For 01234567890", "Amount: 250", "Balance: " + wallet)));
        ShadowDialog.getLatestDialog().findViewById(R.id.okbtn).performClick();
        // OK on the success dialog leads back to the dashboard, whose balance line must match the
        // server's wallet.
        assertTrue(texts(next(pay)).contains("Balance: " + wallet));

        Activity cards = menu(main, 2);
        assertTrue(cards instanceof DatacardListActivity);
        tapRow(cards.findViewById(R.id.operatorlist), "AIRTEL DATACARD");
        // The tapped operator reaches the next screen as a Parcelable extra named parcelsp; its
        // service type 3 matches the data-card records above.
        Operator op = next(cards).getIntent().getParcelableExtra("parcelsp");
        assertEquals(List.of("AIRTEL DATACARD", "ATD", "3"), List.of(op.getServiceProvider(), op.getInCode(), op.getServiceType()));
    }

    /** The 'to contact' tile lists the phone's contacts, filters them, and a tap fills the recharge number. */
    @Test
    public void rechargeAContact() throws Exception {
        MainActivity main = dashboard("RT1001", "retail123");
        GetContactsActivity contacts = (GetContactsActivity) tile(main, R.id.my_recycler_view3, 0);
        // Opening the contacts tile must first ask for READ_CONTACTS.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(contacts).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The grant is set on the application and the result callback is called directly with a
        // granted result, as the user's answer would arrive.
        contacts.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView list = contacts.findViewById(R.id.contactlist);
        assertTrue(idleUntil(() -> list.getChildCount() == 4));
        assertFalse(texts(list).contains("Gas Agency")); // the code lists WhatsApp contacts only
        ((EditText) contacts.findViewById(R.id.editsearch)).setText("sita");
        // Lower-case input still narrows the list to the one contact whose name starts with a
        // capital.
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals(List.of("Sita Verma", "+919820011223"), texts(list));
        show(contacts, "recharge-contacts");
        list.getChildAt(0).performClick();
        MobileRechargeActivity screen = openRecharge(next(contacts));
        assertTrue(idleUntil(() -> "VODAFONE".equals(text(screen, R.id.textInputEditText_operator))));
        // The contact's +91 number arrives as ten digits without the country prefix.
        assertEquals("9820011223", text(screen, R.id.textInputEditText_phoneNumber));
    }

    // ---- rules ----

    /** The recharge screen's checks: number length, an operator and an amount before the button is enabled. */
    @Test
    public void incompleteFormsKeepTheButtonOff() {
        MobileRechargeActivity screen = openRecharge(tile(dashboard("RT1001", "retail123"), R.id.my_recycler_view1, 0));
        View go = screen.findViewById(R.id.button_recharge);
        type(screen, R.id.textInputEditText_phoneNumber, "98765");
        // Five digits set the mobile-number error on the field right away.
        assertEquals("Enter Valid MobileNumber", ((EditText) screen.findViewById(R.id.textInputEditText_phoneNumber)).getError().toString());
        type(screen, R.id.textInputEditText_amount, "100");
        // With a short number the button stays off even though an amount is typed.
        assertFalse(go.isEnabled());
        screen.findViewById(R.id.radiopostapid).performClick(); // no number lookup: the operator stays empty
        type(screen, R.id.textInputEditText_phoneNumber, "9876543210");
        type(screen, R.id.textInputEditText_amount, "100");
        // A valid number and amount are still not enough while the operator is empty.
        assertFalse(go.isEnabled());
        pickOperator(screen, "Postpaid Recharge", "IDEA POSTPAID");
        type(screen, R.id.textInputEditText_amount, "");
        // Clearing the amount brings the amount error back and keeps the button off.
        assertEquals("Enter Valid Amount", ((EditText) screen.findViewById(R.id.textInputEditText_amount)).getError().toString());
        assertFalse(go.isEnabled());
        type(screen, R.id.textInputEditText_amount, "100");
        // Only with number, operator and amount all valid is the button on.
        assertTrue(go.isEnabled());
        // Nothing was sent, so the server holds no recharge for this user.
        assertNull(lastRecharge("RT1001"));
    }

    /** An amount above the balance takes nothing: the loader refuses it, the server refuses it with its message. */
    @Test
    public void anAmountAboveTheBalanceIsRefused() {
        // RT1002 holds 800 in the wallet, so an amount of 900 is over the balance on both paths
        // below.
        MainActivity main = dashboard("RT1002", "retail456");
        MobileRechargeActivity screen = openRecharge(tile(main, R.id.my_recycler_view1, 0));
        type(screen, R.id.textInputEditText_phoneNumber, "9810012345");
        idleUntil(() -> "AIRTEL".equals(text(screen, R.id.textInputEditText_operator)));
        type(screen, R.id.textInputEditText_amount, "900");
        screen.findViewById(R.id.button_recharge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The loader finishes itself at once instead of sending, as the empty record check at the
        // end confirms.
        assertTrue(next(screen).isFinishing());

        Activity list = menu(main, 1);
        tapRow(list.findViewById(R.id.operatorlist), "SUN DIRECT");
        Activity pay = next(list);
        type(pay, R.id.textnumber, "7012345678");
        type(pay, R.id.editamount, "900");
        pay.findViewById(R.id.checkbox_cheese).performClick();
        // Earlier toasts are cleared so that toast() can only see one raised by this tap.
        ShadowToast.reset();
        pay.findViewById(R.id.btnrechare).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server's refusal message is shown as sent, with the wallet figure 800.00.
        assertTrue(toast(), idleUntil(() -> "Insufficient balance: your wallet has Rs 800.00".equals(toast())));
        // The pay button is still on screen, so the user can change the amount and try again.
        assertTrue(pay.findViewById(R.id.btnrechare).isShown());
        assertNull(lastRecharge("RT1002"));
        // Neither path took any money: the wallet stays at exactly 800.
        assertEquals(800, Peek.balance(server, "RT1002", "wallet"), 0);
    }
}
