package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent under "YesBankDeleteBene": the mobile of the beneficiary to delete.
 */
public class YesBankDeleteBene {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public YesBankDeleteBene(String mobile) {
        this.mobile = mobile;
    }
}
