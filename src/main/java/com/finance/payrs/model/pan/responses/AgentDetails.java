/*
 * One row of an agency report: name, contact and location strings, request and status fields, four
 * double amounts, and the trailing strings usernm and usermbl, each bound to a JSON key by Gson.
 * writeToParcel flattens the same fields into a Parcel, and the Parcel constructor rebuilds them
 * through CREATOR. AgencyReportRespmain relies on that CREATOR to parcel its whole list. Both
 * sides walk the fields in one fixed sequence, and that sequence is the parcel format.
 */
package com.finance.payrs.model.pan.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentDetails implements Parcelable {

    /**
     * id is a primitive int. A JSON body without "id" leaves it at 0, so 0 cannot be told apart
     * from a missing key.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("emailid")
    @Expose
    private String emailid;

    @SerializedName("phone1")
    @Expose
    private String phone1;

    @SerializedName("district")
    @Expose
    private String district;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * The field is named pinCode, but the wire key is the lowercase pincode.
     */
    @SerializedName("pincode")
    @Expose
    private String pinCode;

    @SerializedName("pan")
    @Expose
    private String pan;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    /**
     * panuser_id and panpassword keep the underscore and lowercase spelling of their JSON keys as
     * field names.
     */
    @SerializedName("panuser_id")
    @Expose
    private String panuser_id;

    @SerializedName("panpassword")
    @Expose
    private String panpassword;

    @SerializedName("requestId")
    @Expose
    private String requestId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("source")
    @Expose
    private String source;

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
     * The four amounts are primitive doubles. A key missing from the JSON reads as 0.0, not null.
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
     * Reads 25 values in write order: the int id, then 18 strings from name through remark, then
     * the doubles opbl, clbl, amount and totalcharge, then usernm and usermbl. A Parcel stores no
     * field names, so any added field needs the same slot here and in writeToParcel. Otherwise
     * every later read lands on the wrong value.
     */
    protected AgentDetails(Parcel in) {
        id = in.readInt();
        name = in.readString();
        emailid = in.readString();
        phone1 = in.readString();
        district = in.readString();
        state = in.readString();
        pinCode = in.readString();
        pan = in.readString();
        date = in.readString();
        time = in.readString();
        panuser_id = in.readString();
        panpassword = in.readString();
        requestId = in.readString();
        status = in.readString();
        userId = in.readString();
        source = in.readString();
        wild = in.readString();
        wildname = in.readString();
        remark = in.readString();
        // The doubles come only after all 18 strings, so they must stay after remark on both
        // sides.
        opbl = in.readDouble();
        clbl = in.readDouble();
        amount = in.readDouble();
        totalcharge = in.readDouble();
        // usernm and usermbl are strings placed after the doubles, so they cannot be grouped with
        // the other strings without changing both methods.
        usernm = in.readString();
        usermbl = in.readString();
    }

    /**
     * Mirror of the Parcel constructor, writing id, the 18 strings, the four doubles and the last
     * two strings in that same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(emailid);
        dest.writeString(phone1);
        dest.writeString(district);
        dest.writeString(state);
        dest.writeString(pinCode);
        dest.writeString(pan);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(panuser_id);
        dest.writeString(panpassword);
        dest.writeString(requestId);
        dest.writeString(status);
        dest.writeString(userId);
        dest.writeString(source);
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

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final CREATOR by name. AgencyReportRespmain also passes
     * it to createTypedArrayList to rebuild each list element.
     */
    public static final Creator<AgentDetails> CREATOR = new Creator<AgentDetails>() {
        @Override
        public AgentDetails createFromParcel(Parcel in) {
            return new AgentDetails(in);
        }

        @Override
        public AgentDetails[] newArray(int size) {
            return new AgentDetails[size];
        }
    };

    /**
     * The getters return values as stored, with no formatting, rounding or null handling.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmailid() {
        return emailid;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPan() {
        return pan;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getPanuser_id() {
        return panuser_id;
    }

    public String getPanpassword() {
        return panpassword;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getSource() {
        return source;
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
     * The amounts are returned exactly as parsed from JSON or read from the parcel, so any display
     * formatting is the caller's job.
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
