/*
 * Holds one mobile value, which Gson reads or writes under the JSON key mobile; it is set at
 * construction and can be replaced.
 */
package com.finance.payrs.payrs_dmt.model;

import com.google.gson.annotations.SerializedName;

public class CheckuserCsp {

    @SerializedName("mobile")
    private String mMobile;

    public CheckuserCsp(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }

}
