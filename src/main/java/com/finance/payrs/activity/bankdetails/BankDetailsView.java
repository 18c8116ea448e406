/*
 * Callback that receives a fetched list of bank accounts for display.
 */
package com.finance.payrs.activity.bankdetails;

import com.finance.payrs.model.BankDetails;

import java.util.ArrayList;

public interface BankDetailsView {
    public void showAccountList(ArrayList<BankDetails> bankDetails);
}
