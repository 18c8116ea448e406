/*
 * Top-level request body that Gson serializes with the RequestInputRoffer nested under the
 * "RequestInput" key; it only wraps and exposes that object.
 */
package com.finance.payrs.activity.mplan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestApiRoffer {

    @SerializedName("RequestInput")
    @Expose
    RequestInputRoffer requestInput;

    public RequestApiRoffer(RequestInputRoffer requestInput) {
        this.requestInput = requestInput;
    }

    public RequestInputRoffer getRequestInput() {
        return requestInput;
    }
}
