/*
 * Callback for a screen that receives a DTH plan to display.
 */
package com.finance.payrs.activity.mplan.model;

public interface ViewDTHPlan {

    public void showDTHPlan(DthPlan planInfoResponseDth);
}
