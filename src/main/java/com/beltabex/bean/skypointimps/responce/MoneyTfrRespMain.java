/*
 * Holds a money-transfer result: transaction date, customer reference number, the sender's
 * remaining balance, and a list of per-transfer details as MoneyTfrRespMainListItem. Gson fills it
 * from upper-case JSON keys. The Parcelable code writes the fields in a fixed order, puts a
 * presence byte before the balance and hands the list to each item's CREATOR.
 */
package com.beltabex.bean.skypointimps.responce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MoneyTfrRespMain implements Parcelable {
  @Expose
  @SerializedName("TRANSACTION_DATE")
  private String txDate;
  @Expose
  @SerializedName("CUSTOMER_REFERENCE_NO")
  private String customerRefNo;
  /**
   * Boxed, so an absent SENDER_AVAILBAL stays null instead of becoming 0.0.
   */
  @Expose
  @SerializedName("SENDER_AVAILBAL")
  private Double senderAvailableBal;
  @Expose
  @SerializedName("TRANSACTION_DETAILS")
  private ArrayList<MoneyTfrRespMainListItem> moneyTfrRespMainListItems;

  public String getTxDate() {
    return txDate;
  }

  public String getCustomerRefNo() {
    return customerRefNo;
  }

  public Double getSenderAvailableBal() {
    return senderAvailableBal;
  }

  public ArrayList<MoneyTfrRespMainListItem> getMoneyTfrRespMainListItems() {
    return moneyTfrRespMainListItems;
  }

  protected MoneyTfrRespMain(Parcel in) {
    txDate = in.readString();
    customerRefNo = in.readString();
    // A 0 byte means the writer had null and no double follows; any other byte means the next
    // value read is the balance.
    if (in.readByte() == 0) {
      senderAvailableBal = null;
    } else {
      senderAvailableBal = in.readDouble();
    }
    moneyTfrRespMainListItems = in.createTypedArrayList(MoneyTfrRespMainListItem.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(txDate);
    dest.writeString(customerRefNo);
    // For example, a balance of 250.0 is written as byte 1 followed by 250.0, while null is
    // written as byte 0 alone.
    if (senderAvailableBal == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeDouble(senderAvailableBal);
    }
    dest.writeTypedList(moneyTfrRespMainListItems);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<MoneyTfrRespMain> CREATOR = new Creator<MoneyTfrRespMain>() {
    @Override
    public MoneyTfrRespMain createFromParcel(Parcel in) {
      return new MoneyTfrRespMain(in);
    }

    @Override
    public MoneyTfrRespMain[] newArray(int size) {
      return new MoneyTfrRespMain[size];
    }
  };
}
