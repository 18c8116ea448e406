/*
 * Wraps a RequestInputTwo under the JSON key "RequestInput", so the outer JSON matches RequestApi
 * while the inner body carries an AuthenticationTwo and a Fetchagentcode; setRequestInput replaces
 * that body in place.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestApiTwo {

    @SerializedName("RequestInput")
    @Expose
    RequestInputTwo requestInput;

    public RequestApiTwo(RequestInputTwo requestInput) {
        this.requestInput = requestInput;
    }

    public RequestInputTwo getRequestInput() {
        return requestInput;
    }

    public void setRequestInput(RequestInputTwo requestInput) {
        this.requestInput = requestInput;
    }
}
