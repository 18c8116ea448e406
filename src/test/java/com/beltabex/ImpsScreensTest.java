/*
 * Builds two IMPS screens directly from hand-made intents under Robolectric, without going through
 * the app's flow. The first test starts the check screen with a user map and expects it to store
 * that map in ImpsSession. The second starts the transfer screen with one beneficiary and one
 * bank, then picks the beneficiary from the sheet the screen shows.
 */
package com.beltabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.bean.Ifsc;
import com.beltabex.bean.skypointimps.responce.BeneficiaryList;
import com.beltabex.dialog.BankListBottomSheet;
import com.beltabex.utils.ImpsSession;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ImpsScreensTest {

    @Test
    public void checkScreenOpensWithTheSessionMapAndStoresIt() {
        HashMap<String, String> map = new HashMap<>();
        // Every key gets the value key plus "1", such as "userid1", so each stored value can be
        // traced to its key.
        String[] keys = {"userid", "wlid", "name", "firmname", "address", "city", "pincode", "state", "country",
                "mobile", "uplineid", "email", "createdate", "createtime", "pass"};
        for (String key : keys) map.put(key, key + "1");
        // The role and balance get real values instead, since these are read as numbers.
        map.put("urole", "3");
        map.put("balance", "500.0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImpsConsumerAuthActivity.class)
                .putExtra("parcelmap", map);

        // setup() runs the whole start of the activity, which is where the map is expected to be
        // stored.
        ImpsConsumerAuthActivity activity = Robolectric.buildActivity(ImpsConsumerAuthActivity.class, intent).setup().get();

        assertTrue(activity.findViewById(R.id.editrem_mobile) instanceof AutoCompleteTextView);
        // A new ImpsSession on the same activity reads back what the screen stored.
        HashMap<String, String> session = new ImpsSession(activity).getUserDetails();
        assertEquals("userid1", session.get("userid"));
        assertEquals("pass1", session.get("pass"));
        assertEquals("3", session.get("urole"));
        // Comparing as a double accepts "500", "500.0" or "500.00" alike.
        assertEquals(500.0, Double.parseDouble(session.get("balance")), 0);
    }

    @Test
    public void transferScreenPicksABeneficiaryFromTheSheet() {
        Gson gson = new Gson();
        ArrayList<BeneficiaryList> benes = new ArrayList<>();
        // Gson fills the beneficiary from its JSON field names. It goes into the intent as a
        // Parcelable, as the screen expects.
        benes.add(gson.fromJson("{\"id\":7,\"mobile\":\"9000000001\",\"name\":\"Asha Rao\",\"account\":\"1234567\","
                + "\"bank\":\"X BANK\",\"ifsc\":\"XBAN0000001\",\"otpverified\":true}", BeneficiaryList.class));
        ArrayList<Ifsc> banks = new ArrayList<>();
        banks.add(gson.fromJson("{\"Bank_id\":1,\"Bank_Name\":\"X BANK\",\"IFSC_CODE\":\"XBAN0000001\"}", Ifsc.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImpsTransferBalance.class)
                .putParcelableArrayListExtra("parceloutput", benes).putExtra("mobile", "9876543210")
                .putExtra("remitterid", "R1").putParcelableArrayListExtra("parcelifsc", banks);

        ImpsTransferBalance activity = Robolectric.buildActivity(ImpsTransferBalance.class, intent).setup().get();
        // Running the main looper's queued work lets the screen show its beneficiary sheet before
        // the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();

        BankListBottomSheet sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BankListBottomSheet) sheet = (BankListBottomSheet) f;
        }
        RecyclerView list = sheet.getView().findViewById(R.id.my_recycler_view_ben);
        // measure(0, 0) passes UNSPECIFIED with size 0. The layout pass at 1000 by 1000 then
        // creates the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Asha Rao", ((TextView) activity.findViewById(R.id.ben_name)).getText().toString());
        // Picking row 0 must fill the form with the beneficiary's name and set srnoben to "0".
        assertEquals("0", ((TextView) activity.findViewById(R.id.srnoben)).getText().toString());
    }
}
