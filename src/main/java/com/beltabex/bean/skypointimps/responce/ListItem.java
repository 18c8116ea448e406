/*
 * Holds one row of a transaction history: amounts, charge, commission, paid amount, opening and
 * closing balances, reference ids, names, mobiles, date, time and status. Gson fills the fields
 * from their JSON keys, and setters let callers replace any of them. The Parcelable pair writes
 * and reads all 22 fields in one fixed order so a row can be handed between Android components.
 */
package com.beltabex.bean.skypointimps.responce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ListItem implements Parcelable {

	@SerializedName("date")
	private String date;

	/**
	 * A primitive double, so a missing amount key leaves 0.0, which can't be told apart from a
	 * real zero. The same holds for charge, paidamnt, opBal, clBal and commission.
	 */
	@SerializedName("amount")
	private double amount;

	/**
	 * The SerializedName string must match the key in the reply exactly, while the Java field can
	 * be renamed freely.
	 */
	@SerializedName("recieptId")
	private String recieptId;

	@SerializedName("charge")
	private double charge;

	@SerializedName("banktransactionId")
	private String banktransactionId;

	@SerializedName("uname")
	private String uname;

	@SerializedName("paidamnt")
	private double paidamnt;

	@SerializedName("source")
	private String source;

	/**
	 * Kept as text, so account digits such as leading zeros pass through unchanged.
	 */
	@SerializedName("account_no")
	private String accountNo;

	@SerializedName("bene_name")
	private String beneName;

	@SerializedName("transfertype")
	private String transfertype;

	/**
	 * op_bal and cl_bal arrive as separate values, and nothing here checks them against amount or
	 * charge.
	 */
	@SerializedName("op_bal")
	private double opBal;

	@SerializedName("bene_mobile")
	private String beneMobile;

	@SerializedName("cl_bal")
	private double clBal;

	@SerializedName("commission")
	private double commission;

	/**
	 * Because this is an int, an id outside int range in the JSON makes Gson fail the whole parse
	 * instead of truncating it.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("time")
	private String time;

	@SerializedName("usermobile")
	private String usermobile;

	@SerializedName("remmobile")
	private String remmobile;

	@SerializedName("wild")
	private String wild;

	@SerializedName("username")
	private String username;

	@SerializedName("status")
	private String status;

	/**
	 * Setters only store the value and none of them validates it, so a row edited in code can hold
	 * any combination, such as a negative amount.
	 */
	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setAmount(double amount){
		this.amount = amount;
	}

	public double getAmount(){
		return amount;
	}

	public void setRecieptId(String recieptId){
		this.recieptId = recieptId;
	}

	public String getRecieptId(){
		return recieptId;
	}

	public void setCharge(double charge){
		this.charge = charge;
	}

	public double getCharge(){
		return charge;
	}

	public void setBanktransactionId(String banktransactionId){
		this.banktransactionId = banktransactionId;
	}

	public String getBanktransactionId(){
		return banktransactionId;
	}

	public void setUname(String uname){
		this.uname = uname;
	}

	public String getUname(){
		return uname;
	}

	public void setPaidamnt(double paidamnt){
		this.paidamnt = paidamnt;
	}

	public double getPaidamnt(){
		return paidamnt;
	}

	public void setSource(String source){
		this.source = source;
	}

	public String getSource(){
		return source;
	}

	public void setAccountNo(String accountNo){
		this.accountNo = accountNo;
	}

	public String getAccountNo(){
		return accountNo;
	}

	public void setBeneName(String beneName){
		this.beneName = beneName;
	}

	public String getBeneName(){
		return beneName;
	}

	public void setTransfertype(String transfertype){
		this.transfertype = transfertype;
	}

	public String getTransfertype(){
		return transfertype;
	}

	public void setOpBal(double opBal){
		this.opBal = opBal;
	}

	public double getOpBal(){
		return opBal;
	}

	public void setBeneMobile(String beneMobile){
		this.beneMobile = beneMobile;
	}

	public String getBeneMobile(){
		return beneMobile;
	}

	public void setClBal(double clBal){
		this.clBal = clBal;
	}

	public double getClBal(){
		return clBal;
	}

	public void setCommission(double commission){
		this.commission = commission;
	}

	public double getCommission(){
		return commission;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setTime(String time){
		this.time = time;
	}

	public String getTime(){
		return time;
	}

	public void setUsermobile(String usermobile){
		this.usermobile = usermobile;
	}

	public String getUsermobile(){
		return usermobile;
	}

	public void setRemmobile(String remmobile){
		this.remmobile = remmobile;
	}

	public String getRemmobile(){
		return remmobile;
	}

	public void setWild(String wild){
		this.wild = wild;
	}

	public String getWild(){
		return wild;
	}

	public void setUsername(String username){
		this.username = username;
	}

	public String getUsername(){
		return username;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Reads follow writeToParcel one for one, with six doubles and one int placed among the
	 * strings. Reading the wrong type at any position would misread every field after it.
	 */
	protected ListItem(Parcel in) {
		date = in.readString();
		amount = in.readDouble();
		recieptId = in.readString();
		charge = in.readDouble();
		banktransactionId = in.readString();
		uname = in.readString();
		paidamnt = in.readDouble();
		source = in.readString();
		accountNo = in.readString();
		beneName = in.readString();
		transfertype = in.readString();
		opBal = in.readDouble();
		beneMobile = in.readString();
		clBal = in.readDouble();
		commission = in.readDouble();
		id = in.readInt();
		time = in.readString();
		usermobile = in.readString();
		remmobile = in.readString();
		wild = in.readString();
		username = in.readString();
		status = in.readString();
	}

	/**
	 * To add a field, append its write here and the matching read at the same position in the
	 * constructor. For example, a field written after status must also be read after status.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(date);
		dest.writeDouble(amount);
		dest.writeString(recieptId);
		dest.writeDouble(charge);
		dest.writeString(banktransactionId);
		dest.writeString(uname);
		dest.writeDouble(paidamnt);
		dest.writeString(source);
		dest.writeString(accountNo);
		dest.writeString(beneName);
		dest.writeString(transfertype);
		dest.writeDouble(opBal);
		dest.writeString(beneMobile);
		dest.writeDouble(clBal);
		dest.writeDouble(commission);
		dest.writeInt(id);
		dest.writeString(time);
		dest.writeString(usermobile);
		dest.writeString(remmobile);
		dest.writeString(wild);
		dest.writeString(username);
		dest.writeString(status);
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this field by name to rebuild rows and arrays of rows from a Parcel.
	 */
	public static final Creator<ListItem> CREATOR = new Creator<ListItem>() {
		@Override
		public ListItem createFromParcel(Parcel in) {
			return new ListItem(in);
		}

		@Override
		public ListItem[] newArray(int size) {
			return new ListItem[size];
		}
	};
}
