/*
 * Request body for adding a beneficiary, mapped to JSON by Gson under the keys in the annotations.
 * The constructor fills five fields; nothing here sets acc_type or beneMobileNumber, so they stay
 * null unless Gson fills them when reading JSON.
 */
package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryAdd {
    @SerializedName("IFSC_CODE")
    @Expose
    private String ifsc_code;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("bene_name")
    @Expose
    private String beneName;
    @SerializedName("checkRemitterMobile")
    private String checkRemitterMobile;
    @SerializedName("remitterid")
    @Expose
    private String remitterid;
    @SerializedName("acc_type")
    @Expose
    private String acc_type;

    @SerializedName("beneMobileNumber")
    @Expose
    private String beneMobileNumber;


    public String getRemitterid() {
        return remitterid;
    }

    public String getAcc_type() {
        return acc_type;
    }

    /**
     * Arguments come in this order: name, account number, IFSC, remitter id, remitter mobile.
     */
    public BeneficiaryAdd(String beneName, String accountNumber, String ifsc_code, String remitterid, String checkRemitterMobile) {

        this.beneName = beneName;
        this.accountNumber = accountNumber;

        this.ifsc_code = ifsc_code;
        this.remitterid = remitterid;
        this.checkRemitterMobile = checkRemitterMobile;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getCheckRemitterMobile() {
        return checkRemitterMobile;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }


    /**
     * Returns the same field as getIfsc_code.
     */
    public String getBeneIFSCCode() {
        return ifsc_code;
    }

    public String getBeneMobileNumber() {
        return beneMobileNumber;
    }



}
