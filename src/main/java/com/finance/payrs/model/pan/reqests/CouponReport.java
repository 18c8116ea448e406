package com.finance.payrs.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Coupon report filter: a date range (yyyy-MM-dd) and the request status to list, "ALL" from
 * every caller.
 */
public class CouponReport {

    @SerializedName("fromdate")
    @Expose
    private String fromDate;

    @SerializedName("todate")
    @Expose
    private String toDate;

    @SerializedName("type")
    @Expose
    private String type;

    public CouponReport(String fromDate, String toDate, String type) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.type = type;
    }
}
