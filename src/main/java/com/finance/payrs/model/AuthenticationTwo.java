package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Credentials block of the AEPS calls (RequestInputTwo, RequestInputThree), sent under the same
 * "Authentication" key and with the same keys as Authentication.
 */
public class AuthenticationTwo {

    @SerializedName("username")
    @Expose
    private String userName;
    @SerializedName("password")
    @Expose
    private String password;

    public AuthenticationTwo(String userName, String password) {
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
