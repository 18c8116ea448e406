/*
 * Carries four strings that Gson writes under the JSON keys REQUESTNO, mobile, OTP and id. Values
 * are set through the constructor and can be replaced by the setters, and nothing checks them, so
 * null or empty strings pass through unchanged.
 */
package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.SerializedName;

public class YesBankVerifyDelBene {

	@SerializedName("REQUESTNO")
	private String rEQUESTNO;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("OTP")
	private String oTP;

	@SerializedName("id")
	private String id;

	/**
	 * Arguments follow the order of the JSON keys above, and each one is stored exactly as given.
	 */
	public YesBankVerifyDelBene(String rEQUESTNO, String mobile, String oTP, String id){
		this.rEQUESTNO = rEQUESTNO;
		this.mobile = mobile;
		this.oTP = oTP;
		this.id = id;
	}

	public void setREQUESTNO(String rEQUESTNO){
		this.rEQUESTNO = rEQUESTNO;
	}

	public String getREQUESTNO(){
		return rEQUESTNO;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	public void setOTP(String oTP){
		this.oTP = oTP;
	}

	public String getOTP(){
		return oTP;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}
}
