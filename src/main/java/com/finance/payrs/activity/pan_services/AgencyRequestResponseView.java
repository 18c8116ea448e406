/*
 * Callback through which a screen receives the response to an agency request.
 */
package com.finance.payrs.activity.pan_services;

import com.finance.payrs.model.pan.responses.AgencyResponse;

public interface AgencyRequestResponseView{
    void showAgencyResponse(AgencyResponse agencyResponse);
}
