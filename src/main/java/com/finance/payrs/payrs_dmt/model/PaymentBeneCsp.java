/*
 * Holds the five values Gson writes under the keys amount, recipient_account, recipient_id,
 * recipient_name and remittermob. Each is set by the constructor and can be replaced through its
 * setter.
 */
package com.finance.payrs.payrs_dmt.model;

import com.google.gson.annotations.SerializedName;

public class PaymentBeneCsp {
    /**
     * The amount is kept as text, so Gson emits it as a JSON string such as "500" rather than the
     * number 500, and nothing here checks that it is numeric.
     */
    @SerializedName("amount")
    private String mAmount;
    @SerializedName("recipient_account")
    private String mRecipientAccount;
    @SerializedName("recipient_id")
    private String mRecipientId;
    @SerializedName("recipient_name")
    private String mRecipientName;
    @SerializedName("remittermob")
    private String mRemittermob;

    /**
     * Arguments follow field order, with amount first and remitter mobile last; all five are
     * strings, so swapping two still compiles.
     */
    public PaymentBeneCsp(String mAmount, String mRecipientAccount, String mRecipientId, String mRecipientName, String mRemittermob) {
        this.mAmount = mAmount;
        this.mRecipientAccount = mRecipientAccount;
        this.mRecipientId = mRecipientId;
        this.mRecipientName = mRecipientName;
        this.mRemittermob = mRemittermob;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }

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

    public String getRecipientName() {
        return mRecipientName;
    }

    public void setRecipientName(String mRecipientName) {
        this.mRecipientName = mRecipientName;
    }

    public String getRemittermob() {
        return mRemittermob;
    }

    public void setRemittermob(String mRemittermob) {
        this.mRemittermob = mRemittermob;
    }

}
