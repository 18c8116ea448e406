/*
 * Payload for the "YesBankDMRRegister" request. It holds the mobile number and the customer's
 * first and last names under the keys "customerfname" and "customerlname".
 */
package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkyPointRemitterRegister {
    @SerializedName("mobile")
    @Expose
    private String mobile;



    @SerializedName("customerfname")
    @Expose
    private String customerfname;




    @SerializedName("customerlname")
    @Expose
    private String customerlname;


    public SkyPointRemitterRegister(String mobile,String customerfname,String customerlname) {
        this.mobile = mobile;
        this.customerfname=customerfname;
        this.customerlname=customerlname;

    }


}
