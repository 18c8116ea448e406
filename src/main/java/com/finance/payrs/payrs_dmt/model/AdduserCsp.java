/*
 * Holds a customer's first name, last name and mobile for Gson to serialise under the keys
 * customerfname, customerlname and mobile.
 */
package com.finance.payrs.payrs_dmt.model;

import com.google.gson.annotations.SerializedName;

public class AdduserCsp {

    @SerializedName("customerfname")
    private String mCustomerfname;
    @SerializedName("customerlname")
    private String mCustomerlname;
    @SerializedName("mobile")
    private String mMobile;

    /**
     * Values are stored as given, with no trimming or checks. Empty strings are sent as they are,
     * and nulls are dropped under Gson's default settings.
     */
    public AdduserCsp(String customerfname, String customerlname, String mobile) {
        mCustomerfname = customerfname;
        mCustomerlname = customerlname;
        mMobile = mobile;
    }

    public String getCustomerfname() {
        return mCustomerfname;
    }

    public void setCustomerfname(String customerfname) {
        mCustomerfname = customerfname;
    }

    public String getCustomerlname() {
        return mCustomerlname;
    }

    public void setCustomerlname(String customerlname) {
        mCustomerlname = customerlname;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

}
