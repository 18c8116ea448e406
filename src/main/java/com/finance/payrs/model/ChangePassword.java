/*
 * Immutable request body for a password change. Its four strings are set in the constructor, read
 * through getters, and written by Gson under the same names.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of changePassword: the new password twice, so the server can check they match.
 */
public class ChangePassword {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;
    @SerializedName("newPassword")
    @Expose
    private String newPassword;
    @SerializedName("confirmPassword")
    @Expose
    private String confirmPassword;

    /**
     * The argument order is userId, old, new, confirm. Swapping the last two still compiles
     * because all are Strings, and nothing here compares them.
     */
    public ChangePassword(String userId, String oldPassword, String newPassword, String confirmPassword) {
        this.userId = userId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    public String getUserId() {
        return userId;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }
}
