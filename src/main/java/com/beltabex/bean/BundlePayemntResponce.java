/*
 * One entry of a bundled payment result, holding the account name and number, bank transaction id,
 * IFSC code and message from upper-case JSON keys. There is no public constructor, so instances
 * come only from Gson or from a Parcel. BundlePayReceipt rebuilds its list of these through this
 * CREATOR.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BundlePayemntResponce implements Parcelable {

    /**
     * BundlePayReceipt passes this to createTypedArrayList to rebuild each element of its list.
     */
    public static final Parcelable.Creator<BundlePayemntResponce> CREATOR = new Parcelable.Creator<BundlePayemntResponce>() {
        @Override
        public BundlePayemntResponce createFromParcel(Parcel source) {
            return new BundlePayemntResponce(source);
        }

        @Override
        public BundlePayemntResponce[] newArray(int size) {
            return new BundlePayemntResponce[size];
        }
    };
    /**
     * Field names are the JSON keys with the first letter lowered, and the getters keep that
     * spelling, for example getaCCOUNTNAME.
     */
    @SerializedName("ACCOUNTNAME")
    @Expose
    private String aCCOUNTNAME;
    @SerializedName("ACCOUNTNUMBER")
    @Expose
    private String aCCOUNTNUMBER;
    @SerializedName("BANK_TRANSACTION_ID")
    @Expose
    private String bANKTRANSACTIONID;
    @SerializedName("IFSC_CODE")
    @Expose
    private String iFSCCODE;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;

    /**
     * Reads five strings in the order writeToParcel writes them: name, number, transaction id,
     * IFSC, message.
     */
    protected BundlePayemntResponce(Parcel in) {
        this.aCCOUNTNAME = in.readString();
        this.aCCOUNTNUMBER = in.readString();
        this.bANKTRANSACTIONID = in.readString();
        this.iFSCCODE = in.readString();
        this.mESSAGE = in.readString();
    }

    public String getaCCOUNTNAME() {
        return aCCOUNTNAME;
    }

    public String getaCCOUNTNUMBER() {
        return aCCOUNTNUMBER;
    }

    public String getbANKTRANSACTIONID() {
        return bANKTRANSACTIONID;
    }

    public String getiFSCCODE() {
        return iFSCCODE;
    }

    public String getmESSAGE() {
        return mESSAGE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order would shift every later value when the entry is rebuilt.
        dest.writeString(this.aCCOUNTNAME);
        dest.writeString(this.aCCOUNTNUMBER);
        dest.writeString(this.bANKTRANSACTIONID);
        dest.writeString(this.iFSCCODE);
        dest.writeString(this.mESSAGE);
    }
}
