/*
 * Carries a remitter's mobile number, first name and surname, both as a Gson-mapped JSON object
 * under the keys customermobile, customername and customersurname, and as a Parcelable. The public
 * constructor fills all three values for an outgoing request. The Parcel constructor rebuilds them
 * in the order writeToParcel wrote them.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemitterRegistration implements Parcelable{
    @Expose
    @SerializedName("customermobile")
    private String customermobile;
    @Expose
    @SerializedName("customername")
    private String customername;
    @Expose
    @SerializedName("customersurname")
    private String customersurname;


    /**
     * Reads mobile, name, then surname, the same three-string order writeToParcel uses. Changing
     * the order on one side only would swap values between fields.
     */
    protected RemitterRegistration(Parcel in) {
        customermobile = in.readString();
        customername = in.readString();
        customersurname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customermobile);
        dest.writeString(customername);
        dest.writeString(customersurname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RemitterRegistration> CREATOR = new Creator<RemitterRegistration>() {
        @Override
        public RemitterRegistration createFromParcel(Parcel in) {
            return new RemitterRegistration(in);
        }

        @Override
        public RemitterRegistration[] newArray(int size) {
            return new RemitterRegistration[size];
        }
    };

    public String getCustomermobile() {
        return customermobile;
    }

    public String getCustomername() {
        return customername;
    }

    public String getCustomersurname() {
        return customersurname;
    }

    /**
     * The class has no setters, so these three values stay as given here for the object's
     * lifetime.
     */
    public RemitterRegistration(String customermobile, String customername, String customersurname) {
        this.customermobile = customermobile;
        this.customername = customername;
        this.customersurname = customersurname;
    }


}
