package com.beltabex.bean.skypointimps.responce;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the OTP step of a beneficiary delete; status "1" means deleted.
 */
public class ValidateDeleteResponse {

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
