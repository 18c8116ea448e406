/*
 * Groups recharge plans by category, as parsed by Gson from the response's records object. Mobile
 * categories such as FULLTT, SMS or TOPUP become Talktimes lists, while "Plan" and "Add-On Pack"
 * become DthPlan lists. Any category absent from the response stays null. It is Parcelable so it
 * can be passed between components, and the Parcel constructor and writeToParcel must handle the
 * ten lists in the same order.
 */
package com.finance.payrs.activity.mplan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Records implements Parcelable {

    @SerializedName("FULLTT")
    @Expose
    private ArrayList<Talktimes> fulltt;
    @SerializedName("3G/4G")
    @Expose
    private ArrayList<Talktimes> theegFourg;
    @SerializedName("RATE CUTTER")
    @Expose
    private ArrayList<Talktimes> rateCutter;
    @SerializedName("2G")
    @Expose
    private ArrayList<Talktimes> twog;
    @SerializedName("SMS")
    @Expose
    private ArrayList<Talktimes> smsRecharge;
    @SerializedName("COMBO")
    @Expose
    private ArrayList<Talktimes> comboPlan;
    @SerializedName("Plan")
    @Expose
    private ArrayList<DthPlan> plans;
    @SerializedName("Add-On Pack")
    @Expose
    private ArrayList<DthPlan> addOnPack;
    /**
     * The key string must stay exactly as the response spells it; only the Java field name is free
     * to change.
     */
    @SerializedName("Romaing")
    @Expose
    private ArrayList<Talktimes> roaming;
    @SerializedName("TOPUP")
    @Expose
    private ArrayList<Talktimes> topup;

    /**
     * Reads the lists in the same order writeToParcel writes them, which is not declaration order:
     * roaming and topup come before plans and addOnPack. A new field must go at the same position
     * in both methods, or every later list is read with the wrong creator.
     */
    protected Records(Parcel in) {
        // A list written as null comes back as null, since writeTypedList records a null list and
        // createTypedArrayList returns null for it.
        fulltt = in.createTypedArrayList(Talktimes.CREATOR);
        theegFourg = in.createTypedArrayList(Talktimes.CREATOR);
        rateCutter = in.createTypedArrayList(Talktimes.CREATOR);
        twog = in.createTypedArrayList(Talktimes.CREATOR);
        smsRecharge = in.createTypedArrayList(Talktimes.CREATOR);
        comboPlan = in.createTypedArrayList(Talktimes.CREATOR);
        roaming = in.createTypedArrayList(Talktimes.CREATOR);
        topup = in.createTypedArrayList(Talktimes.CREATOR);
        plans = in.createTypedArrayList(DthPlan.CREATOR);
        addOnPack = in.createTypedArrayList(DthPlan.CREATOR);
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<Records> CREATOR = new Creator<Records>() {
        @Override
        public Records createFromParcel(Parcel in) {
            return new Records(in);
        }

        @Override
        public Records[] newArray(int size) {
            return new Records[size];
        }
    };

    public ArrayList<Talktimes> getFulltt() {
        return fulltt;
    }

    public void setFulltt(ArrayList<Talktimes> fulltt) {
        this.fulltt = fulltt;
    }

    public ArrayList<Talktimes> getTheegFourg() {
        return theegFourg;
    }

    public void setTheegFourg(ArrayList<Talktimes> theegFourg) {
        this.theegFourg = theegFourg;
    }

    public ArrayList<Talktimes> getRateCutter() {
        return rateCutter;
    }

    public void setRateCutter(ArrayList<Talktimes> rateCutter) {
        this.rateCutter = rateCutter;
    }

    public ArrayList<Talktimes> getTwog() {
        return twog;
    }

    public void setTwog(ArrayList<Talktimes> twog) {
        this.twog = twog;
    }

    public ArrayList<Talktimes> getSmsRecharge() {
        return smsRecharge;
    }

    public void setSmsRecharge(ArrayList<Talktimes> smsRecharge) {
        this.smsRecharge = smsRecharge;
    }

    public ArrayList<Talktimes> getComboPlan() {
        return comboPlan;
    }

    public void setComboPlan(ArrayList<Talktimes> comboPlan) {
        this.comboPlan = comboPlan;
    }

    public ArrayList<DthPlan> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<DthPlan> plans) {
        this.plans = plans;
    }

    public ArrayList<DthPlan> getAddOnPack() {
        return addOnPack;
    }

    public void setAddOnPack(ArrayList<DthPlan> addOnPack) {
        this.addOnPack = addOnPack;
    }

    public ArrayList<Talktimes> getRoaming() {
        return roaming;
    }

    public void setRoaming(ArrayList<Talktimes> roaming) {
        this.roaming = roaming;
    }

    public ArrayList<Talktimes> getTopup() {
        return topup;
    }

    public void setTopup(ArrayList<Talktimes> topup) {
        this.topup = topup;
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Talktimes lists come first, then the two DthPlan lists; keep this order aligned with
        // the Parcel constructor.
        dest.writeTypedList(fulltt);
        dest.writeTypedList(theegFourg);
        dest.writeTypedList(rateCutter);
        dest.writeTypedList(twog);
        dest.writeTypedList(smsRecharge);
        dest.writeTypedList(comboPlan);
        dest.writeTypedList(roaming);
        dest.writeTypedList(topup);
        dest.writeTypedList(plans);
        dest.writeTypedList(addOnPack);

    }
}
