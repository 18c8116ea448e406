package com.finance.payrs.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Agency (PAN user) report filter: a date range (yyyy-MM-dd) and the user type, "ALL" from every
 * caller.
 */
public class AgencyReport {

    @SerializedName("fromdate")
    @Expose
    private String fromDate;

    @SerializedName("todate")
    @Expose
    private String toDate;

    @SerializedName("usertype")
    @Expose
    private String userType;

    public AgencyReport(String fromDate, String toDate, String userType) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.userType = userType;
    }
}
