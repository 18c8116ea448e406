package com.finance.payrs.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank of the list a settlement account can be opened with.
 */
public class AEPSBankList {

    @SerializedName("bank_name")
    @Expose
    private String bank_name;

    public String getBank_name() {
        return bank_name;
    }
}
