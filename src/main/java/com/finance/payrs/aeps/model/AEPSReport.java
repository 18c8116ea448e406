/*
 * A request body that Gson writes as fromdate and todate. Both values are fixed by the
 * constructor, and there are no getters, so the object is only ever sent out as JSON.
 */
package com.finance.payrs.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * AEPS transaction report filter: the date range, yyyy-MM-dd.
 */
public class AEPSReport {

    @SerializedName("fromdate")
    @Expose
    private String fromDate;

    @SerializedName("todate")
    @Expose
    private String toDate;

    public AEPSReport(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }
}
