/*
 * Wraps a single AepsTxResult under the JSON key result, so an object with one result member maps
 * onto this class through Gson.
 */
package com.finance.payrs.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AepsTransactionResult implements Serializable {
    @SerializedName("result")
    @Expose
    private AepsTxResult aepsTxResult;

    public AepsTransactionResult(AepsTxResult aepsTxResult) {
        this.aepsTxResult = aepsTxResult;
    }

    public AepsTxResult getAepsTxResult() {
        return aepsTxResult;
    }

    public void setAepsTxResult(AepsTxResult aepsTxResult) {
        this.aepsTxResult = aepsTxResult;
    }
}
