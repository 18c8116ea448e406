package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of sendRechargeRequst. Every caller passes the amount first and the number second
 * (RestServiceUrlImpl.sendRechargeRequest only names its first two parameters the other way round).
 */
public class Recharge {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("operator")
    @Expose
    private String operator;
    @SerializedName("serviceType")
    @Expose
    private String serviceType;

    public Recharge(String amount, String mobile, String operator, String serviceType) {
        this.amount = amount;
        this.mobile = mobile;
        this.operator = operator;
        this.serviceType = serviceType;
    }

    public String getAmount() {
        return amount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }

    public String getServiceType() {
        return serviceType;
    }
}
