package com.finance.payrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.activity.pan_services.CouponDetailedActivity;
import com.finance.payrs.activity.pan_services.CouponReportAdapter;
import com.finance.payrs.activity.pan_services.CouponUserAdapter;
import com.finance.payrs.activity.pan_services.PanAgentRegisterActivity;
import com.finance.payrs.activity.pan_services.PanCouponRequestActivity;
import com.finance.payrs.activity.pan_services.PanServicesActivity;
import com.finance.payrs.activity.pan_services.PanUserDetailsActivity;
import com.finance.payrs.activity.pan_services.PanUserListActivity;
import com.finance.payrs.activity.pan_services.WalleteToPan;
import com.finance.payrs.model.pan.responses.AgentDetails;
import com.finance.payrs.model.pan.responses.CouponAgent;
import com.finance.payrs.newSettlement.SettlementAddBeneficiaryActivity;
import com.finance.payrs.newSettlement.SettlementBeneficiaryList;
import com.finance.payrs.newSettlement.SettlementDMTPaymentaActivity;
import com.finance.payrs.payrs_dmt.AddBeneficiaryActivity;
import com.finance.payrs.payrs_dmt.DMTBankList;
import com.finance.payrs.payrs_dmt.DMTBeneficiaryList;
import com.finance.payrs.payrs_dmt.DMTDashboard;
import com.finance.payrs.payrs_dmt.DMTPaymentaActivity;
import com.finance.payrs.payrs_dmt.RemitterRegisterActivity;
import com.finance.payrs.payrs_dmt.adapter.DMTBankListRecycler;
import com.finance.payrs.payrs_dmt.adapter.DMTRemitterListRecycler;
import com.finance.payrs.payrs_dmt.model.Banklist;
import com.finance.payrs.payrs_dmt.model.Benelist;
import com.finance.payrs.payrs_dmt.model.CheckDMTUserResponse;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import standin.PointApp;
import standin.StandIn;

/**
 * Every money transfer, settlement and PAN screen opens, against the stand-in server, with the
 * extras its callers pass, and the list rows of their adapters inflate and bind.
 */
@RunWith(RobolectricTestRunner.class)
public class DmtPanScreensTest {
    private static final Gson GSON = new Gson();
    private static final String BENE = "{\"recipient_id\":\"11\",\"recipient_name\":\"Ravi Kumar\",\"recipient_account\":\"123456789012\","
            + "\"recipient_ifsc\":\"SBIN0001234\",\"recipient_bank\":\"State Bank of India\"}";
    private static final String AGENT = "{\"name\":\"Asha Rao\",\"pan\":\"ABCDE1234F\",\"panuser_id\":\"PSA7\","
            + "\"date\":\"2024-05-15\",\"time\":\"10:30\",\"emailid\":\"asha@mail.example\",\"phone1\":\"9876543210\",\"opbl\":10.5}";
    private static final String COUPON = "{\"requestId\":\"CR1\",\"status\":\"SUCCESS\",\"coupon\":\"2\",\"ecoupon\":\"1\","
            + "\"totalCoupon\":\"3\",\"date\":\"2024-05-15\",\"time\":\"10:30\",\"usernm\":\"Ravi\",\"amount\":321.0}";
    private StandIn server;

    @Before
    public void loggedInAgainstTheStandIn() throws Exception {
        server = StandIn.start(0);
        PointApp.to(server.url());
        RuntimeEnvironment.getApplication().getSharedPreferences("UserDetailsDKI", Context.MODE_PRIVATE).edit()
                .putString("userid", "RT1001").putString("pass", "retail123").putString("mobile", "9876543210")
                .putInt("urole", 6).commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void everyScreenOpensAndRowsInflate() {
        CheckDMTUserResponse remitter = GSON.fromJson("{\"status\":\"1\",\"mobile\":\"9876543210\",\"customername\":\"Ravi Kumar\","
                + "\"limit\":25000,\"benelist\":[" + BENE + "]}", CheckDMTUserResponse.class);
        Benelist bene = GSON.fromJson(BENE, Benelist.class);

        open(DMTDashboard.class);
        // Settlement mode looks up the user's own mobile and goes on to the settlement list.
        Activity dashboard = open(DMTDashboard.class, "From", "Settlement");
        assertEquals(SettlementBeneficiaryList.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        open(RemitterRegisterActivity.class, "Number", "9000000009");
        open(DMTBeneficiaryList.class, "Data", remitter);
        open(DMTBeneficiaryList.class, "Data", remitter, "From", "Settlement");
        open(AddBeneficiaryActivity.class, "Data", remitter);
        open(DMTBankList.class);
        open(DMTPaymentaActivity.class, "Data", bene, "Mobile", "9876543210");
        open(DMTPaymentaActivity.class, "Data", bene, "Mobile", "9876543210", "From", "From");
        open(SettlementBeneficiaryList.class, "Data", remitter, "From", "Settlement");
        open(SettlementAddBeneficiaryActivity.class, "Data", remitter);
        open(SettlementDMTPaymentaActivity.class, "Data", bene, "Mobile", "9876543210", "From", "From");
        open(PanServicesActivity.class);
        open(PanCouponRequestActivity.class);
        open(PanAgentRegisterActivity.class);
        open(PanUserListActivity.class);
        open(WalleteToPan.class);
        open(PanUserDetailsActivity.class, PanUserDetailsActivity.PAN_USER_DETAILS_KEY, GSON.fromJson(AGENT, AgentDetails.class));
        Activity last = open(CouponDetailedActivity.class, CouponDetailedActivity.INDI_USER_DATA, GSON.fromJson(COUPON, CouponAgent.class));

        RecyclerView list = new RecyclerView(last);
        list.setLayoutManager(new LinearLayoutManager(last));
        row(list, new CouponReportAdapter(new ArrayList<>(Arrays.asList(GSON.fromJson(COUPON, CouponAgent.class), null)), list, last), 2);
        row(list, new CouponUserAdapter(new ArrayList<>(Arrays.asList(GSON.fromJson(AGENT, AgentDetails.class), null)), list, last), 2);
        row(list, new DMTRemitterListRecycler(new ArrayList<>(Arrays.asList("9876543210")), last), 1);
        row(list, new DMTBankListRecycler(last, new ArrayList<>(Arrays.asList(GSON.fromJson(
                "{\"bank_code\":\"SBIN\",\"bank_name\":\"State Bank of India\",\"ifsc_code\":\"\"}", Banklist.class)))), 1);
    }

    /** Opens the screen with the given extra pairs (key, value, ...); fails if it can't inflate or crashes. */
    private static Activity open(Class<? extends Activity> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Parcelable) intent.putExtra((String) extras[i], (Parcelable) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        for (int i = 0; i < 40; i++) { // the stand-in's replies arrive on the main looper
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        ViewGroup content = a.findViewById(android.R.id.content);
        assertTrue(screen.getSimpleName() + " shows nothing", content.getChildCount() > 0);
        return a;
    }

    /** Creates and binds a holder for each position (a null entry is the progress row). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void row(RecyclerView parent, RecyclerView.Adapter adapter, int count) {
        for (int p = 0; p < count; p++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(parent, adapter.getItemViewType(p));
            adapter.bindViewHolder(h, p);
            assertNotNull(h.itemView);
        }
    }
}
