/*
 * Pairs an OTP with a remitter mobile, serialised by Gson under the keys "OTP" and "remittermob".
 * Both values are stored as given, with no format checks.
 */
package com.finance.payrs.payrs_dmt.model;

import com.google.gson.annotations.SerializedName;

public class AdduserverifiCsp {
    @SerializedName("OTP")
    private String mOTP;
    @SerializedName("remittermob")
    private String mRemittermob;

    public AdduserverifiCsp(String OTP, String remittermob) {
        this.mOTP = OTP;
        this.mRemittermob = remittermob;
    }

    public String getOTP() {
        return mOTP;
    }

    public void setOTP(String OTP) {
        mOTP = OTP;
    }

    public String getRemittermob() {
        return mRemittermob;
    }

    public void setRemittermob(String remittermob) {
        mRemittermob = remittermob;
    }

}
