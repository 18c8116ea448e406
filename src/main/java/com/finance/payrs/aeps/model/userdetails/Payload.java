/*
 * Gson target for a user-details payload: the services a user may use, a token with its expiry,
 * owner information and a number read from "cnfId". Each field maps to the JSON key named in its
 * SerializedName annotation. The getters hand back the stored references and the setters replace
 * them, with no checks.
 */
package com.finance.payrs.aeps.model.userdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Payload {

    @SerializedName("allowedServices")
    @Expose
    private ArrayList<AllowedServices> allowedServices = null;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("ownerInfo")
    @Expose
    private OwnerInfo ownerInfo;

    public long getTokenExpiry() {
        return tokenExpiry;
    }

    public void setTokenExpiry(long tokenExpiry) {
        this.tokenExpiry = tokenExpiry;
    }

    /**
     * A primitive long, so it reads 0 when the JSON has no "tokenExpiry" key, whereas the list and
     * object fields read null.
     */
    @SerializedName("tokenExpiry")
    @Expose
    private long tokenExpiry;
    /**
     * Also primitive, so a missing "cnfId" reads as 0 rather than null.
     */
    @SerializedName("cnfId")
    @Expose
    private int cnfId;

    public ArrayList<AllowedServices> getAllowedServices() {
        return allowedServices;
    }

    public void setAllowedServices(ArrayList<AllowedServices> allowedServices) {
        this.allowedServices = allowedServices;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public OwnerInfo getOwnerInfo() {
        return ownerInfo;
    }

    public void setOwnerInfo(OwnerInfo ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public int getCnfId() {
        return cnfId;
    }

    public void setCnfId(int cnfId) {
        this.cnfId = cnfId;
    }

}
