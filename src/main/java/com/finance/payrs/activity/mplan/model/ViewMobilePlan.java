/*
 * RestserviceUrlImplRoffer casts its activity to this to hand over a successful plan reply.
 */
package com.finance.payrs.activity.mplan.model;

public interface ViewMobilePlan {

    public void showMobilePlan(PlanInfoResponseMain planInfoResponseMobile);
}
