package com.finance.payrs.activity.service;

import com.finance.payrs.activity.mplan.model.RofferMobileResponseMain;

/**
 * Screen that shows the R-offers of a number once RestserviceUrlImplRoffer.rofferMobile has them.
 */
public interface RofferView {
    void viewRoffer(RofferMobileResponseMain rofferMobileResponseMain);
}
