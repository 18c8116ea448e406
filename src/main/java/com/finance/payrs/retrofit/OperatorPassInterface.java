/*
 * Callback through which an implementer receives a list of Operator objects.
 */
package com.finance.payrs.retrofit;

import com.finance.payrs.model.Operator;

import java.util.ArrayList;

public interface OperatorPassInterface {

    void getOperatorList(ArrayList<Operator> listOperator);
}
