package com.beltabex.bean.skypointimps.responce;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to the IMPS report: status 1 with the transfers of the range in list, else a message.
 */
public class IMPSReportResponse {

	@SerializedName("status")
	private int status;

	@SerializedName("message")
	private String message;

	@SerializedName("list")
	private ArrayList<ListItem> list;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public ArrayList<ListItem> getList() {
		return list;
	}
}
