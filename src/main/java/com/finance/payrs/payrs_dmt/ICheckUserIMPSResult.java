/*
 * Callback through which a CheckDMTUserResponse is delivered; DMTDashboard implements it.
 */
package com.finance.payrs.payrs_dmt;

import com.finance.payrs.payrs_dmt.model.CheckDMTUserResponse;

public interface ICheckUserIMPSResult {
    void checkUserResult(CheckDMTUserResponse response);
}
