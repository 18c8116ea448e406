/*
 * Callback an adapter invokes when scrolling reaches the list's end.
 */
package com.finance.payrs.activity.mplan.fragmentitemadapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
