/*
 * Read-only holder for one bank account as parsed by Gson, with getters and no constructor beyond
 * the default. It implements Serializable so it can be stored or passed as a serialized object,
 * and each of its field types is serializable too.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bank account of the user (login reply "bankDetails"). Kept in Hawk by SessionManager.
 */
public class BankDetails implements Serializable {

    /**
     * Boxed Integer, so a reply without an id leaves it null instead of 0, and callers that unbox
     * it must check first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("wlId")
    @Expose
    private String wlId;
    @SerializedName("accName")
    @Expose
    private String accName;
    @SerializedName("accNo")
    @Expose
    private String accNo;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;

    public Integer getId() {
        return id;
    }

    public String getWlId() {
        return wlId;
    }

    public String getAccName() {
        return accName;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getIfscCode() {
        return ifscCode;
    }
}
