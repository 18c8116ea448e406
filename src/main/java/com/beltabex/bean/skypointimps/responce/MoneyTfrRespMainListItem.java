/*
 * Describes one transfer leg inside MoneyTfrRespMain: request, response, unique and bank reference
 * numbers, the beneficiary name, and three amounts (transfer amount, fee and paid amount). The
 * amounts are boxed Doubles so missing keys stay null. The Parcelable code marks each amount with
 * a flag byte, 0 for null or 1 followed by the value. The constructor must read fields and flags
 * in exactly the order writeToParcel writes them.
 */
package com.beltabex.bean.skypointimps.responce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyTfrRespMainListItem implements Parcelable {
  @Expose
  @SerializedName("REQUEST_REFERENCE_NO")
  private String reqRefNo;
  /**
   * Null when TRANSFER_AMOUNT is missing from the reply, so unboxing it straight into a double
   * would throw a NullPointerException.
   */
  @Expose
  @SerializedName("TRANSFER_AMOUNT")
  private Double txAmount;
  @Expose
  @SerializedName("UNIQUE_RESPONSENO")
  private String uniqueRespNo;
  @Expose
  @SerializedName("BANK_REFERENCE_NO")
  private String bankRefNo;
  /**
   * The key string must match the reply exactly; if it differs, txFee is left null.
   */
  @Expose
  @SerializedName("TRANSACTIONN_FEE")
  private Double txFee;
  @Expose
  @SerializedName("TXN_BENENAME")
  private String TXN_BENENAME;
  @Expose
  @SerializedName("PAID_AMOUNT")
  private Double paidAmt;
  @Expose
  @SerializedName("RESPONSE_REFERENCE_NO")
  private String respRespNo;

  public String getReqRefNo() {
    return reqRefNo;
  }

  public Double getTxAmount() {
    return txAmount;
  }

  public String getUniqueRespNo() {
    return uniqueRespNo;
  }

  public String getBankRefNo() {
    return bankRefNo;
  }

  public Double getTxFee() {
    return txFee;
  }

  public String getTXN_BENENAME() {
    return TXN_BENENAME;
  }

  public Double getPaidAmt() {
    return paidAmt;
  }

  public String getRespRespNo() {
    return respRespNo;
  }

  protected MoneyTfrRespMainListItem(Parcel in) {
    reqRefNo = in.readString();
    // Each of the three amounts carries a flag byte. For example, with txAmount 100.0, txFee null
    // and paidAmt 102.0, the stream holds 1 then 100.0, then 0, then 1 then 102.0, with the
    // strings in between.
    if (in.readByte() == 0) {
      txAmount = null;
    } else {
      txAmount = in.readDouble();
    }
    uniqueRespNo = in.readString();
    bankRefNo = in.readString();
    if (in.readByte() == 0) {
      txFee = null;
    } else {
      txFee = in.readDouble();
    }
    TXN_BENENAME = in.readString();
    if (in.readByte() == 0) {
      paidAmt = null;
    } else {
      paidAmt = in.readDouble();
    }
    respRespNo = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(reqRefNo);
    // The flag is written before the value so the reader knows whether a double follows.
    if (txAmount == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeDouble(txAmount);
    }
    dest.writeString(uniqueRespNo);
    dest.writeString(bankRefNo);
    if (txFee == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeDouble(txFee);
    }
    dest.writeString(TXN_BENENAME);
    // Dropping this flag while the constructor still reads one would shift respRespNo and corrupt
    // the read.
    if (paidAmt == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeDouble(paidAmt);
    }
    dest.writeString(respRespNo);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<MoneyTfrRespMainListItem> CREATOR = new Creator<MoneyTfrRespMainListItem>() {
    @Override
    public MoneyTfrRespMainListItem createFromParcel(Parcel in) {
      return new MoneyTfrRespMainListItem(in);
    }

    @Override
    public MoneyTfrRespMainListItem[] newArray(int size) {
      return new MoneyTfrRespMainListItem[size];
    }
  };
}
