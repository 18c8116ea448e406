package com.finance.payrs.activity.service;

import com.finance.payrs.model.Operator;

import java.util.ArrayList;

/**
 * Receives a list of operators together with the service type they were fetched for.
 */
public interface RechargeView {
    void showOperators(ArrayList<Operator> operators, String serviceType);
}
