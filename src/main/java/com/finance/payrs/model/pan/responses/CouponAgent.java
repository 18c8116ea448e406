/*
 * One coupon record, bound to JSON keys by Gson and flattened into a Parcel for passing between
 * Android components. writeToParcel and the Parcel constructor walk the same 22 values in one
 * order, and CREATOR connects that constructor to Android's unparceling. Getters only return
 * stored values; nothing here computes or checks them.
 */
package com.finance.payrs.model.pan.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponAgent implements Parcelable {
    /**
     * id is a primitive int, so it stays 0 when the JSON omits it.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("panuser_id")
    @Expose
    private String panuser_id;

    @SerializedName("panpassword")
    @Expose
    private String panpassword;

    @SerializedName("coupon")
    @Expose
    private String coupon;

    @SerializedName("ecoupon")
    @Expose
    private String ecoupon;

    /**
     * The wire key here is the camel-case totalCoupon, while CouponRequest sends totalcoupan. Gson
     * matches each key exactly, so changing either spelling changes which JSON value is bound.
     */
    @SerializedName("totalCoupon")
    @Expose
    private String totalCoupon;

    @SerializedName("requestId")
    @Expose
    private String requestId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("psname")
    @Expose
    private String psname;

    @SerializedName("wild")
    @Expose
    private String wild;

    @SerializedName("wildname")
    @Expose
    private String wildname;

    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * The four amounts are primitive doubles, so a missing JSON key reads as 0.0.
     */
    @SerializedName("opbl")
    @Expose
    private double opbl;

    @SerializedName("clbl")
    @Expose
    private double clbl;

    @SerializedName("amount")
    @Expose
    private double amount;

    @SerializedName("totalcharge")
    @Expose
    private double totalcharge;

    @SerializedName("usernm")
    @Expose
    private String usernm;

    @SerializedName("usermbl")
    @Expose
    private String usermbl;


    /**
     * Reads 22 values: the int id, then 15 strings from panuser_id through remark, then the
     * doubles opbl, clbl, amount and totalcharge, then usernm and usermbl. The sequence must match
     * writeToParcel one for one, because a Parcel carries no field names.
     */
    protected CouponAgent(Parcel in) {
        id = in.readInt();
        panuser_id = in.readString();
        panpassword = in.readString();
        coupon = in.readString();
        ecoupon = in.readString();
        totalCoupon = in.readString();
        requestId = in.readString();
        status = in.readString();
        date = in.readString();
        time = in.readString();
        userId = in.readString();
        source = in.readString();
        // psname sits between source and wild on both sides. A field added to the class needs the
        // same slot in both methods.
        psname = in.readString();
        wild = in.readString();
        wildname = in.readString();
        remark = in.readString();
        opbl = in.readDouble();
        clbl = in.readDouble();
        amount = in.readDouble();
        totalcharge = in.readDouble();
        usernm = in.readString();
        usermbl = in.readString();
    }

    /**
     * Mirror of the Parcel constructor. A null string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(panuser_id);
        dest.writeString(panpassword);
        dest.writeString(coupon);
        dest.writeString(ecoupon);
        dest.writeString(totalCoupon);
        dest.writeString(requestId);
        dest.writeString(status);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(userId);
        dest.writeString(source);
        dest.writeString(psname);
        dest.writeString(wild);
        dest.writeString(wildname);
        dest.writeString(remark);
        dest.writeDouble(opbl);
        dest.writeDouble(clbl);
        dest.writeDouble(amount);
        dest.writeDouble(totalcharge);
        dest.writeString(usernm);
        dest.writeString(usermbl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static final CREATOR by name to rebuild instances, and newArray
     * supplies typed arrays.
     */
    public static final Creator<CouponAgent> CREATOR = new Creator<CouponAgent>() {
        @Override
        public CouponAgent createFromParcel(Parcel in) {
            return new CouponAgent(in);
        }

        @Override
        public CouponAgent[] newArray(int size) {
            return new CouponAgent[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getPanuser_id() {
        return panuser_id;
    }

    public String getPanpassword() {
        return panpassword;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getEcoupon() {
        return ecoupon;
    }

    public String getTotalCoupon() {
        return totalCoupon;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public String getSource() {
        return source;
    }

    public String getPsname() {
        return psname;
    }

    public String getWild() {
        return wild;
    }

    public String getWildname() {
        return wildname;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The amount getters return the raw doubles, with no rounding or formatting applied.
     */
    public double getOpbl() {
        return opbl;
    }

    public double getClbl() {
        return clbl;
    }

    public double getAmount() {
        return amount;
    }

    public double getTotalcharge() {
        return totalcharge;
    }

    public String getUsernm() {
        return usernm;
    }

    public String getUsermbl() {
        return usermbl;
    }
}
