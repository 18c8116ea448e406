/*
 * Serves as the request for a downline user list, holding userId and roleId from the constructor,
 * and as the reply, where Gson fills status, message and the users list.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Payload of viewUser (whose downline, which role; "0" for every role) and the reply of
 * viewUser, advancedSearchUser and addUser.
 */
public class ViewUser {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("roleId")
    @Expose
    private String roleId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("users")
    @Expose
    private ArrayList<UserDetails> users;

    public ViewUser(String userId, String roleId) {
        this.userId = userId;
        this.roleId = roleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the list itself, or null when the reply has no "users" key. Each entry is a full
     * UserDetails as read by Gson.
     */
    public ArrayList<UserDetails> getUsers() {
        return users;
    }
}
