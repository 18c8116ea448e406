/*
 * Callback contract for handing one OpInfo to whatever implements it.
 */
package com.finance.payrs.model.PlanInfoOperator;

public interface SetOperator {
    void setOperator(OpInfo opInfo);
}
