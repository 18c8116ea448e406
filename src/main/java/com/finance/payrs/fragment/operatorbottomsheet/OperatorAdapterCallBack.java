package com.finance.payrs.fragment.operatorbottomsheet;

/**
 * Callback of OperatorListAdapter to its bottom sheet.
 */
public interface OperatorAdapterCallBack {
    /**
     * Called with the tapped operator's list position, as text, before the sheet is dismissed.
     */
    void setPositionOfClickedOperator(String position);
}
