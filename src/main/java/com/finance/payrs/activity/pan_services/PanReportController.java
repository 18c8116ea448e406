/*
 * Callback contract for delivering a coupon report response, with constants numbering report types
 * zero to three.
 */
package com.finance.payrs.activity.pan_services;

import com.finance.payrs.model.pan.responses.CouponReportRespMain;

public interface PanReportController {

    int TYPE_ALL = 0;
    int TYPE_SUCCESS = 1;
    int TYPE_FAILED = 2;
    int TYPE_PENDING = 3;
    void showCouponReport (CouponReportRespMain couponReportRespMain, int couponReportType);

}
