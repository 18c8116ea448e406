package com.finance.payrs.utils;

import com.finance.payrs.R;

/**
 * Logo address of an operator, for Glide. The key is the provider name lower-cased without
 * spaces or hyphens ("airteldth", "mahanagargas"). The app fetches no images from outside, so the
 * address is an android.resource URI of the service's own icon, chosen from the name; an
 * unknown name gets the plain operator placeholder.
 */
public class ImageUrlUtils {

    private static final String RES = "android.resource://com.finance.payrs/";

    private static final String[] DTH = {"dth", "dishtv", "d2h", "tatasky", "tataplay", "sundirect", "zingtv", "bigtv"};
    private static final String[] MOBILE = {"airtel", "vodafone", "idea", "jio", "bsnl", "mtnl", "aircel", "telenor",
            "uninor", "docomo", "reliance", "videocon", "mts", "tata"};
    private static final String[] ELECTRICITY = {"electric", "power", "bijli", "vidyut", "discom", "energy", "bses"};

    public static String getOperatorLogo(String key) {
        return RES + logoOf(key == null ? "" : key);
    }

    private static int logoOf(String key) {
        if (containsAny(key, DTH)) {
            return R.drawable.ic_dth;
        }
        if (key.contains("gas")) {
            return R.drawable.ic_gas;
        }
        if (key.contains("insurance") || key.contains("life")) {
            return R.drawable.ic_insurance;
        }
        if (containsAny(key, ELECTRICITY)) {
            return R.drawable.ic_electricity;
        }
        if (key.contains("datacard") || key.contains("broadband")) {
            return R.drawable.ic_datacard;
        }
        if (containsAny(key, MOBILE)) {
            return R.drawable.ic_mobile;
        }
        return R.drawable.operator_logo;
    }

    private static boolean containsAny(String key, String[] names) {
        for (String name : names) {
            if (key.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
