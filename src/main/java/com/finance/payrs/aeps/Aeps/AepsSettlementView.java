/*
 * Declares the callback through which AepsSettlementActivity receives the ResponseMain holding its
 * balance and limits.
 */
package com.finance.payrs.aeps.Aeps;

import com.finance.payrs.aeps.model.ResponseMain;

public interface AepsSettlementView {
    void initAepsSettlement(ResponseMain responseMain);
}
