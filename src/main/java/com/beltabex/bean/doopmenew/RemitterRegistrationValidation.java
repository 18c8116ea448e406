/*
 * Holds the mobile number, remitter id and one-time code for a remitter registration check, bound
 * to the JSON keys "MOBILE", "REMID" and the lower-case "otp". It implements Serializable rather
 * than Parcelable, so it can be stored with putSerializable or sent through Java serialization.
 */
package com.beltabex.bean.doopmenew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemitterRegistrationValidation implements Serializable {

    @SerializedName("MOBILE")
    @Expose
    private String mobile;

    @SerializedName("REMID")
    @Expose
    private String remId;

    @SerializedName("otp")
    @Expose
    private String otp;


    public RemitterRegistrationValidation(String mobile, String remId, String otp) {
        this.mobile = mobile;
        this.remId = remId;
        this.otp = otp;
    }

    public String getMobile() {
        return mobile;
    }


    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public String getRemId() {
        return remId;
    }


    public void setRemId(String remId) {
        this.remId = remId;
    }


    public String getOtp() {
        return otp;
    }


    public void setOtp(String otp) {
        this.otp = otp;
    }

}
