/*
 * Outer envelope for a request: it wraps one RequestInput so the JSON reads {"RequestInput":
 * {...}}.
 */
package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestApi {

    @SerializedName("RequestInput")
    @Expose
    private RequestInput requestInput;


    public RequestApi(RequestInput requestInput) {
        this.requestInput = requestInput;
    }
}
