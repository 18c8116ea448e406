/*
 * Declares the callback through which the report screen receives the settlement records it
 * requested.
 */
package com.finance.payrs.aeps.Aeps;

import com.finance.payrs.aeps.model.PojoSettlement;

import java.util.ArrayList;

public interface AepsSettlementReportView {
    void viewSettlementReport(ArrayList<PojoSettlement> received);
}
