/*
 * Robolectric tests of user and fund work reached from the dashboard's payment tiles, run as a
 * master distributor, a distributor or a retailer. Each test logs in with dashboard, opens a
 * screen with tile, fills it with type and pick, clicks, and then checks the screen texts through
 * textsOf and rows, toasts, and the records on the server read through Peek. The helpers at the
 * end wait on the shadow's started-activity queue and on the latest dialog, so each check must
 * follow the click that produces it. Robolectric's toast and started-intent records carry over
 * between steps, which is why some steps reset or peek at them first.
 */
package com.finance.payrs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.activity.BalanceRequestActivity;
import com.finance.payrs.activity.ComplainActivity;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.activity.report.ComplainReportActivity;
import com.finance.payrs.activity.user.AddBalanceActivity;
import com.finance.payrs.activity.user.AddUserActivity;
import com.finance.payrs.activity.user.ViewUserActivity;
import com.finance.payrs.activity.user.ViewUserDetailActivity;
import com.finance.payrs.dialog.AddUserDialog;
import com.finance.payrs.dialog.FundTranferDialog;
import com.finance.payrs.dialog.MyBottomSheetUserFragment;
import com.finance.payrs.dialog.SearchDialog;
import com.finance.payrs.utils.SessionManager;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Peek;
import standin.Speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Users and funds, from the dashboard tiles, as a distributor or retailer. */
public class UserJobsTest extends AppTest {

    /** Payment-grid tiles (CustomAdapterRecharge). */
    static final int ADD_BALANCE = 1, BALANCE_REQUEST = 2, ADD_USER = 4, VIEW_USER = 5, COMPLAIN = 7, RECHARGE_REPORT = 8;

    @Test
    public void addUserFromTheTileThenTheNewUserIsListedAndLogsIn() {
        // DT1001 is the distributor whose downline and wallet the checks below follow.
        MainActivity main = dashboard("DT1001", "dist123");
        // tile returns the screen the tile started; the cast fails if it opened any other screen.
        AddUserActivity add = (AddUserActivity) tile(main, ADD_USER);
        // ids and values are parallel: the field at index i gets the text at index i, 10 pairs in
        // all.
        int[] ids = {R.id.editname, R.id.editfirmname, R.id.editmobile, R.id.editaddress, R.id.editcity, R.id.editstate,
                R.id.editpincode, R.id.editpan, R.id.editaadhar, R.id.editemail};
        String[] values = {"Kiran Rao", "Kiran Telecom", "9812345678", "9 Park Street", "Agra", "Uttar Pradesh",
                "282001", "ABCDE1234F", "234567890123", "kiran@payrs.test"};
        // Before the name is typed, the firm name field is still closed.
        assertFalse(add.findViewById(R.id.editfirmname).isEnabled());
        // The add button is asserted disabled before every entry, the last one included.
        for (int i = 0; i < ids.length; i++) { // each field opens only when the one before it is filled
            assertTrue(add.findViewById(ids[i]).isEnabled());
            assertFalse(add.findViewById(R.id.btnadduser).isEnabled());
            type(add, ids[i], values[i]);
        }
        add.findViewById(R.id.btnadduser).performClick();
        // dialog waits until an AddUserDialog is the latest dialog and showing.
        Dialog done = dialog(AddUserDialog.class);
        // Splitting the logged line on spaces gives "new", "user", ID, "password", PW, so index 2
        // is the new user id and index 4 its password.
        String[] log = server.lastLog("new user").split(" "); // "new user ID password PW role 6 under DT1001"
        String id = log[2], password = log[4];
        // textsOf lists the dialog's visible non-empty texts in view order: title, message,
        // button.
        assertEquals(Arrays.asList("Done", "For User added. User Id " + id + ", password " + password, "OK"), textsOf(done.getWindow().getDecorView()));
        // The stored user, found by mobile, must carry the id from the dialog, role 6, upline
        // DT1001 and the typed city.
        JsonObject user = Peek.user(server, "9812345678");
        assertEquals(id, user.get("userId").getAsString());
        assertEquals(6, user.get("roleId").getAsInt());
        assertEquals("DT1001", user.get("uplineId").getAsString());
        assertEquals("Agra", user.get("city").getAsString());

        done.findViewById(R.id.btn_ok).performClick();
        // OK on the dialog starts a MainActivity from the add screen, and the user list is opened
        // from that new dashboard.
        ViewUserActivity list = (ViewUserActivity) tile((MainActivity) next(add), VIEW_USER);
        // Each row is its texts joined by " | ": firm and name, mobile, then balance; a new user
        // starts at 0.0.
        assertTrue(rows(list).contains("Kiran Telecom ( Kiran Rao ) | 9812345678 | Balance: 0.0"));

        // The stored session is cleared before dashboard logs in again as the new user.
        new SessionManager(main).logoutUser();
        MainActivity theirs = dashboard(id, password);
        assertTrue(texts(theirs).contains("Balance: 0.0"));
        // The session keeps the role as the string "6", the same role as the stored roleId.
        assertEquals("6", new SessionManager(theirs).getUserDetails().get("urole"));
    }

    @Test
    public void listAndFilterUsersByRole() {
        // As master distributor MD1001 the list holds all three users shown below.
        MainActivity main = dashboard("MD1001", "master123");
        ViewUserActivity all = (ViewUserActivity) tile(main, VIEW_USER);
        assertEquals(Arrays.asList("Tiwari Telecom ( Dinesh Tiwari ) | 9450000001 | Balance: 20000.0",
                "Ravi Mobile Point ( Ravi Kumar ) | 9876543210 | Balance: 5000.0",
                "Verma Recharge ( Sita Verma ) | 9415000002 | Balance: 800.0"), rows(all));
        MaterialSpinner types = filter(all);
        // The first item is a prompt; picking it is not part of any test here.
        assertEquals(Arrays.asList("--Select User Type--", "ALL", "SELECT PARTICULAR USER", "RETAILER", "DISTRIBUTOR"), types.getItems());
        pick(types, "DISTRIBUTOR");
        // Picking a type starts a new ViewUserActivity instead of filtering in place, so the
        // filtered rows are read from that next screen.
        ViewUserActivity distributors = (ViewUserActivity) next(all);
        assertEquals(Arrays.asList("Tiwari Telecom ( Dinesh Tiwari ) | 9450000001 | Balance: 20000.0"), rows(distributors));
        // The filter sheet is opened again on the new list, not on the first one.
        pick(filter(distributors), "RETAILER");
        ViewUserActivity retailers = (ViewUserActivity) next(distributors);
        // Two retailers match, and RT1001's row comes first.
        assertEquals(2, rows(retailers).size());
        assertTrue(rows(retailers).get(0).startsWith("Ravi Mobile Point ( Ravi Kumar )"));
    }

    @Test
    public void searchAUserBySpokenMobileOrTypedName() {
        MainActivity main = dashboard("DT1001", "dist123");
        // Speech is installed before the list opens; Speech.say then answers the voice button's
        // request and is asserted to have done so.
        Speech.install(main);
        ViewUserActivity list = (ViewUserActivity) tile(main, VIEW_USER);
        Dialog search = searchDialog(list);
        search.findViewById(R.id.voicecap).performClick();
        assertTrue(Speech.say("94150 00002"));
        // The spoken "94150 00002" lands in the field as 9415000002, without the space.
        assertEquals("9415000002", ((EditText) search.findViewById(R.id.editname)).getText().toString());
        search.findViewById(R.id.btnuser).performClick();
        // The search button starts a new list screen holding only the match.
        ViewUserActivity found = (ViewUserActivity) next(list);
        assertEquals(Arrays.asList("Verma Recharge ( Sita Verma ) | 9415000002 | Balance: 800.0"), rows(found));

        MaterialSpinner types = filter(found); // the filter's "particular user" searches by name
        pick(types, "SELECT PARTICULAR USER");
        // The name field and go button are looked up from the spinner's root view, which is the
        // sheet's window.
        type(types.getRootView(), R.id.editusername, "ravi");
        types.getRootView().findViewById(R.id.btngo).performClick();
        // The lower-case "ravi" matches Ravi Kumar.
        assertEquals(Arrays.asList("Ravi Mobile Point ( Ravi Kumar ) | 9876543210 | Balance: 5000.0"), rows((ViewUserActivity) next(found)));

        search = searchDialog(found); // the upline is not in the distributor's downline
        type(search.getWindow().getDecorView(), R.id.editname, "Meera");
        search.findViewById(R.id.btnuser).performClick();
        ViewUserActivity none = (ViewUserActivity) next(found);
        // The empty result is reported only by a toast, which arrives later, so the test waits for
        // that exact text.
        assertTrue(idleUntil(() -> "user does not exists".equals(ShadowToast.getTextOfLatestToast())));
        // No child views means no rows were laid out.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.userlist)).getChildCount());
    }

    @Test
    public void userDetailsThenFundTransferMovesBothBalances() {
        MainActivity main = dashboard("DT1001", "dist123");
        ViewUserActivity list = (ViewUserActivity) tile(main, VIEW_USER);
        // rows is called only for its wait: once every adapter item is laid out as a child,
        // getChildAt(0) exists to click.
        rows(list);
        ((RecyclerView) list.findViewById(R.id.userlist)).getChildAt(0).performClick();
        ViewUserDetailActivity detail = (ViewUserDetailActivity) next(list);
        // The detail screen's texts, in view order, show the clicked user's name, id, email,
        // mobile, firm, address and balance.
        assertEquals(Arrays.asList("User Details", "Ravi Kumar", "RT1001", "ravi@payrs.test", "9876543210",
                "Firm: Ravi Mobile Point", "45 Market Lane, New Delhi", "Balance: 5000.0"), texts(detail));
        // The add image opens the fund transfer dialog for this user.
        detail.findViewById(R.id.imageadd).performClick();
        Dialog fund = dialog(FundTranferDialog.class);
        assertTrue(textsOf(fund.getWindow().getDecorView()).contains("Add Balance to Ravi Kumar of Mobile 9876543210"));
        type(fund.getWindow().getDecorView(), R.id.editamt, "1500");
        type(fund.getWindow().getDecorView(), R.id.editremark, "Stock for the week");
        fund.findViewById(R.id.btnadd).performClick();
        assertTrue(idleUntil(() -> "Balance has been Send Successfully".equals(ShadowToast.getTextOfLatestToast())));
        // After the transfer the detail screen starts a user list; Ravi's 5000.0 plus 1500 reads
        // 6500.0.
        assertTrue(rows((ViewUserActivity) next(detail)).contains("Ravi Mobile Point ( Ravi Kumar ) | 9876543210 | Balance: 6500.0"));
        // The distributor's wallet drops from 20000 to 18500; the delta of 0 asks for an exact
        // match.
        assertEquals(18500, Peek.balance(server, "DT1001", "wallet"), 0);
        assertEquals(6500, Peek.balance(server, "RT1001", "wallet"), 0);
        // The remark typed in the dialog is stored as the narration of the outgoing transfer.
        assertEquals("Stock for the week", Peek.records(server, "transferOut", "DT1001").get(0).get("narration").getAsString());
        // Exactly one incoming transfer record exists for the receiving retailer.
        assertEquals(1, Peek.records(server, "transferIn", "RT1001").size());
        // The session's cached balance follows the transfer too, as the string "18500.0".
        assertEquals("18500.0", new SessionManager(main).getUserDetails().get("balance"));
    }

    @Test
    public void addBalanceToARetailerLowersTheDashboardBalance() {
        MainActivity main = dashboard("DT1001", "dist123");
        AddBalanceActivity add = (AddBalanceActivity) tile(main, ADD_BALANCE);
        MaterialSpinner type = add.findViewById(R.id.spinnertypeuser), users = add.findViewById(R.id.spinnerusers);
        assertEquals(Arrays.asList("Select Type", "RETAILER"), type.getItems()); // DISTRIBUTOR only for a master distributor
        pick(type, "RETAILER");
        // The user spinner fills only after a type is picked, so this waits until it holds 3
        // items.
        assertTrue(idleUntil(() -> users.getItems() != null && users.getItems().size() == 3));
        // Users appear in the spinner as name followed by mobile in brackets.
        pick(users, "Sita Verma(9415000002)");
        type(add, R.id.editamt, "500");
        type(add, R.id.editremark, "Opening stock");
        add.findViewById(R.id.btnadd).performClick();
        Dialog done = dialog(AddUserDialog.class);
        // The success dialog names the amount, the receiver and the wallet used.
        assertEquals(Arrays.asList("Done", "For Rs 500 transferred to Sita Verma (wallet)", "OK"), textsOf(done.getWindow().getDecorView()));
        done.findViewById(R.id.btn_ok).performClick();
        // OK starts a new dashboard showing 20000 minus 500, 19500.
        assertTrue(texts(next(add)).contains("Balance: 19500.0"));
        assertEquals(19500, Peek.balance(server, "DT1001", "wallet"), 0);
        // Sita Verma's 800 plus the 500 sent gives 1300.
        assertEquals(1300, Peek.balance(server, "RT1002", "wallet"), 0);
    }

    @Test
    public void aTransferAboveTheBalanceIsRefusedAndNothingMoves() {
        MainActivity main = dashboard("DT1001", "dist123");
        AddBalanceActivity add = (AddBalanceActivity) tile(main, ADD_BALANCE);
        pick(add.findViewById(R.id.spinnertypeuser), "RETAILER");
        MaterialSpinner users = add.findViewById(R.id.spinnerusers);
        assertTrue(idleUntil(() -> users.getItems() != null && users.getItems().size() == 3));
        pick(users, "Ravi Kumar(9876543210)");
        // 25000 is more than the distributor's 20000.
        type(add, R.id.editamt, "25000");
        type(add, R.id.editremark, "Too much");
        // Earlier toasts are cleared so that the wait below sees only a toast from this click.
        ShadowToast.reset();
        add.findViewById(R.id.btnadd).performClick();
        assertTrue(idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        // The refusal shows the wallet balance with two decimals.
        assertEquals("Insufficient balance: your wallet has Rs 20000.00", ShadowToast.getTextOfLatestToast());
        // The success dialog must not appear, and the next line shows no screen was started.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AddUserDialog);
        assertNull(shadowOf(add).getNextStartedActivity());
        // Both balances, the transfer records and the session balance all stay as before the
        // click.
        assertEquals(20000, Peek.balance(server, "DT1001", "wallet"), 0);
        assertEquals(5000, Peek.balance(server, "RT1001", "wallet"), 0);
        assertTrue(Peek.records(server, "transferOut", "DT1001").isEmpty());
        assertEquals("20000.0", new SessionManager(main).getUserDetails().get("balance"));
    }

    @Test
    public void aRetailerIsRefusedTheUserTiles() {
        MainActivity main = dashboard("RT1001", "retail123");
        // Each of the three user tiles is asserted to start no screen for a retailer.
        for (int t : new int[]{ADD_BALANCE, ADD_USER, VIEW_USER}) assertNull(tile(main, t));
        // The refusal is shown as a text on the dashboard, not a toast, and appears after the
        // click.
        assertTrue(idleUntil(() -> texts(main).contains("You dont have Access! Contact Admin for details")));
    }

    @Test
    public void balanceRequestWithASavedBankAccount() {
        MainActivity main = dashboard("RT1001", "retail123");
        BalanceRequestActivity req = (BalanceRequestActivity) tile(main, BALANCE_REQUEST);
        // Submitting the empty form stops at the first check, the bank name.
        req.findViewById(R.id.btnreqbal).performClick();
        assertEquals("Enter valid Bank Name", String.valueOf(((EditText) req.findViewById(R.id.editbankname)).getError()));
        req.findViewById(R.id.editbankname).performClick(); // the accounts login stored
        Dialog banks = ShadowDialog.getLatestDialog();
        // The bank list fills after the dialog opens; the title plus two banks makes 3 texts,
        // which the next line asserts.
        idleUntil(() -> textsOf(banks.getWindow().getDecorView()).size() == 3);
        assertEquals(Arrays.asList("Bank List", "State Bank of India", "HDFC Bank"), textsOf(banks.getWindow().getDecorView()));
        // Position 1 is HDFC Bank, since position 0 is State Bank of India; no row view is passed.
        find(banks.getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        type(req, R.id.edittransacid, "UTR778899");
        type(req, R.id.editamount, "10000");
        type(req, R.id.editremarks, "Deposit at branch");
        req.findViewById(R.id.btnreqbal).performClick();
        // The second submit now stops at the missing payment date, and nothing is stored yet.
        assertEquals("Enter valid Payment date", String.valueOf(((EditText) req.findViewById(R.id.editpaymentdate)).getError()));
        assertTrue(Peek.records(server, "balanceRequest", "RT1001").isEmpty());
        req.findViewById(R.id.editpaymentdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 11 shows up as month 12 in the field's text.
        picker.updateDate(2026, 11, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> "2026-12-15".equals(((EditText) req.findViewById(R.id.editpaymentdate)).getText().toString())));
        pick(req.findViewById(R.id.spinnerpaymode), "NEFT");
        pick(req.findViewById(R.id.spinnerreqto), "Up-Line");
        req.findViewById(R.id.btnreqbal).performClick();
        // A successful request starts another screen; the wait ends once its intent is queued.
        assertTrue(idleUntil(() -> shadowOf(req).getNextStartedActivity() != null));
        // The toast gives the request id as BR followed by digits.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Balance request BR\\d+ sent"));
        JsonObject r = Peek.records(server, "balanceRequest", "RT1001").get(0);
        // The stored request carries the picked bank account's details as well as the typed
        // fields; choosing Up-Line addresses it to DT1001.
        String[][] want = {{"bankName", "HDFC Bank"}, {"branchName", "Connaught Place"}, {"accName", "Ravi Mobile Point"},
                {"accNo", "50100234567890"}, {"ifscCode", "HDFC0000456"}, {"id", "2"}, {"wlId", "1"}, {"transactionId", "UTR778899"},
                {"amount", "10000"}, {"remarks", "Deposit at branch"}, {"paymentDate", "2026-12-15"}, {"paymentMode", "NEFT"},
                {"type", "2"}, {"to", "DT1001"}, {"status", "PENDING"}};
        // The field name is the assertion message, so a failure names the field that differs.
        for (String[] kv : want) assertEquals(kv[0], kv[1], r.get(kv[0]).getAsString());
    }

    @Test
    public void complaintFromTheTileIsStoredAndTheReportShowsIt() {
        MainActivity main = dashboard("RT1001", "retail123");
        ComplainActivity c = (ComplainActivity) tile(main, COMPLAIN);
        // The subject field takes the complaint's subject when no transaction fills it.
        type(c, R.id.editsubtid, "Wallet not updated");
        type(c, R.id.editdescribe, "The top-up of yesterday is not in my wallet");
        c.findViewById(R.id.btnsendcomplain).performClick();
        // This next checks that the screen started is ComplainReportActivity before starting it.
        Activity report = next(c, ComplainReportActivity.class);
        JsonObject stored = Peek.records(server, "complain", "RT1001").get(0);
        // The toast uses a custom view, so its text is read from that view; it quotes the stored
        // complaint's id.
        assertEquals(Arrays.asList("Complaint registered. Complaint Id " + stored.get("id").getAsInt()), textsOf(ShadowToast.getLatestToast().getView()));
        assertEquals("General enquiry", stored.get("complainType").getAsString()); // the type shown when none is picked
        assertEquals("Wallet not updated", stored.get("subject").getAsString());
        assertEquals("PENDING", stored.get("status").getAsString());
        // The report screen fills later and must list the new subject.
        assertTrue(idleUntil(() -> texts(report).contains("Wallet not updated")));
    }

    @Test
    public void helpOnARechargeFillsTheComplaintWithItsTransaction() throws Exception {
        // The recharge is placed by posting JSON straight to the server, so the recharge report
        // has a row before the app is opened.
        String reply = post("main/sendRechargeRequst", "{\"RequestInput\":{\"Authentication\":{\"userId\":\"RT1001\",\"password\":\"retail123\"},"
                + "\"Recharge\":{\"mobile\":\"9876543210\",\"amount\":\"199\",\"operator\":\"AT\"}}}");
        // The regular expression keeps only the tid value: a reply holding "tid":"TX1" gives TX1;
        // with no match replaceAll leaves the whole reply.
        String tid = reply.replaceAll(".*\"tid\":\"(\\w+)\".*", "$1");
        MainActivity main = dashboard("RT1001", "retail123");
        Activity report = tile(main, RECHARGE_REPORT);
        RecyclerView rv = find(report.getWindow().getDecorView(), RecyclerView.class);
        // The report's rows arrive after the screen opens, so the first row is clicked only once
        // one exists.
        assertTrue(idleUntil(() -> rv.getChildCount() > 0));
        rv.getChildAt(0).performClick();
        Activity details = next(report);
        // Help on the recharge details opens a complaint with that recharge's tid already in the
        // subject field.
        details.findViewById(R.id.btnhelp).performClick();
        ComplainActivity c = (ComplainActivity) next(details);
        assertEquals(tid, ((EditText) c.findViewById(R.id.editsubtid)).getText().toString());
        pick(c.findViewById(R.id.complaintype), "Recharge Complain");
        type(c, R.id.editdescribe, "Recharge shown successful but not received");
        c.findViewById(R.id.btnsendcomplain).performClick();
        next(c, ComplainReportActivity.class);
        JsonObject stored = Peek.records(server, "complain", "RT1001").get(0);
        // The stored subject is the tid, and the picked type replaces the default one.
        assertEquals(tid, stored.get("subject").getAsString());
        assertEquals("Recharge Complain", stored.get("complainType").getAsString());
    }

    // ---- helpers ----

    static Activity tile(MainActivity main, int position) {
        // RecyclerView keeps view holders only for laid-out positions, so the grid is scrolled to
        // the tile and the test waits for its holder before clicking.
        RecyclerView grid = main.findViewById(R.id.my_recycler_view3);
        grid.scrollToPosition(position);
        idleUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // next(main) starts whatever the click queued on the dashboard.
        return next(main);
    }

    /** Waits until the activity has started one of that type, then starts it. */
    static Activity next(Activity from, Class<?> type) {
        // peekNextStartedActivity leaves the intent queued, so next(from) below can still take and
        // start it.
        assertTrue(idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        assertEquals(type.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        return next(from);
    }

    /** Picks an item of a MaterialSpinner as a tap in its drop-down does. */
    static void pick(MaterialSpinner spinner, String item) {
        // The drop-down's ListView is searched by each item's string form.
        ListView list = spinner.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Clicking the matching row selects it the way a tap does; the position doubles as
                // the id.
                list.performItemClick(null, i, i);
                return;
            }
        // An item that isn't offered fails with the list of items the spinner has.
        throw new AssertionError(item + " not in " + spinner.getItems());
    }

    static Dialog dialog(Class<?> type) {
        // The latest dialog must be of the given type and showing, so a dialog still opening or
        // one already closed does not count.
        assertTrue(idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** The toolbar's search action, which opens SearchDialog. */
    static Dialog searchDialog(ViewUserActivity list) {
        // The search item must exist in the toolbar menu before the shadow clicks it.
        assertNotNull(((Toolbar) list.findViewById(R.id.app_bar)).getMenu().findItem(R.id.action_search));
        shadowOf(list).clickMenuItem(R.id.action_search);
        return dialog(SearchDialog.class);
    }

    /** Opens the list's filter sheet and returns its user-type spinner. */
    static MaterialSpinner filter(ViewUserActivity list) {
        list.findViewById(R.id.textfilter).performClick();
        // The filter sheet is added as a fragment, so the first fragment once any exist is the
        // sheet; the next line checks its type.
        assertTrue(idleUntil(() -> !list.getSupportFragmentManager().getFragments().isEmpty()));
        Fragment sheet = list.getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof MyBottomSheetUserFragment);
        return sheet.getView().findViewById(R.id.spinnertypeuser);
    }

    static List<String> rows(ViewUserActivity list) {
        RecyclerView rv = list.findViewById(R.id.userlist);
        // rows waits until every adapter item is a laid-out child, since only laid-out rows can be
        // read.
        assertTrue(idleUntil(() -> rv.getAdapter() != null && rv.getChildCount() == rv.getAdapter().getItemCount()));
        List<String> l = new ArrayList<>();
        // Each row's visible texts are joined with " | " into one string.
        for (int i = 0; i < rv.getChildCount(); i++) l.add(String.join(" | ", textsOf(rv.getChildAt(i))));
        return l;
    }

    static void type(Activity a, int id, String text) { type(a.getWindow().getDecorView(), id, text); }

    /**
     * The view must be an EditText, or the cast throws.
     */
    static void type(View root, int id, String text) { ((EditText) root.findViewById(id)).setText(text); }

    /**
     * textsOf walks the tree depth-first in child order; a view that isn't VISIBLE is skipped
     * along with all its children, and empty texts are left out.
     */
    static List<String> textsOf(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(textsOf(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    String post(String path, String json) throws Exception {
        // The path is appended to server.url() as it stands.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The request body is written as UTF-8, and the stream is closed before the reply is read.
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        // HttpURLConnection's getInputStream throws for an error status, so a refused post fails
        // the test instead of returning a reply.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
