/*
 * Holds plan prices per duration, read by Gson from response keys that contain spaces, such as "1
 * MONTHS". The constructors form a chain of shorter argument lists, each setting the first few
 * durations in order. Every duration not passed stays null, so any getter may return null. For
 * example, new Price(a, b) sets month1 and month3 and leaves month6, month9, year1 and year5 null.
 */
package com.finance.payrs.activity.mplan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Price implements Serializable {

    /**
     * Each serialized name must match the response key exactly, including the space and the case;
     * the Java field names are free to change.
     */
    @SerializedName("1 MONTHS")
    @Expose
    private String month1;
    @SerializedName("3 MONTHS")
    @Expose
    private String month3;
    @SerializedName("6 MONTHS")
    @Expose
    private String month6;
    @SerializedName("9 MONTHS")
    @Expose
    private String month9;
    @SerializedName("1 YEAR")
    @Expose
    private String year1;
    @SerializedName("5 YEAR")
    @Expose
    private String year5;

    /**
     * Only constructor that sets all six durations.
     */
    public Price(String month1, String month3, String month6, String month9, String year1, String year5) {
        this.month1 = month1;
        this.month3 = month3;
        this.month6 = month6;
        this.month9 = month9;
        this.year1 = year1;
        this.year5 = year5;

    }

    public Price(String month1, String month3, String month6, String month9, String year1) {
        this.month1 = month1;
        this.month3 = month3;
        this.month6 = month6;
        this.month9 = month9;
        this.year1 = year1;
    }

    public Price(String month1, String month3, String month6, String month9) {
        this.month1 = month1;
        this.month3 = month3;
        this.month6 = month6;
        this.month9 = month9;
    }

    public Price(String month1, String month3, String month6) {
        this.month1 = month1;
        this.month3 = month3;
        this.month6 = month6;
    }

    public Price(String month1, String month3) {
        this.month1 = month1;
        this.month3 = month3;
    }

    /**
     * Sets only month1; the other five durations stay null.
     */
    public Price(String month1) {
        this.month1 = month1;
    }

    public String getMonth1() {
        return month1;
    }

    public void setMonth1(String month1) {
        this.month1 = month1;
    }

    public String getMonth3() {
        return month3;
    }

    public void setMonth3(String month3) {
        this.month3 = month3;
    }

    public String getMonth6() {
        return month6;
    }

    public void setMonth6(String month6) {
        this.month6 = month6;
    }

    public String getMonth9() {
        return month9;
    }

    public void setMonth9(String month9) {
        this.month9 = month9;
    }

    public String getYear1() {
        return year1;
    }

    public void setYear1(String year1) {
        this.year1 = year1;
    }

    public String getYear5() {
        return year5;
    }

    public void setYear5(String year5) {
        this.year5 = year5;
    }

}
