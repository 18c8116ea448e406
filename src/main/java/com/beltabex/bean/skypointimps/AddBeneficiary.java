/*
 * Request payload for adding a beneficiary, sent under the "YesBankADDBene" key of RequestInput.
 * The constructor sets all six values once and there are no accessors, so Gson reads them by
 * reflection when serializing.
 */
package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddBeneficiary {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("bene_name")
    @Expose
    private String beneName;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("IFSC_CODE")
    @Expose
    private String ifscCode;
    @SerializedName("beneMobileNumber")
    @Expose
    private String beneMobileNumber;
    @SerializedName("acc_type")
    @Expose
    private String acc_type;

    /**
     * Every parameter is a String, so swapping mobile and beneMobileNumber, or accountNumber and
     * ifscCode, still compiles but sends the values under the wrong keys.
     */
    public AddBeneficiary(String mobile, String beneName, String accountNumber, String ifscCode, String beneMobileNumber, String acc_type) {
        this.mobile = mobile;
        this.beneName = beneName;
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
        this.beneMobileNumber = beneMobileNumber;
        this.acc_type = acc_type;
    }



}
