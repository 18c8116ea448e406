package com.beltabex.bean.skypointimps.responce;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a beneficiary verification; status "1" means verified.
 */
public class BeneVerificationResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
