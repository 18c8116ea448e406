/*
 * Holds one transaction row parsed by Gson and passes it as a Parcel. The row has an id, user and
 * beneficiary details, four money values as Doubles, a separate date and time, receipt and bank
 * transaction ids, and the user's name and mobile. writeToParcel and the Parcel constructor follow
 * declaration order. They put a flag byte before the Integer id and before each Double, so a null
 * survives the round trip instead of becoming 0. Only getters are exposed.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Inside com.beltabex.bean this class hides java.util.List. A file here that needs the collection type
 * must import it explicitly or fully qualify it.
 */
public class List implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("bene_name")
    @Expose
    private String beneName;
    @SerializedName("bene_mobile")
    @Expose
    private String beneMobile;
    /**
     * opBal, amount, charge and clBal are Double, not double, so a JSON null or missing key stays
     * null rather than 0.0.
     */
    @SerializedName("op_bal")
    @Expose
    private Double opBal;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("charge")
    @Expose
    private Double charge;
    @SerializedName("cl_bal")
    @Expose
    private Double clBal;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("recieptId")
    @Expose
    private String recieptId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("banktransactionId")
    @Expose
    private String banktransactionId;
    @SerializedName("uname")
    @Expose
    private String uname;
    @SerializedName("usermobile")
    @Expose
    private String usermobile;

    public Integer getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getBeneMobile() {
        return beneMobile;
    }


    public Double getOpBal() {
        return opBal;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getCharge() {
        return charge;
    }

    public Double getClBal() {
        return clBal;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getRecieptId() {
        return recieptId;
    }

    public String getStatus() {
        return status;
    }

    public String getBanktransactionId() {
        return banktransactionId;
    }

    public String getUname() {
        return uname;
    }

    public String getUsermobile() {
        return usermobile;
    }

    /**
     * Reads in writeToParcel's sequence: the flagged id, four strings, four flagged doubles, then
     * seven strings.
     */
    protected List(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        username = in.readString();
        accountNo = in.readString();
        beneName = in.readString();
        beneMobile = in.readString();
        // Each money field has its own flag byte. Example: with opBal null and amount 100.0, this
        // reads byte 0, then byte 1 and the double 100.0, and charge's flag is read next.
        if (in.readByte() == 0) {
            opBal = null;
        } else {
            opBal = in.readDouble();
        }
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readDouble();
        }
        if (in.readByte() == 0) {
            charge = null;
        } else {
            charge = in.readDouble();
        }
        if (in.readByte() == 0) {
            clBal = null;
        } else {
            clBal = in.readDouble();
        }
        date = in.readString();
        time = in.readString();
        recieptId = in.readString();
        status = in.readString();
        banktransactionId = in.readString();
        uname = in.readString();
        usermobile = in.readString();
    }

    /**
     * The type argument is this class, so createFromParcel returns a com.beltabex.bean.List
     * record, not a collection.
     */
    public static final Creator<List> CREATOR = new Creator<List>() {
        @Override
        public List createFromParcel(Parcel in) {
            return new List(in);
        }

        @Override
        public List[] newArray(int size) {
            return new List[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id flag comes before any string, matching the first read in the Parcel constructor.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(username);
        dest.writeString(accountNo);
        dest.writeString(beneName);
        dest.writeString(beneMobile);
        // Example: charge 2.5 writes byte 1 then the double, and a null charge writes only byte 0.
        // This is why the reader checks the flag before calling readDouble.
        if (opBal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(opBal);
        }
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(amount);
        }
        if (charge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(charge);
        }
        if (clBal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(clBal);
        }
        // The seven trailing strings need no flag, because writeString stores null directly.
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(recieptId);
        dest.writeString(status);
        dest.writeString(banktransactionId);
        dest.writeString(uname);
        dest.writeString(usermobile);
    }
}
