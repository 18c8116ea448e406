/*
 * Holds one bank entry, which Gson reads from the bank_code, bank_name and ifsc_code keys. No
 * constructor takes values, so the fields stay null until Gson or a setter fills them. The bank
 * list adapter's filter needs the bank name to be non-null.
 */
package com.finance.payrs.payrs_dmt.model;

import com.google.gson.annotations.SerializedName;

public class Banklist {

    @SerializedName("bank_code")
    private String mBankCode;
    @SerializedName("bank_name")
    private String mBankName;
    @SerializedName("ifsc_code")
    private String mIfscCode;

    public String getBankCode() {
        return mBankCode;
    }

    public void setBankCode(String bankCode) {
        mBankCode = bankCode;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public String getIfscCode() {
        return mIfscCode;
    }

    public void setIfscCode(String ifscCode) {
        mIfscCode = ifscCode;
    }

}
