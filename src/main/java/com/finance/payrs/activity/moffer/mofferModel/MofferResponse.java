/*
 * Wrapper that Gson fills from the "listoffer" array, exposing it as an ArrayList of Moffer
 * entries.
 */
package com.finance.payrs.activity.moffer.mofferModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MofferResponse implements Serializable {

    /**
     * Keeps the given list itself, not a copy, so later changes to it show through getMoffers.
     */
    public MofferResponse(ArrayList<Moffer> moffers){
        this.moffers=moffers;
    }

    @SerializedName("listoffer")
    @Expose
    private ArrayList<Moffer> moffers;

    public ArrayList<Moffer> getMoffers() {
        return moffers;
    }

    public void setMoffers(ArrayList<Moffer> moffers) {
        this.moffers = moffers;
    }
}
