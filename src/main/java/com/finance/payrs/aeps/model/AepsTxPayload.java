/*
 * Pairs a metadata string with an AepsTxOrderInfo, written to and read from JSON under the keys
 * metadata and aeps. It only holds and exposes the two values.
 */
package com.finance.payrs.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AepsTxPayload implements Serializable {
    @SerializedName("metadata")
    @Expose
    private String metadata;

    /**
     * The Java name and the JSON key differ here, so renaming the field changes nothing on the
     * wire, but changing the annotation does.
     */
    @SerializedName("aeps")
    @Expose
    private AepsTxOrderInfo aepsTxOrderInfo;


    public AepsTxPayload(String metadata, AepsTxOrderInfo aepsTxOrderInfo) {
        this.metadata = metadata;
        this.aepsTxOrderInfo = aepsTxOrderInfo;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public AepsTxOrderInfo getAepsTxOrderInfo() {
        return aepsTxOrderInfo;
    }

    public void setAepsTxOrderInfo(AepsTxOrderInfo aepsTxOrderInfo) {
        this.aepsTxOrderInfo = aepsTxOrderInfo;
    }
}
