/*
 * Checks that two models parsed by Gson from sample server JSON still hold their values after a
 * trip through a Parcel. This covers fields the JSON leaves out and fields a screen sets by hand
 * after parsing. Each test parses, sets extra values, copies the object through roundTrip with the
 * class's CREATOR and compares getters on the copy. Robolectric supplies a working Parcel off the
 * device.
 */
package com.finance.payrs.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Models that screens parse from JSON and pass on in an Intent keep what the next screen reads. */
@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    /**
     * Returns a fresh object read back with the given CREATOR, which is what a receiving screen
     * would get from its Intent.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it must be rewound before
        // reading, or the copy would be read from past the fields.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void loginUserSurvivesParcelWithMissingNumbers() {
        User user = new Gson().fromJson("{\"message\":\"Login Successfully!\",\"agentcode\":\"AG1\","
                + "\"userDetails\":{\"userId\":\"u1\",\"roleId\":4,\"name\":\"Asha\",\"balance\":250.5}}", User.class);
        UserDetails details = user.getUserDetails();
        details.setPassword("pw");
        // The agent code lives on the outer User, not in userDetails, so it is copied across by
        // hand before parcelling.
        details.setAepsAgentCode(user.getAgentcode());
        UserDetails copy = roundTrip(details, UserDetails.CREATOR);
        assertEquals(Integer.valueOf(4), copy.getRoleId());
        assertEquals(250.5, copy.getBalance(), 0);
        // panBalance is absent from the JSON, so the copy must still give null rather than a
        // number.
        assertNull(copy.getPanBalance());
        assertEquals("pw", copy.getPassword());
        assertEquals("AG1", copy.getAepsAgentCode());
    }

    @Test
    public void transactionRowKeepsValuesSetByTheList() {
        Report report = new Gson().fromJson("{\"status\":\"1\",\"TransactionReport\":[{\"narration\":\"Recharge - 98\","
                + "\"openingBal\":500,\"debit\":100,\"closingBal\":400,\"transId\":\"T9\"}]}", Report.class);
        TransactionReport row = report.getTransactionReport().get(0);
        // number and status are not in the JSON row; the copy only has them if parcelling carries
        // values set after parsing.
        row.setNumber("98");
        row.setStatus("success");
        TransactionReport copy = roundTrip(row, TransactionReport.CREATOR);
        assertEquals("98", copy.getNumber());
        assertEquals("success", copy.getStatus());
        assertEquals(400, copy.getClosingBal(), 0);
        assertEquals("T9", copy.getTransId());
    }
}
