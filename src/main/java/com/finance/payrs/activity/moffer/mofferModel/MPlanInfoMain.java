/*
 * Gson-mapped top-level reply holding a status string and a MofferResponse; the constructor or
 * setters store both fields and the getters return them unchanged.
 */
package com.finance.payrs.activity.moffer.mofferModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MPlanInfoMain implements Serializable{

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The Java name differs from the JSON key; Gson matches on the annotation's "response", so
     * only editing that string changes what gets parsed.
     */
    @SerializedName("response")
    @Expose
    private MofferResponse mofferResponse;

    public MPlanInfoMain(String status,MofferResponse mofferResponse){
        this.status=status;
        this.mofferResponse=mofferResponse;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MofferResponse getMofferResponse() {
        return mofferResponse;
    }

    public void setMofferResponse(MofferResponse mofferResponse) {
        this.mofferResponse = mofferResponse;
    }
}
