package com.finance.payrs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.activity.pan_services.CouponDetailedActivity;
import com.finance.payrs.activity.pan_services.CouponReportAdapter;
import com.finance.payrs.activity.pan_services.CouponUserAdapter;
import com.finance.payrs.activity.pan_services.PanUserDetailsActivity;
import com.finance.payrs.model.pan.responses.AgentDetails;
import com.finance.payrs.model.pan.responses.CouponAgent;
import com.finance.payrs.payrs_dmt.adapter.DMTRemitterListRecycler;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every money transfer, settlement and PAN screen opens with the extras its callers pass, and the
 * list rows of their adapters inflate and bind.
 */
@RunWith(RobolectricTestRunner.class)
public class DmtPanScreensTest {
    private static final Gson GSON = new Gson();
    private static final String AGENT = "{\"name\":\"Asha Rao\",\"pan\":\"ABCDE1234F\",\"panuser_id\":\"PSA7\","
            + "\"date\":\"2024-05-15\",\"time\":\"10:30\",\"emailid\":\"asha@mail.example\",\"phone1\":\"9876543210\",\"opbl\":10.5}";
    private static final String COUPON = "{\"requestId\":\"CR1\",\"status\":\"SUCCESS\",\"coupon\":\"2\",\"ecoupon\":\"1\","
            + "\"totalCoupon\":\"3\",\"date\":\"2024-05-15\",\"time\":\"10:30\",\"usernm\":\"Ravi\",\"amount\":321.0}";

    @Test
    public void everyScreenOpensAndRowsInflate() {
        Activity last = null;
        last = open(PanUserDetailsActivity.class, PanUserDetailsActivity.PAN_USER_DETAILS_KEY, GSON.fromJson(AGENT, AgentDetails.class));
        last = open(CouponDetailedActivity.class, CouponDetailedActivity.INDI_USER_DATA, GSON.fromJson(COUPON, CouponAgent.class));

        RecyclerView list = new RecyclerView(last);
        list.setLayoutManager(new LinearLayoutManager(last));
        row(list, new CouponReportAdapter(new ArrayList<>(Arrays.asList(GSON.fromJson(COUPON, CouponAgent.class), null)), list, last), 2);
        row(list, new CouponUserAdapter(new ArrayList<>(Arrays.asList(GSON.fromJson(AGENT, AgentDetails.class), null)), list, last), 2);
        row(list, new DMTRemitterListRecycler(new ArrayList<>(Arrays.asList("9876543210")), last), 1);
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
        shadowOf(Looper.getMainLooper()).idle();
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
