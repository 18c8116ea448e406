/*
 * Reports whether the device has an active, connected network. It returns false when the
 * connectivity service is unavailable, when there is no active network, or when that network is
 * not connected.
 */
package com.finance.payrs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {

        boolean isAvailable = false;

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == manager)
            return isAvailable;

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {

            isAvailable = true;

        }
        return isAvailable;

    }

}
