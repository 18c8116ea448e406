package com.finance.payrs.activity.service;

/**
 * Screen that shows the balances RestServiceUrlImpl.getUpdatedBalance fetched: the wallet and
 * the PAN wallet.
 */
public interface ViewUpdatedBalance {
    void showUpdatedBalance(double walletBalance, double panBalance);
}
