/*
 * A request body built in one constructor call from seven values and serialized by Gson under the
 * keys in the annotations. There are no getters or setters, so once built it is only sent, never
 * read or changed from Java.
 */
package com.finance.payrs.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The bank account the AEPS balance is settled to.
 */
public class AddRBLBank {

    @SerializedName("bank_name")
    @Expose
    private String bankName;

    @SerializedName("bank_branch")
    @Expose
    private String bankBranch;

    @SerializedName("ifsc")
    @Expose
    private String ifsc;

    @SerializedName("account_holder_name")
    @Expose
    private String accountHolderName;

    @SerializedName("account_number")
    @Expose
    private String accountNumber;

    @SerializedName("orgAddr1")
    @Expose
    private String orgAddr1;

    @SerializedName("inputmobileno")
    @Expose
    private String inputMobileNo;

    /**
     * Every argument is a String, so swapping two of them, such as ifsc and bankBranch, still
     * compiles and sends the values under the wrong keys. Callers must keep the declared order.
     */
    public AddRBLBank(String bankName, String bankBranch, String ifsc, String accountHolderName,
                      String accountNumber, String orgAddr1, String inputMobileNo) {
        this.bankName = bankName;
        this.bankBranch = bankBranch;
        this.ifsc = ifsc;
        this.accountHolderName = accountHolderName;
        this.accountNumber = accountNumber;
        this.orgAddr1 = orgAddr1;
        this.inputMobileNo = inputMobileNo;
    }
}
