/*
 * Callback through which a screen receives the coupon report response object.
 */
package com.finance.payrs.activity.pan_services;

import com.finance.payrs.model.pan.responses.CouponReportRespMain;

public interface CouponReportResponseView{
    void showCouponReport(CouponReportRespMain couponReportRespMain);
}
