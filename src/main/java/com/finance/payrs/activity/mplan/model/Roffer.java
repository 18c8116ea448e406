/*
 * Built once through the constructor, then serialized by Gson under the keys mobile and operator.
 * With no setters, the two values cannot change after the object is created.
 */
package com.finance.payrs.activity.mplan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of getrechargeRoffer and getdthcustomerinfo: the number and the operator.
 */
public class Roffer {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("operator")
    @Expose
    private String operator;

    public Roffer(String mobile, String operator) {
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
