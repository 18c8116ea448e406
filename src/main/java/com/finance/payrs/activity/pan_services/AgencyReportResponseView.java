/*
 * Callback through which a screen receives an agency report response object.
 */
package com.finance.payrs.activity.pan_services;

import com.finance.payrs.model.pan.responses.AgencyReportRespmain;

public interface AgencyReportResponseView{
    void showAgencyReport(AgencyReportRespmain agencyReportRespmain);
}
