package com.beltabex.bean.skypointimps.responce;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a beneficiary delete request; on status "1" an OTP was sent and REQUESTNO names the
 * request the OTP step confirms.
 */
public class DeleteBeneResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("REQUESTNO")
	private String rEQUESTNO;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getREQUESTNO() {
		return rEQUESTNO;
	}
}
