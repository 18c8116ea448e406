package com.finance.payrs.activity.service;

import com.finance.payrs.model.Operator;

import java.util.ArrayList;

/**
 * Receives a list of operators together with a message to show.
 */
public interface RechargeView {
    void showOperators(ArrayList<Operator> circle, String message);
}
