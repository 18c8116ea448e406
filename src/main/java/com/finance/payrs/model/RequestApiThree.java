/*
 * Wraps a RequestInputThree under the JSON key "RequestInput", giving the same outer shape as
 * RequestApi but with an AuthenticationTwo and a Sendaepsreq inside; setRequestInput replaces the
 * body before serializing.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestApiThree {

    @SerializedName("RequestInput")
    @Expose
    RequestInputThree requestInput;

    public RequestApiThree(RequestInputThree requestInput) {
        this.requestInput = requestInput;
    }

    public RequestInputThree getRequestInput() {
        return requestInput;
    }

    public void setRequestInput(RequestInputThree requestInput) {
        this.requestInput = requestInput;
    }
}
