/*
 * Checks that getOperatorLogo maps operator keys to android.resource URIs of this app's service
 * icons, and falls back to the generic operator logo for an unknown key.
 */
package com.finance.payrs.utils;

import static org.junit.Assert.assertEquals;

import com.finance.payrs.R;

import org.junit.Test;

/** Operator keys map to the icon of their service; more specific names win over operator names. */
public class ImageUrlUtilsTest {

    /**
     * The URI form the assertions expect: the app's package, then the numeric drawable id.
     */
    private static String res(int id) {
        return "android.resource://com.finance.payrs/" + id;
    }

    @Test
    public void keysMapToTheirServiceIcon() {
        assertEquals(res(R.drawable.ic_mobile), ImageUrlUtils.getOperatorLogo("airtel"));
        // airteldth contains airtel yet must give the DTH icon, not the mobile one.
        assertEquals(res(R.drawable.ic_dth), ImageUrlUtils.getOperatorLogo("airteldth"));
        assertEquals(res(R.drawable.ic_electricity), ImageUrlUtils.getOperatorLogo("tatapower"));
        assertEquals(res(R.drawable.ic_gas), ImageUrlUtils.getOperatorLogo("mahanagargas"));
        assertEquals(res(R.drawable.operator_logo), ImageUrlUtils.getOperatorLogo("unknownco"));
    }
}
