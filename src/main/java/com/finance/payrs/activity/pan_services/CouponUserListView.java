/*
 * Callback that hands a parsed coupon user list response to a screen.
 */
package com.finance.payrs.activity.pan_services;

import com.finance.payrs.model.pan.responses.CouponUserListMain;

public interface CouponUserListView {
    void showCouponUserList(CouponUserListMain couponUserListMain);
}
