/*
 * Payload for the "OTPGENERATE" request; the mobile number goes out under the key
 * "checkRemitterMobile".
 */
package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPGeneration {

    @SerializedName("checkRemitterMobile")
    @Expose
    private String mobile;

    @SerializedName("REQUEST_FOR")
    @Expose
    private String requestFor;

    public OTPGeneration(String mobile, String requestFor) {
        this.mobile = mobile;
        this.requestFor = requestFor;
    }

    /**
     * Leaves requestFor null, which Gson's default settings omit from the JSON entirely.
     */
    public OTPGeneration(String mobile) {
        this.mobile = mobile;
    }
}
