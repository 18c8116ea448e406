package com.finance.payrs.activity.mplan.util;

/**
 * Prepares a name for the plan service, which takes spaces as %20, the same way
 * RestserviceUrlImplRoffer prepares the circle and operator of a plan request.
 */
public class CharUtil {

    public static String convert(String text) {
        if (text == null) {
            return null;
        }
        return text.trim().replace(" ", "%20");
    }
}
