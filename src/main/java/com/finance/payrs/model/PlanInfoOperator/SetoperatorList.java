/*
 * Callback contract for handing a list of Operator objects to its implementer.
 */
package com.finance.payrs.model.PlanInfoOperator;

import com.finance.payrs.model.Operator;

import java.util.ArrayList;

public interface SetoperatorList {
    void setOperatorList(ArrayList<Operator> operatorArrayList);
}
