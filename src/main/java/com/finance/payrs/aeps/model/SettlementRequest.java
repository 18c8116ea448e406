package com.finance.payrs.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A settlement of the AEPS balance: where it goes (cred_flag), a reference (unic_id) and the
 * amount.
 */
public class SettlementRequest {

    @SerializedName("cred_flag")
    @Expose
    private String credFlag;

    @SerializedName("unic_id")
    @Expose
    private String unicId;

    @SerializedName("amount")
    @Expose
    private String amount;

    public SettlementRequest(String credFlag, String unicId, String amount) {
        this.credFlag = credFlag;
        this.unicId = unicId;
        this.amount = amount;
    }
}
