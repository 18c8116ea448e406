/*
 * Holds the three strings of a utility-balance request. They are set once in the constructor and
 * read back through getters, and Gson writes them under the keys userId, amount and remark.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of addUtilityBalance: move an amount to a user's DMR/utility balance.
 */
public class AddUtilityBalance {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * The amount stays text; nothing here parses it or checks its range.
     */
    public AddUtilityBalance(String userId, String amount, String remark) {
        this.userId = userId;
        this.amount = amount;
        this.remark = remark;
    }

    public String getUserId() {
        return userId;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }
}
