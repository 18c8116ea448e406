/*
 * Callback through which fetched report lists reach a screen, plus the codes that select a
 * transaction-type filter.
 */
package com.finance.payrs.aeps.Aeps;

import com.finance.payrs.aeps.model.AepsReport.RBLReport;

import java.util.ArrayList;

public interface AepsReportController {
    int TYPE_ALL = 0;
    int TYPE_BALANCEINQUARY = 1;
    int TYPE_WITHDRAWAL = 2;
    int TYPE_DEPOSIT = 3;

    public void showAepsReport(ArrayList<RBLReport> aepsReports, int rescode);

}
