/*
 * Declares a single callback that delivers a bank name string to whatever implements it.
 */
package com.finance.payrs.aeps.Aeps;

public interface BanklistView {
    void setBankName(String bankname);
}
