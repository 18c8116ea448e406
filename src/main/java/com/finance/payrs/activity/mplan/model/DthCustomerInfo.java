/*
 * Holds one DTH subscriber record that Gson fills from the keys named in the annotations. It has
 * no constructor or setters, so its values come only from deserialization. Every field is a
 * String, including balance and monthly recharge, so any arithmetic needs parsing first. Being
 * Serializable lets a record travel in an Intent extra or Bundle.
 */
package com.finance.payrs.activity.mplan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One record of the DTH customer-info reply.
 */
public class DthCustomerInfo implements Serializable {

    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("monthlyRecharge")
    @Expose
    private String monthlyRecharge;
    @SerializedName("nextRechargeDate")
    @Expose
    private String nextRechargeDate;
    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("status")
    @Expose
    private String status;

    public String getCustomerName() {
        return customerName;
    }

    public String getBalance() {
        return balance;
    }

    public String getMonthlyRecharge() {
        return monthlyRecharge;
    }

    public String getNextRechargeDate() {
        return nextRechargeDate;
    }

    public String getPlanName() {
        return planName;
    }

    public String getStatus() {
        return status;
    }
}
