/*
 * Response that holds a status string and a list of AgentDetails read from the JSON key "report".
 * Parcelable lets it move between Android components, and each list element is flattened and
 * rebuilt through AgentDetails.CREATOR.
 */
package com.finance.payrs.model.pan.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AgencyReportRespmain implements Parcelable {

    @SerializedName("report")
    @Expose
    private ArrayList<AgentDetails> agentDetails;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Reads in the order that writeToParcel writes: the list first, then status. Reordering one
     * side without the other makes every read land on the wrong value.
     */
    protected AgencyReportRespmain(Parcel in) {
        agentDetails = in.createTypedArrayList(AgentDetails.CREATOR);
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as null, and createTypedArrayList then returns null.
        // So getAgentDetails can be null after a parcel round trip, just as after a JSON body with
        // no "report" key.
        dest.writeTypedList(agentDetails);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this public static final field by the name CREATOR to rebuild instances, and
     * newArray backs typed arrays of them.
     */
    public static final Creator<AgencyReportRespmain> CREATOR = new Creator<AgencyReportRespmain>() {
        @Override
        public AgencyReportRespmain createFromParcel(Parcel in) {
            return new AgencyReportRespmain(in);
        }

        @Override
        public AgencyReportRespmain[] newArray(int size) {
            return new AgencyReportRespmain[size];
        }
    };

    public ArrayList<AgentDetails> getAgentDetails() {
        return agentDetails;
    }

    public String getStatus() {
        return status;
    }
}
