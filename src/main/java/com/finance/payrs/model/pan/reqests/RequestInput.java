/*
 * Inner payload of RequestApi: an Authentication object plus one operation body, chosen by which
 * constructor is called. Each of the six constructors sets authentication and exactly one other
 * field, and leaves the rest null. Gson omits null fields unless it is built with serializeNulls.
 * So new RequestInput(auth, couponRequest) produces only the keys "Authentication" and
 * "couponrequest".
 */
package com.finance.payrs.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInput {

    @SerializedName("Authentication")
    @Expose
    Authentication authentication;

    @SerializedName("CouponId")
    @Expose
    CouponId couponId;

    @SerializedName("agencyrequest")
    @Expose
    AgencyRequest agencyRequest;

    @SerializedName("couponrequest")
    @Expose
    CouponRequest couponRequest;

    @SerializedName("agencyreport")
    @Expose
    AgencyReport agencyReport;

    @SerializedName("couponreport")
    @Expose
    CouponReport couponReport;

    @SerializedName("walletToPan")
    @Expose
    WalletToPan walletToPan;


    /**
     * A bare null as the second argument matches all six overloads and fails to compile, so cast
     * it to the intended type.
     */
    public RequestInput(Authentication authentication, AgencyRequest agencyRequest) {
        this.authentication = authentication;
        this.agencyRequest = agencyRequest;
    }

    public RequestInput(Authentication authentication, CouponRequest couponRequest) {
        this.authentication = authentication;
        this.couponRequest = couponRequest;
    }

    public RequestInput(Authentication authentication, AgencyReport agencyReport) {
        this.authentication = authentication;
        this.agencyReport = agencyReport;
    }

    public RequestInput(Authentication authentication, CouponReport couponReport) {
        this.authentication = authentication;
        this.couponReport = couponReport;
    }

    /**
     * With a new CouponId the body carries "CouponId":{} next to the authentication object.
     */
    public RequestInput(Authentication authentication, CouponId couponId) {
        this.authentication = authentication;
        this.couponId = couponId;
    }

    public RequestInput(Authentication authentication, WalletToPan walletToPan) {
        this.authentication = authentication;
        this.walletToPan = walletToPan;
    }
}
