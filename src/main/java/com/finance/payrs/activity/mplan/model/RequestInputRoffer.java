/*
 * Request input that pairs Authentication with one plan query: a RechargePlan, a DthPlan or a
 * Roffer. Each constructor sets the authentication and exactly one of the three, leaving the
 * others null. With Gson's default settings null fields are omitted, so the serialized body
 * carries only that one payload under its key. The setters can fill the other slots afterwards.
 */
package com.finance.payrs.activity.mplan.model;

import com.finance.payrs.model.Authentication;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInputRoffer {

    /**
     * Package-private with no setter, so it is fixed at construction.
     */
    @SerializedName("Authentication")
    @Expose
    Authentication authentication;
    @SerializedName("RechargePlan")
    @Expose
    private RechargePlan rechargePlan;
    @SerializedName("DTHPlan")
    @Expose
    private DthPlan dthPlan;
    @SerializedName("Roffer")
    @Expose
    private Roffer roffer;

    public RequestInputRoffer(Authentication authentication, DthPlan dthPlan) {
        this.authentication = authentication;
        this.dthPlan = dthPlan;
    }

    public RequestInputRoffer(Authentication authentication, RechargePlan rechargePlan) {
        this.authentication = authentication;
        this.rechargePlan = rechargePlan;
    }

    public RequestInputRoffer(Authentication authentication, Roffer roffer) {
        this.authentication = authentication;
        this.roffer = roffer;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public DthPlan getDthPlan() {
        return dthPlan;
    }

    public void setDthPlan(DthPlan dthPlan) {
        this.dthPlan = dthPlan;
    }

    public RechargePlan getRechargePlan() {
        return rechargePlan;
    }

    public void setRechargePlan(RechargePlan rechargePlan) {
        this.rechargePlan = rechargePlan;
    }

    public Roffer getRoffer() {
        return roffer;
    }

    public void setRoffer(Roffer roffer) {
        this.roffer = roffer;
    }
}
