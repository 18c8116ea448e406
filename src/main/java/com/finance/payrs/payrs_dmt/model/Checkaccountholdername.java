/*
 * Carries the four values Gson writes under the JSON keys recipient_account, recipient_id,
 * recipient_ifsc and remittermob. The constructor sets them, and they can be changed later. Each
 * field has two getter and setter pairs, one named with the m prefix and one without. Both pairs
 * read and write the same field, so a change made through one is seen through the other.
 */
package com.finance.payrs.payrs_dmt.model;

import com.google.gson.annotations.SerializedName;

public class Checkaccountholdername {

    @SerializedName("recipient_account")
    private String mRecipientAccount;
    @SerializedName("recipient_id")
    private String mRecipientId;
    @SerializedName("recipient_ifsc")
    private String mRecipientIfsc;
    @SerializedName("remittermob")
    private String mRemittermob;

    /**
     * Takes the values in field order, with the remitter mobile last. With a default Gson, a null
     * value is left out of the JSON.
     */
    public Checkaccountholdername(String mRecipientAccount, String mRecipientId, String mRecipientIfsc, String mRemittermob) {
        this.mRecipientAccount = mRecipientAccount;
        this.mRecipientId = mRecipientId;
        this.mRecipientIfsc = mRecipientIfsc;
        this.mRemittermob = mRemittermob;
    }

    public String getmRecipientAccount() {
        return mRecipientAccount;
    }

    public void setmRecipientAccount(String mRecipientAccount) {
        this.mRecipientAccount = mRecipientAccount;
    }

    public String getmRecipientId() {
        return mRecipientId;
    }

    public void setmRecipientId(String mRecipientId) {
        this.mRecipientId = mRecipientId;
    }

    public String getmRecipientIfsc() {
        return mRecipientIfsc;
    }

    public void setmRecipientIfsc(String mRecipientIfsc) {
        this.mRecipientIfsc = mRecipientIfsc;
    }

    public String getmRemittermob() {
        return mRemittermob;
    }

    public void setmRemittermob(String mRemittermob) {
        this.mRemittermob = mRemittermob;
    }

    /**
     * Returns the same field as getmRecipientAccount. Gson takes the JSON key from the field
     * annotation, not from these accessor names.
     */
    public String getRecipientAccount() {
        return mRecipientAccount;
    }

    public void setRecipientAccount(String mRecipientAccount) {
        this.mRecipientAccount = mRecipientAccount;
    }

    public String getRecipientId() {
        return mRecipientId;
    }

    public void setRecipientId(String mRecipientId) {
        this.mRecipientId = mRecipientId;
    }

    public String getRecipientIfsc() {
        return mRecipientIfsc;
    }

    public void setRecipientIfsc(String mRecipientIfsc) {
        this.mRecipientIfsc = mRecipientIfsc;
    }

    public String getRemittermob() {
        return mRemittermob;
    }

    public void setRemittermob(String mRemittermob) {
        this.mRemittermob = mRemittermob;
    }

}
