/*
 * Payload for the "YesBankDMRRegisterVerify" request, carrying mobile, request type, request
 * number, an id and the OTP, all set once by the constructor.
 */
package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemitterVerify {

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
     * Serialized as "id", whereas the skypointimps VerifyBeneficiary sends its matching value as
     * "BENE_ID".
     */
    @SerializedName("id")
    @Expose
    private String beneId;


    @SerializedName("OTP")
    @Expose
    private String otp;

    public RemitterVerify(String mobile, String requestFor, String requestNo, String beneId, String otp) {
        this.mobile = mobile;
        this.requestFor = requestFor;
        this.requestNo = requestNo;
        this.beneId = beneId;
        this.otp = otp;
    }
}
