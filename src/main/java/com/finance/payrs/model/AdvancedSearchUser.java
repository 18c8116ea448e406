/*
 * Carries one mobile number, serialized to JSON under the key mobile and parcelled as a single
 * string so it can travel between Android components.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvancedSearchUser implements Parcelable {
    @Expose
    @SerializedName("mobile")
    private String mobile;

    protected AdvancedSearchUser(Parcel in) {
        mobile = in.readString();
    }

    /**
     * CREATOR rebuilds the object by passing the Parcel to the protected constructor, which reads
     * the string that writeToParcel wrote.
     */
    public static final Creator<AdvancedSearchUser> CREATOR = new Creator<AdvancedSearchUser>() {
        @Override
        public AdvancedSearchUser createFromParcel(Parcel in) {
            return new AdvancedSearchUser(in);
        }

        @Override
        public AdvancedSearchUser[] newArray(int size) {
            return new AdvancedSearchUser[size];
        }
    };

    public String getMobile() {
        return mobile;
    }

    public AdvancedSearchUser(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value in the Parcel; a new field must be written here and read in the
        // same order in the Parcel constructor.
        dest.writeString(mobile);
    }
}
