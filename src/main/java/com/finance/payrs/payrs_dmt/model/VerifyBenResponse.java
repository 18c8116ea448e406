package com.finance.payrs.payrs_dmt.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the beneficiary account check: a status ("1" is success) and the message, which
 * carries the account holder's name on success.
 */
public class VerifyBenResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("message")
    private String mMessage;

    public String getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }
}
