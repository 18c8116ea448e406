/*
 * Callback through which a caller hands over a list of Moffer entries.
 */
package com.finance.payrs.activity.moffer.mofferModel;

import java.util.ArrayList;

public interface ViewMoffer {
    void viewMoffer(ArrayList<Moffer> moffers);
}
