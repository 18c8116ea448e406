/*
 * Holds the "message" and "status" strings of a password-change reply, filled by Gson and passed
 * between Android components as a Parcelable. writeToParcel writes message and then status with
 * writeValue, and the Parcel constructor reads them back with readValue in the same order.
 * Swapping the order on either side would put the message into status.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponceChangePassword implements Parcelable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    public final static Creator<ResponceChangePassword > CREATOR = new Creator<ResponceChangePassword >() {
        @SuppressWarnings({
                "unchecked"
        })
        public ResponceChangePassword  createFromParcel(Parcel in) {
            return new ResponceChangePassword (in);
        }
        public ResponceChangePassword [] newArray(int size) {
            return (new ResponceChangePassword [size]);
        }

    };

    /**
     * readValue returns Object, which is why the casts are needed; a null written by writeValue
     * comes back as null, so an absent field survives the round trip.
     */
    protected ResponceChangePassword (Parcel in) {
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Leaves both fields null; Gson can call this no-argument constructor and then set the fields
     * by reflection.
     */
    public ResponceChangePassword () {
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        dest.writeValue(status);

    }

}
