/*
 * Callbacks delivering fetched DTH or mobile plan responses to a screen; PlanInfoActivity
 * implements both.
 */
package com.finance.payrs.activity.planInfo;

import com.finance.payrs.model.PlanInfoResponseDth;
import com.finance.payrs.model.PlanInfoResponseMobile;

public interface PlanInfoView {
    void setDthPlanResponse(PlanInfoResponseDth successDth);
    void setMobilePlanResponse(PlanInfoResponseMobile successMobile);
}
