/*
 * Declares four callbacks through which a screen receives user details, a bank list, a token id
 * and a transaction result.
 */
package com.finance.payrs.aeps.Aeps;

import com.finance.payrs.aeps.model.AEPSBankList;
import com.finance.payrs.aeps.model.AepsTransactionResult;
import com.finance.payrs.aeps.model.userdetails.AepsUserDetails;

import java.util.ArrayList;

public interface AepsView {
    void setAepsUserDetails(AepsUserDetails aepsUserDetails);
    void setAepsBankList(ArrayList<AEPSBankList> aepsbanklist);
    void setTokenId(String tokenId);

    void setAepsTxResult(AepsTransactionResult aepsTxResult);
}
