/*
 * Forms the inner body of a RequestApiTwo, pairing an AuthenticationTwo under "Authentication"
 * with a Fetchagentcode under "fetchagentcode". RequestInput uses the same "Authentication" key
 * but a different value type, so the two bodies cannot stand in for each other. Setters can swap
 * either part after construction.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInputTwo {

    @SerializedName("Authentication")
    @Expose
    AuthenticationTwo authentication;

    @SerializedName("fetchagentcode")
    @Expose
    Fetchagentcode fetchagentcode;


    public RequestInputTwo(AuthenticationTwo authentication, Fetchagentcode fetchagentcode) {
        this.authentication = authentication;
        this.fetchagentcode = fetchagentcode;
    }

    public AuthenticationTwo getAuthentication() {
        return authentication;
    }

    public void setAuthentication(AuthenticationTwo authentication) {
        this.authentication = authentication;
    }

    public Fetchagentcode getFetchagentcode() {
        return fetchagentcode;
    }

    public void setFetchagentcode(Fetchagentcode fetchagentcode) {
        this.fetchagentcode = fetchagentcode;
    }
}
