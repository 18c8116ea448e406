package com.finance.payrs.activity.mplan.circlebottomsheet;

/**
 * Interface to get the callback
 */
public interface CircleAdapterCallBack {
    /**
     * Called with the tapped circle's text before the sheet is dismissed.
     */
    void setCircleName(String circleName);
}
