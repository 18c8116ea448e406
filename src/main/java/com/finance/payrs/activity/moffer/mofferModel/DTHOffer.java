package com.finance.payrs.activity.moffer.mofferModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the DTH customer-info lookup: the subscriber number and the operator code
 * (AD, DT, VD).
 */
public class DTHOffer {

    @SerializedName("dthNumber")
    @Expose
    private String dthNumber;
    @SerializedName("operator")
    @Expose
    private String operator;

    public DTHOffer(String dthNumber, String operator) {
        this.dthNumber = dthNumber;
        this.operator = operator;
    }

    public String getDthNumber() {
        return dthNumber;
    }

    public String getOperator() {
        return operator;
    }
}
