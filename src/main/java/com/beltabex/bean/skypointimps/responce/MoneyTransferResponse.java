/*
 * Holds a transfer reply with status, message, customer reference number and a list of
 * TransdetailEntity rows, all filled by Gson. Only the three strings are parcelled, in the order
 * status, message, reference. The transdetail list is neither written nor read, so an instance
 * rebuilt through CREATOR has a null list.
 */
package com.beltabex.bean.skypointimps.responce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoneyTransferResponse implements Parcelable{
	
	@SerializedName("status")
	private String status;
	
	@SerializedName("message")
	private String message;
	
	@SerializedName("CUSTOMER_REFERENCE_NO")
	private String customerReferenceNo;
	
	/**
	 * Declared as List, so Gson builds an ArrayList for it. It stays null if the transdetail key
	 * is absent.
	 */
	@SerializedName("transdetail")
	private List<TransdetailEntity> transdetail;


	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<TransdetailEntity> getTransdetail() {
		return transdetail;
	}

	public String getCustomerReferenceNo() {
		return customerReferenceNo;
	}

	/**
	 * Reads exactly the three strings that writeToParcel writes and leaves transdetail unset.
	 */
	protected MoneyTransferResponse(Parcel in) {
		status = in.readString();
		message = in.readString();
		customerReferenceNo = in.readString();
	}

	/**
	 * Any field added to the parcel here needs a matching read at the same position in the
	 * constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(status);
		dest.writeString(message);
		dest.writeString(customerReferenceNo);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<MoneyTransferResponse> CREATOR = new Creator<MoneyTransferResponse>() {
		@Override
		public MoneyTransferResponse createFromParcel(Parcel in) {
			return new MoneyTransferResponse(in);
		}

		@Override
		public MoneyTransferResponse[] newArray(int size) {
			return new MoneyTransferResponse[size];
		}
	};

	/**
	 * Filled only by Gson and not Parcelable. Its amounts are doubles, so a value in paise such as
	 * 10.5 is read as sent.
	 */
	public static class TransdetailEntity {
		/**
		 * These are primitive fields, so a missing key leaves 0 for respCode and 0.0 for the
		 * amounts, and absence then looks the same as zero.
		 */
		@SerializedName("RESP_CODE")
		private int respCode;
		@SerializedName("RESPONSE_REFERENCE_NO")
		private String responseReferenceNo;
		@SerializedName("PAID_AMOUNT")
		private double paidAmount;
		@SerializedName("TRANSACTIONN_FEE")
		private double transactionnFee;
		@SerializedName("TRANSFER_AMOUNT")
		private double transferAmount;
		@SerializedName("REQUEST_REFERENCE_NO")
		private String requestReferenceNo;

		public int getRespCode() {
			return respCode;
		}

		public String getResponseReferenceNo() {
			return responseReferenceNo;
		}

		public double getPaidAmount() {
			return paidAmount;
		}

		public double getTransactionnFee() {
			return transactionnFee;
		}

		public double getTransferAmount() {
			return transferAmount;
		}

		public String getRequestReferenceNo() {
			return requestReferenceNo;
		}
	}
}
