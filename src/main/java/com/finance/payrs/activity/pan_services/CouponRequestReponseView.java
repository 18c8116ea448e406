/*
 * Callback through which a screen receives the coupon request response.
 */
package com.finance.payrs.activity.pan_services;

import com.finance.payrs.model.pan.responses.CouponResponse;

public interface CouponRequestReponseView{
    void showCouponReport(CouponResponse couponResponse);
}
