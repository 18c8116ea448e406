/*
 * Callback that receives the recharge result as a list of strings.
 */
package com.finance.payrs.activity.loader;

import java.util.ArrayList;

public interface RechargeResponse {
    public void showRechargeResponse(ArrayList<String> response);

}
