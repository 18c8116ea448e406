package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One channel of a DTH pack. Travels in an Intent as part of a Serializable ArrayList.
 */
public class DthChannelList implements Serializable {

    @SerializedName("channel_name")
    @Expose
    private String channel_name;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("logo")
    @Expose
    private String logo;

    public String getChannel_name() {
        return channel_name;
    }

    public String getNumber() {
        return number;
    }

    public String getLogo() {
        return logo;
    }
}
