/*
 * Receives the banklist array of a JSON reply through Gson; the list stays null when the reply has
 * no banklist key.
 */
package com.finance.payrs.payrs_dmt.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DMTBankListResponse {

    @SerializedName("banklist")
    private ArrayList<Banklist> mBanklist;

    public ArrayList<Banklist> getBanklist() {
        return mBanklist;
    }

    public void setBanklist(ArrayList<Banklist> mBanklist) {
        this.mBanklist = mBanklist;
    }

}
