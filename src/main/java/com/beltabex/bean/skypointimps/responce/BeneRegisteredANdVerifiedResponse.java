/*
 * Holds a server reply made of a numeric REQUESTNO and four strings (mobile, status, message, id),
 * which Gson fills and callers read through getters. As a Parcelable it can pass between Android
 * components: writeToParcel writes the fields in a fixed order, and the protected constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.beltabex.bean.skypointimps.responce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BeneRegisteredANdVerifiedResponse implements Parcelable{
	@SerializedName("REQUESTNO")
	private int requestno;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("id")
	private String id;

	public int getRequestno() {
		return requestno;
	}

	public String getMobile() {
		return mobile;
	}

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getId() {
		return id;
	}

	/**
	 * Reads must match writeToParcel exactly, with the int first and then the four strings.
	 * Swapping any two reads would shift every later value.
	 */
	protected BeneRegisteredANdVerifiedResponse(Parcel in) {
		requestno = in.readInt();
		mobile = in.readString();
		status = in.readString();
		message = in.readString();
		id = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(requestno);
		dest.writeString(mobile);
		dest.writeString(status);
		dest.writeString(message);
		dest.writeString(id);
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	/**
	 * Android finds this static field by the name CREATOR when it rebuilds single instances or
	 * arrays of them.
	 */
	public static final Creator<BeneRegisteredANdVerifiedResponse> CREATOR = new Creator<BeneRegisteredANdVerifiedResponse>() {
		@Override
		public BeneRegisteredANdVerifiedResponse createFromParcel(Parcel in) {
			return new BeneRegisteredANdVerifiedResponse(in);
		}

		@Override
		public BeneRegisteredANdVerifiedResponse[] newArray(int size) {
			return new BeneRegisteredANdVerifiedResponse[size];
		}
	};
}
