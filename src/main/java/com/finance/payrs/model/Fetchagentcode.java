package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the fetchagentcode call: whose agent code to fetch.
 */
public class Fetchagentcode {

    @SerializedName("userId")
    @Expose
    private String userId;

    public Fetchagentcode(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
