/*
 * Top-level request envelope: serializing it gives a JSON object whose single member RequestInput
 * carries the sections built by RequestInput.
 */
package com.finance.payrs.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestApi {
    @SerializedName("RequestInput")
    @Expose
    RequestInput requestInput;

    public RequestApi(RequestInput requestInput) {
        this.requestInput = requestInput;
    }

    public void setRequestInput(RequestInput requestInput) {
        this.requestInput = requestInput;
    }

    public RequestInput getRequestInput() {
        return requestInput;
    }
}
