/*
 * Holds the reply to an OTP request: a numeric response code and request number, a message and a
 * response string. Gson fills it, and the Parcelable methods write the two ints followed by the
 * two strings, which the protected constructor reads back in the same order.
 */
package com.beltabex.bean.skypointimps.responce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponceOtpGen implements Parcelable {
  @Expose
  @SerializedName("RESP_CODE")
  private int responseCode;
  /**
   * A missing REQUESTNO key leaves 0, which callers can't tell apart from a request number that
   * really is 0.
   */
  @Expose
  @SerializedName("REQUESTNO")
  private int requestNo;
  @Expose
  @SerializedName("RESP_MSG")
  private String respMessage;
  @Expose
  @SerializedName("RESPONSE")
  private String response;

  public int getResponseCode() {
    return responseCode;
  }

  public int getRequestNo() {
    return requestNo;
  }

  public String getRespMessage() {
    return respMessage;
  }

  public String getResponse() {
    return response;
  }

  /**
   * Both ints must be read first, because reading a string before them would misread their bytes.
   */
  protected ResponceOtpGen(Parcel in) {
    responseCode = in.readInt();
    requestNo = in.readInt();
    respMessage = in.readString();
    response = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(responseCode);
    dest.writeInt(requestNo);
    dest.writeString(respMessage);
    dest.writeString(response);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android finds this field by the name CREATOR when it rebuilds replies and arrays of them.
   */
  public static final Creator<ResponceOtpGen> CREATOR = new Creator<ResponceOtpGen>() {
    @Override
    public ResponceOtpGen createFromParcel(Parcel in) {
      return new ResponceOtpGen(in);
    }

    @Override
    public ResponceOtpGen[] newArray(int size) {
      return new ResponceOtpGen[size];
    }
  };
}
