/*
 * Credential pair serialized as {"username": ..., "password": ...} under the "Authentication" key,
 * which every RequestInput constructor sets.
 */
package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
}
