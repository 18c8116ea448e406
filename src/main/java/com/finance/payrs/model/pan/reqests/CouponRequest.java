/*
 * Coupon request body of four strings that Gson serializes under the keys userid, coupon, ecoupon
 * and totalcoupan.
 */
package com.finance.payrs.model.pan.reqests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponRequest {

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("coupon")
    @Expose
    private String coupon;

    @SerializedName("ecoupon")
    @Expose
    private String ecoupon;

    /**
     * The wire key is spelled totalcoupan. Gson uses it exactly, so renaming it changes the JSON
     * that is sent.
     */
    @SerializedName("totalcoupan")
    @Expose
    private String totalcoupan;

    public CouponRequest(String userid, String coupon, String ecoupon, String totalcoupan) {
        this.userid = userid;
        this.coupon = coupon;
        this.ecoupon = ecoupon;
        this.totalcoupan = totalcoupan;
    }
}
