package com.finance.payrs.activity.moffer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the mobile R-offer lookup: the number and the operator code (AT, ID, VF).
 */
public class RechargeOffer {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("operator")
    @Expose
    private String operator;

    public RechargeOffer(String mobile, String operator) {
        this.mobile = mobile;
        this.operator = operator;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }
}
