/*
 * Holds the answer to a sender lookup: response code and message, sender name, remitter, limit,
 * status and the sender's beneficiaries as a list of BeneficiaryList. Gson fills it from JSON. The
 * Parcelable methods copy every field, including the nested list, in one fixed order that the
 * constructor and writeToParcel must share.
 */
package com.beltabex.bean.skypointimps.responce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckUserResponse implements Parcelable {
  @Expose
  @SerializedName("RESP_CODE")
  private int respCode;
  @Expose
  @SerializedName("SEDNER_NAME")
  private String senderName;
  @Expose
  @SerializedName("remitter")
  private String remitter;
  @Expose
  @SerializedName("RESP_MSG")
  private String respMessage;
  @Expose
  @SerializedName("Limit")
  private String limit;
  /**
   * Stays null if the beneficiarylist key is absent, while an empty JSON array gives an empty
   * list.
   */
  @Expose
  @SerializedName("beneficiarylist")
  private ArrayList<BeneficiaryList> beneList;
  @Expose
  @SerializedName("status")
  private String status;

  public int getRespCode() {
    return respCode;
  }

  public String getSenderName() {
    return senderName;
  }

  public String getRemitter() {
    return remitter;
  }

  public String getRespMessage() {
    return respMessage;
  }

  public String getLimit() {
    return limit;
  }

  public ArrayList<BeneficiaryList> getBeneList() {
    return beneList;
  }

  public String getStatus() {
    return status;
  }

  protected CheckUserResponse(Parcel in) {
    respCode = in.readInt();
    senderName = in.readString();
    remitter = in.readString();
    respMessage = in.readString();
    limit = in.readString();
    // createTypedArrayList rebuilds each element through BeneficiaryList.CREATOR, and a list that
    // was written as null comes back null.
    beneList = in.createTypedArrayList(BeneficiaryList.CREATOR);
    status = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(respCode);
    dest.writeString(senderName);
    dest.writeString(remitter);
    dest.writeString(respMessage);
    dest.writeString(limit);
    // Each element goes through its own writeToParcel, so a layout change in BeneficiaryList
    // carries through here without edits.
    dest.writeTypedList(beneList);
    dest.writeString(status);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<CheckUserResponse> CREATOR = new Creator<CheckUserResponse>() {
    @Override
    public CheckUserResponse createFromParcel(Parcel in) {
      return new CheckUserResponse(in);
    }

    @Override
    public CheckUserResponse[] newArray(int size) {
      return new CheckUserResponse[size];
    }
  };
}
