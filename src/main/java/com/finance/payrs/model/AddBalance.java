package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload and reply of addBalance. balanceType names the balance to credit: AddBalanceActivity
 * sends "Wallet"; FundTranferDialog sends the receiver's role id in that place.
 */
public class AddBalance {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("balanceType")
    @Expose
    private String balanceType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("closingBalance")
    @Expose
    private double closingBalance;

    public AddBalance(String amount, String remark, String userId, String balanceType) {
        this.amount = amount;
        this.remark = remark;
        this.userId = userId;
        this.balanceType = balanceType;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /** The sender's wallet after the transfer. */
    public double getClosingBalance() {
        return closingBalance;
    }
}
