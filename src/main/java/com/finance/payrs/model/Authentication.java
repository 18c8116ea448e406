package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Credentials block sent under "Authentication" in every RequestInput. The keys are the same as
 * those of the IMPS module's Authentication, so the server reads one shape.
 */
public class Authentication {

    @SerializedName("username")
    @Expose
    private String userName;
    @SerializedName("password")
    @Expose
    private String password;

    public Authentication(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
