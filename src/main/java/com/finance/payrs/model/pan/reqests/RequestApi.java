/*
 * Top-level envelope that places one RequestInput under the JSON key "RequestInput", giving bodies
 * shaped as {"RequestInput":{...}}.
 */
package com.finance.payrs.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestApi {

    @SerializedName("RequestInput")
    @Expose
    RequestInput requestInput;

    public RequestApi(RequestInput requestInput) {
        this.requestInput = requestInput;
    }

    public RequestInput getRequestInput() {
        return requestInput;
    }
}
