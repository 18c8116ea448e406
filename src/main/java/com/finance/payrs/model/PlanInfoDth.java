/*
 * Read-only pack record parsed by Gson: a name, price and description as strings, plus a nested
 * list of channels. It implements Serializable, and the channel entries do too, so a whole pack
 * with its list can be written as one object.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One DTH pack of the plan-info service, with its channels.
 */
public class PlanInfoDth implements Serializable {

    @SerializedName("package_name")
    @Expose
    private String package_name;
    /**
     * The price stays the string the service sends, so any arithmetic needs parsing first.
     */
    @SerializedName("package_price")
    @Expose
    private String package_price;
    @SerializedName("package_description")
    @Expose
    private String package_description;
    @SerializedName("channel_list")
    @Expose
    private ArrayList<DthChannelList> channel_list;

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_price() {
        return package_price;
    }

    public String getPackage_description() {
        return package_description;
    }

    public ArrayList<DthChannelList> getChannel_list() {
        return channel_list;
    }
}
