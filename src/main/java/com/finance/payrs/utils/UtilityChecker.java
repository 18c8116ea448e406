/*
 * Returns true only for a non-empty string made entirely of the digits 0-9, e.g. "987" but not "98
 * 7", and logs the result.
 */
package com.finance.payrs.utils;

import android.util.Log;

public class UtilityChecker {

    public static boolean isOnlyNumber(String input_data) {

        boolean res=false;
        if(!input_data.isEmpty()) {
             res= input_data.matches("^[0-9]+$");
        }
        Log.d("bool",String.valueOf(res));

        return  res;

    }
}
