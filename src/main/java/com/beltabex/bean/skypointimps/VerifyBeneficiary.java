/*
 * Payload for a beneficiary verification, sent under RequestInput's "YesBankBeneVerify" key.
 * Unlike the Parcelable bean of the same simple name in com.beltabex.bean, it has no accessors and
 * carries only mobile, request type, request number, beneficiary id and OTP.
 */
package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyBeneficiary {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("REQUEST_FOR")
    @Expose
    private String requestFor;

    @SerializedName("REQUESTNO")
    @Expose
    private String requestNo;


    /**
     * The key is "BENE_ID", while RemitterVerify sends its same-shaped value as "id".
     */
    @SerializedName("BENE_ID")
    @Expose
    private String beneId;


    @SerializedName("OTP")
    @Expose
    private String otp;


    public VerifyBeneficiary(String mobile, String requestFor, String requestNo, String beneId, String otp) {
        this.mobile = mobile;
        this.requestFor = requestFor;
        this.requestNo = requestNo;
        this.beneId = beneId;
        this.otp = otp;
    }
}
