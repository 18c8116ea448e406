/*
 * Callback through which the plan screen receives a parsed mobile plan response.
 */
package com.finance.payrs.activity.planinfov3;

public interface PlanInfoViewV3
{
    void setMobilePlanResponseV3(PlanInfoResponseMobileV3 planInfoResponseMobile);
}
