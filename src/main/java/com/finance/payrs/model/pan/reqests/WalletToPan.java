/*
 * Holds a single string, tranamnt. It has no @SerializedName, so Gson uses the field name itself
 * as its JSON key.
 */
package com.finance.payrs.model.pan.reqests;

public class WalletToPan {

    String tranamnt;

    public WalletToPan(String tranamnt) {
        this.tranamnt = tranamnt;
    }

    public String getTranamnt() {
        return tranamnt;
    }

    public void setTranamnt(String tranamnt) {
        this.tranamnt = tranamnt;
    }
}
