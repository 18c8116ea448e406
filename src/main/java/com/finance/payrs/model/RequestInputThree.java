/*
 * Forms the inner body of a RequestApiThree. Its "Authentication" key holds an AuthenticationTwo
 * rather than the Authentication that RequestInput uses, and its "sendaepsreq" key holds a
 * Sendaepsreq. The constructor sets both together, and either can be replaced through its setter
 * before Gson serializes the object.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInputThree {

    @SerializedName("Authentication")
    @Expose
    AuthenticationTwo authentication;

    @SerializedName("sendaepsreq")
    @Expose
    Sendaepsreq sendaepsreq;

    public RequestInputThree(AuthenticationTwo authentication, Sendaepsreq sendaepsreq) {
        this.authentication = authentication;
        this.sendaepsreq = sendaepsreq;
    }

    public AuthenticationTwo getAuthentication() {
        return authentication;
    }

    public void setAuthentication(AuthenticationTwo authentication) {
        this.authentication = authentication;
    }

    public Sendaepsreq getSendaepsreq() {
        return sendaepsreq;
    }

    public void setSendaepsreq(Sendaepsreq sendaepsreq) {
        this.sendaepsreq = sendaepsreq;
    }
}
