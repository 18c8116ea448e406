package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of userLogin: message "Login Successfully!" on success, the user's details, the AEPS
 * agent code and the user's bank accounts.
 */
public class User {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userDetails")
    @Expose
    private UserDetails userDetails;
    @SerializedName("agentcode")
    @Expose
    private String agentcode;
    @SerializedName("bankDetails")
    @Expose
    private ArrayList<BankDetails> bankDetails;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public String getAgentcode() {
        return agentcode;
    }

    public ArrayList<BankDetails> getBankDetails() {
        return bankDetails;
    }
}
