/*
 * Request body that Gson turns into a JSON object of seven string fields. There are no getters, so
 * the values are read only through serialization.
 */
package com.finance.payrs.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgencyRequest {


    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The field is named emailId, but the wire key is the lowercase emailid.
     */
    @SerializedName("emailid")
    @Expose
    private String emailId;

    @SerializedName("phone1")
    @Expose
    private String phone1;

    @SerializedName("district")
    @Expose
    private String district;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("pincode")
    @Expose
    private String pincode;

    @SerializedName("pan")
    @Expose
    private String pan;

    /**
     * All seven parameters are Strings, so swapping two, such as district and state, still
     * compiles and sends each value under the other key.
     */
    public AgencyRequest(String name, String emailId, String phone1, String district, String state, String pincode, String pan) {
        this.name = name;
        this.emailId = emailId;
        this.phone1 = phone1;
        this.district = district;
        this.state = state;
        this.pincode = pincode;
        this.pan = pan;
    }
}
