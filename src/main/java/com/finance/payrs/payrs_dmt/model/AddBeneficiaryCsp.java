/*
 * Carries a new beneficiary's details as a Gson-serialised request body, with two separate IFSC
 * fields under the keys "IFSC_CODE" and "IFSCCODE". The four-argument constructor fills only
 * "IFSC_CODE". The five-argument one fills both, each from its own argument.
 */
package com.finance.payrs.payrs_dmt.model;

import com.google.gson.annotations.SerializedName;

public class AddBeneficiaryCsp {

    @SerializedName("accountNumber")
    private String mAccountNumber;
    @SerializedName("beneMobileNumber")
    private String mBeneMobileNumber;
    @SerializedName("bene_name")
    private String mBeneName;
    @SerializedName("IFSC_CODE")
    private String mIFSC_CODE;
    @SerializedName("IFSCCODE")
    private String mIFSCCODE;

    /**
     * Argument order matters here. The fourth value goes to "IFSCCODE" and the fifth to
     * "IFSC_CODE", whereas in the four-argument constructor the fourth value goes to "IFSC_CODE".
     */
    public AddBeneficiaryCsp(String mAccountNumber, String mBeneMobileNumber, String mBeneName, String mIFSCCODE,
                             String IFSC_CODE) {
        this.mAccountNumber = mAccountNumber;
        this.mBeneMobileNumber = mBeneMobileNumber;
        this.mBeneName = mBeneName;
        this.mIFSCCODE = mIFSCCODE;
        this.mIFSC_CODE = IFSC_CODE;
    }

    /**
     * Leaves mIFSCCODE null. With Gson's default settings a null field is left out of the JSON, so
     * only "IFSC_CODE" is sent.
     */
    public AddBeneficiaryCsp(String mAccountNumber, String mBeneMobileNumber, String mBeneName, String mIFSC_CODE) {
        this.mAccountNumber = mAccountNumber;
        this.mBeneMobileNumber = mBeneMobileNumber;
        this.mBeneName = mBeneName;
        this.mIFSC_CODE = mIFSC_CODE;
    }

    public String getmAccountNumber() {
        return mAccountNumber;
    }

    public void setmAccountNumber(String mAccountNumber) {
        this.mAccountNumber = mAccountNumber;
    }

    public String getmBeneMobileNumber() {
        return mBeneMobileNumber;
    }

    public void setmBeneMobileNumber(String mBeneMobileNumber) {
        this.mBeneMobileNumber = mBeneMobileNumber;
    }

    public String getmBeneName() {
        return mBeneName;
    }

    public void setmBeneName(String mBeneName) {
        this.mBeneName = mBeneName;
    }

    public String getmIFSCCODE() {
        return mIFSCCODE;
    }

    public void setmIFSCCODE(String mIFSCCODE) {
        this.mIFSCCODE = mIFSCCODE;
    }

    public String getmIFSC_CODE() {
        return mIFSC_CODE;
    }

    public void setmIFSC_CODE(String mIFSC_CODE) {
        this.mIFSC_CODE = mIFSC_CODE;
    }
}
