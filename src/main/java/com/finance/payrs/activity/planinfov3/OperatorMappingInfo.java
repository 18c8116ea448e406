/*
 * Holds index-aligned arrays of mobile operator names and codes and of circle names and codes,
 * plus a static map that translates each plan operator code into another operator code. The map is
 * filled only by the constructor, so it stays empty until getInstance() or a direct constructor
 * call runs. getInstance() creates one shared instance on its first call and returns it after
 * that. Each constructor call puts the same 13 keys again, so building more instances leaves the
 * map's contents unchanged.
 */
package com.finance.payrs.activity.planinfov3;

import java.util.HashMap;

public class OperatorMappingInfo
{
    public static OperatorMappingInfo operatorMappingInfo;
    // Operator name and code
    public static String[] operatorNameMobile = {"Aircel","Airtel","BSNL","MTNL","IDEA","MTS India","Reliance CDMA",
            "Reliance GSM","Jio","DOCOMO","Telenor","Vodafone","Videocon"};
    /**
     * Same order and length (13) as operatorNameMobile, so one index pairs a name with its code:
     * index 2 gives "BSNL" and "CG".
     */
    public static String[] operatorCodeMobile = {"AC","AT","CG","DP","ID","MT","RC","RG","RJ","TD","UN","VF","VD"};
    //State name and code
    public static String[] stateName = {"Andhra Pradesh","Assam","Bihar and Jharkhand","Chennai","Delhi","Gujarat",
            "Himachal Pradesh","Haryana","Jammu and Kashmir","Kerala","Karnataka","Kolkata","Maharashtra","Madhya Pradesh and Chhattisgarh",
            "Mumbai","North East India","Odisha","Punjab","Rajasthan","Tamil Nadu","Uttar Pradesh (East)","Uttar Pradesh (West) and Uttarakhand",
            "West Bengal"};
    /**
     * Same order and length (23) as stateName: index 14 gives "Mumbai" and "MU".
     */
    public static String[] stateCode = {"AP","AS","BR","CH","DL","GJ","HP","HR","JK","KL","KA","KO","MH","MP","MU","NE","OR","PB","RJ","TN",
            "UE","UW","WB"};

    public static OperatorMappingInfo getInstance()
    {
        if(operatorMappingInfo == null)
        {
            operatorMappingInfo = new OperatorMappingInfo();
        }
        return operatorMappingInfo;
    }

    /*
    Maps each plan operator code to another operator code
   */
    public final static HashMap<String,String> operatorCodeMappingInfo = new HashMap<>();

    /**
     * The map is static, so these puts fill the one shared map, whatever instance runs them. Most
     * codes map to themselves, while for example "CG" becomes "BT" and "RJ" becomes "JIO".
     */
    public OperatorMappingInfo() {
        operatorCodeMappingInfo.put("AC","AC");
        operatorCodeMappingInfo.put("AT","AT");
        operatorCodeMappingInfo.put("CG","BT");
        operatorCodeMappingInfo.put("DP","RM");
        operatorCodeMappingInfo.put("ID","ID");
        operatorCodeMappingInfo.put("MT","MT");
        operatorCodeMappingInfo.put("RC","RC");
        operatorCodeMappingInfo.put("RG","RG");
        operatorCodeMappingInfo.put("RJ","JIO");
        operatorCodeMappingInfo.put("TD","TD");
        operatorCodeMappingInfo.put("UN","UN");
        operatorCodeMappingInfo.put("VF","VF");
        operatorCodeMappingInfo.put("VD","VM");
    }
}
