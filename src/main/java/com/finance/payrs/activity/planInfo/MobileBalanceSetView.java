/*
 * Callback by which plan lists hand a chosen plan price to their host screen.
 */
package com.finance.payrs.activity.planInfo;

public interface MobileBalanceSetView {
    void setBalanceView(String balance_price);
}
