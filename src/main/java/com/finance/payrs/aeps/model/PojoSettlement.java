package com.finance.payrs.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One settlement of the AEPS balance: amount, the settlement balance before and after, the type
 * (to bank or to wallet) and the status (SUCCESS, FAILED or PENDING).
 */
public class PojoSettlement implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("amount")
    @Expose
    private double amount;

    @SerializedName("settleopbal")
    @Expose
    private double settleopbal;

    @SerializedName("settleclbal")
    @Expose
    private double settleclbal;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public double getAmount() {
        return amount;
    }

    public double getSettleopbal() {
        return settleopbal;
    }

    public double getSettleclbal() {
        return settleclbal;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}
