/*
 * Wraps one RequestInput under the JSON key "RequestInput", so Gson writes it as
 * {"RequestInput":{...}}; the wrapped body is fixed at construction because there is no setter.
 */
package com.finance.payrs.model;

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
