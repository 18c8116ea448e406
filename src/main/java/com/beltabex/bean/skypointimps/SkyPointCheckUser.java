/*
 * Single-field payload sent under RequestInput's "YesBankUser" key as {"mobile": ...}.
 */
package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkyPointCheckUser {

    @SerializedName("mobile")
    @Expose
    private String mobile;


    public SkyPointCheckUser(String mobile) {
        this.mobile = mobile;
    }
}
