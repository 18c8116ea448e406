/*
 * Callback contract for receiving an AddBenResponse through successResponse.
 */
package com.finance.payrs.payrs_dmt;

import com.finance.payrs.payrs_dmt.model.AddBenResponse;

public interface IAddBenResponse {
    void successResponse(AddBenResponse response);
}
