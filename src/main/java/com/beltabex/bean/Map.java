/*
 * Holds ten string values parsed by Gson and passes them as a Parcel. The values are an imps
 * value, last-success imps, date and name, plus name, mobile, id, ifsc, account and status. Every
 * field is a String, including id, so no null flags are needed: writeString and readString carry
 * null directly. The Parcel constructor and writeToParcel use the same order, which matches
 * declaration order even though the last four fields are declared after the getters.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Inside com.beltabex.bean this class hides java.util.Map. Code here that needs the collection must
 * import or fully qualify it.
 */
public class Map implements Parcelable {

    @SerializedName("imps")
    @Expose
    private String imps;
    @SerializedName("last_success_imps")
    @Expose
    private String lastSuccessImps;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("last_success_date")
    @Expose
    private String lastSuccessDate;
    @SerializedName("id")
    @Expose
    private String id;

    public String getImps() {
        return imps;
    }

    public String getLastSuccessImps() {
        return lastSuccessImps;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLastSuccessDate() {
        return lastSuccessDate;
    }

    public String getId() {
        return id;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getLastSuccessName() {
        return lastSuccessName;
    }

    public String getAccount() {
        return account;
    }

    public String getStatus() {
        return status;
    }

    /**
     * These four fields follow the getters in the file but come last in the Parcel order, after
     * id.
     */
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("last_success_name")
    @Expose
    private String lastSuccessName;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Ten readString calls in the same order as writeToParcel. Inserting a field in only one of
     * the two shifts every later value by one slot.
     */
    protected Map(Parcel in) {
        imps = in.readString();
        lastSuccessImps = in.readString();
        name = in.readString();
        mobile = in.readString();
        lastSuccessDate = in.readString();
        id = in.readString();
        ifsc = in.readString();
        lastSuccessName = in.readString();
        account = in.readString();
        status = in.readString();
    }

    /**
     * Android's readParcelable, as used by MyArrayList, finds this static field to rebuild a
     * nested Map.
     */
    public static final Creator<Map> CREATOR = new Creator<Map>() {
        @Override
        public Map createFromParcel(Parcel in) {
            return new Map(in);
        }

        @Override
        public Map[] newArray(int size) {
            return new Map[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imps);
        dest.writeString(lastSuccessImps);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(lastSuccessDate);
        dest.writeString(id);
        dest.writeString(ifsc);
        dest.writeString(lastSuccessName);
        dest.writeString(account);
        dest.writeString(status);
    }
}
