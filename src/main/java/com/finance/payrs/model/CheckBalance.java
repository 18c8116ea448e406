package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of checkBalance. The reply is aeps.model.ResponseMain (wallet, panwallet).
 */
public class CheckBalance {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public CheckBalance(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
