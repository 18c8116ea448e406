/*
 * Has no fields, so Gson writes an instance as the empty JSON object {}.
 */
package com.finance.payrs.model.pan.reqests;

public class CouponId {
}
