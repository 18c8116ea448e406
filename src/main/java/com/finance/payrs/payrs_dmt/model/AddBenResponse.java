package com.finance.payrs.payrs_dmt.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the remitter register/verify, add-beneficiary and payment calls: a status ("1" is
 * success) and the server's message.
 */
public class AddBenResponse {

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
