/*
 * Translates short operator and zone codes through three fixed lookup tables: prepaid operator
 * codes, postpaid operator codes and zone display names. A static initializer fills all three
 * once. Because every map is static, the object from getInstance only gives method access to data
 * that all instances share. Any code not in a table yields null, and the two key-set methods
 * expose the prepaid operator keys and zone keys for callers that need to list them.
 */
package com.finance.payrs.model.PlanInfoOperator;

import java.util.HashMap;
import java.util.Set;

public class OperatorMappedWithPlanInfo {

    /**
     * Created by the first getInstance call and returned unchanged by every later one.
     */
    private static OperatorMappedWithPlanInfo operatorMappedWithPlanInfo;
    private static HashMap<String, String> operatorMappedList = new HashMap<>();
    private static HashMap<String, String> operatorMappedListPostpaid = new HashMap<>();
    private static HashMap<String, String> operatorZone = new HashMap<>();

    static {

        // The key is the incoming operator code and the value is what getOperatorCode returns.
        // Most codes map to themselves, but "CG" yields "BT" and "VD" yields "VM".
        operatorMappedList.put("AC", "AC");
        operatorMappedList.put("AT", "AT");
        operatorMappedList.put("CG", "BT");
        operatorMappedList.put("ID", "ID");
        operatorMappedList.put("MT", "MT");
        operatorMappedList.put("RC", "RC");
        operatorMappedList.put("RG", "RG");
        operatorMappedList.put("RJ", "JIO");
        operatorMappedList.put("TD", "TD");
        operatorMappedList.put("UN", "UN");
        operatorMappedList.put("VF", "VF");
        operatorMappedList.put("VD", "VM");


        // Holds 23 zone codes mapped to display names. The key "RJ" here has no link to the
        // operator key "RJ", because the two tables are separate maps.
        operatorZone.put("AP", "Andhra Pradesh");
        operatorZone.put("AS", "Assam");
        operatorZone.put("BR", "Bihar and Jharkhand");
        operatorZone.put("CH", "Chennai");
        operatorZone.put("DL", "Delhi Metro");
        operatorZone.put("GJ", "Gujarat");
        operatorZone.put("HP", "Himachal Pradesh");
        operatorZone.put("HR", "Haryana");
        operatorZone.put("JK", "Jammu and Kashmir");
        operatorZone.put("KL", "Kerala");
        operatorZone.put("KA", "Karnataka");
        operatorZone.put("KO", "Kolkata Metro");
        operatorZone.put("MH", "Maharashtra");
        operatorZone.put("MP", "Madhya Pradesh and Chhattisgarh");
        operatorZone.put("MU", "Mumbai Metro");
        operatorZone.put("NE", "North East India");
        operatorZone.put("OR", "Odisha");
        operatorZone.put("PB", "Punjab");
        operatorZone.put("RJ", "Rajasthan");
        operatorZone.put("TN", "Tamil Nadu");
        operatorZone.put("UE", "Uttar Pradesh (East)");
        operatorZone.put("UW", "Uttar Pradesh (West) and Uttarakhand");
        operatorZone.put("WB", "West Bengal");


        // Only six of the twelve prepaid keys have a postpaid entry. For example,
        // getOperatorCode("RC") returns "RC", but getOperatorCodePostpay("RC") returns null.
        operatorMappedListPostpaid.put("AC", "ACB");
        operatorMappedListPostpaid.put("AT", "AB");
        operatorMappedListPostpaid.put("CG", "BB");
        operatorMappedListPostpaid.put("ID", "IB");
        operatorMappedListPostpaid.put("MT", "XM");
        operatorMappedListPostpaid.put("VF", "VB");
    }

    public static OperatorMappedWithPlanInfo getInstance() {

        if (operatorMappedWithPlanInfo != null) {
            return operatorMappedWithPlanInfo;
        }
        operatorMappedWithPlanInfo = new OperatorMappedWithPlanInfo();
        return operatorMappedWithPlanInfo;
    }


    /**
     * Plain HashMap lookup, so an unknown code or a null argument returns null rather than
     * throwing.
     */
    public String getOperatorCode(String operator) {
        return operatorMappedList.get(operator);
    }

    public String getOperatorCodePostpay(String operator) {
        return operatorMappedListPostpaid.get(operator);
    }

    public String getOperatorZone(String zone) {
        return operatorZone.get(zone);
    }

    /**
     * Returns the live key view of the shared map, so removing a key through it removes that entry
     * for every caller. HashMap order is unspecified, so sort the keys if a stable display order
     * is needed.
     */
    public Set<String> getKeyOperators() {
        return operatorMappedList.keySet();
    }

    public Set<String> getKeyZoneCode() {
        return operatorZone.keySet();
    }
}
