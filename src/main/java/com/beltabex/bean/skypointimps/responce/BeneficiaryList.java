/*
 * Describes one saved beneficiary (id, mobile, name, account, bank, ifsc and an OTP-verified flag)
 * as parsed by Gson and carried in lists inside CheckUserResponse. The Parcelable methods write
 * and read the fields in one fixed order. The nullable flag is packed into a single byte so that
 * null survives the round trip.
 */
package com.beltabex.bean.skypointimps.responce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryList implements Parcelable{

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("account")
    private String account;
    @Expose
    @SerializedName("bank")
    private String bank;
    @Expose
    @SerializedName("ifsc")
    private String ifsc;
    /**
     * Boxed, so a reply without otpverified leaves null rather than false.
     */
    @Expose
    @SerializedName("otpverified")
    private Boolean otpverified;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }

    public String getIfsc() {
        return ifsc;
    }

    public Boolean getOtpverified() {
        return otpverified;
    }

    protected BeneficiaryList(Parcel in) {
        id = in.readInt();
        mobile = in.readString();
        name = in.readString();
        account = in.readString();
        bank = in.readString();
        ifsc = in.readString();
        // The byte encodes three states: 0 is null, 1 is true and 2 is false. For example, false
        // is written as 2, and on reading 2 == 1 gives false.
        byte tmpOtpverified = in.readByte();
        otpverified = tmpOtpverified == 0 ? null : tmpOtpverified == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(account);
        dest.writeString(bank);
        dest.writeString(ifsc);
        // This must mirror the decoding in the constructor. Any nonzero byte other than 1 would
        // read back as false.
        dest.writeByte((byte) (otpverified == null ? 0 : otpverified ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BeneficiaryList> CREATOR = new Creator<BeneficiaryList>() {
        @Override
        public BeneficiaryList createFromParcel(Parcel in) {
            return new BeneficiaryList(in);
        }

        @Override
        public BeneficiaryList[] newArray(int size) {
            return new BeneficiaryList[size];
        }
    };
}
