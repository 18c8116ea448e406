/*
 * Holds a reply with "nextPage", "status" and an "agencode" list of AgentCode entries as filled by
 * Gson, and implements Parcelable so it can travel between Android components. The Parcel carries
 * nextPage and then status, and the constructor reads them in that same order.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAeps implements Parcelable {

    @SerializedName("nextPage")
    @Expose
    String nextPage;

    @SerializedName("status")
    @Expose
    String status;

    /**
     * The JSON key "agencode" and the Java name agentcode are spelled differently; only the key
     * decides what Gson reads into this list.
     */
    @SerializedName("agencode")
    @Expose
    List<AgentCode> agentcode;

    public static final Parcelable.Creator<ResponseAeps> CREATOR = new Creator<ResponseAeps>() {
        @Override
        public ResponseAeps createFromParcel(Parcel source) {
            return new ResponseAeps(source);
        }

        @Override
        public ResponseAeps[] newArray(int size) {
            return new ResponseAeps[size];
        }
    };

    protected ResponseAeps(Parcel in) {
        nextPage = in.readString();
        status = in.readString();
    }
    public List<AgentCode> getAgentcode() {
        return agentcode;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nextPage);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
