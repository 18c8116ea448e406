package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outermost body of the report call: one RequestInput of this package under "RequestInput".
 */
public class RequestApi {

    @SerializedName("RequestInput")
    @Expose
    private RequestInput requestInput;

    public RequestApi(RequestInput requestInput) {
        this.requestInput = requestInput;
    }
}
