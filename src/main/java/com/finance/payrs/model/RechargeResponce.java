package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of sendRechargeRequst and utilityBillPayment: status "1" on success, the message,
 * and the wallet balance after the payment.
 */
public class RechargeResponce {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("closingBalance")
    @Expose
    private double closingBalance;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getClosingBalance() {
        return closingBalance;
    }
}
