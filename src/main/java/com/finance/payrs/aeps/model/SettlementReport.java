package com.finance.payrs.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Settlement report filter: the date range (yyyy-MM-dd) and, optionally, the settlement type
 * ("Settle To Bank"). Without a type the key is left out and every type is listed.
 */
public class SettlementReport {

    @SerializedName("fromdate")
    @Expose
    private String fromDate;

    @SerializedName("todate")
    @Expose
    private String toDate;

    @SerializedName("type")
    @Expose
    private String type;

    public SettlementReport(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public SettlementReport(String fromDate, String toDate, String type) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.type = type;
    }
}
