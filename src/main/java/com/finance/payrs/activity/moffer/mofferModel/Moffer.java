/*
 * Gson-mapped record for one entry of the listoffer array, with every value kept as a String. It
 * carries two sets of fields, a price and offer pair and a subscriber set (name, balance, offer
 * type, mobile, scheme, status), each filled by its own constructor, while the getters and setters
 * read and write single fields.
 */
package com.finance.payrs.activity.moffer.mofferModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Moffer implements Serializable {

    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("offer")
    @Expose
    private String offer;
    /**
     * From here on the JSON keys are capitalised; Gson matches keys case-sensitively, so "Name"
     * and "name" are different keys.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("SubsBalance")
    @Expose
    private String SubsBalance;
    @SerializedName("OfferType")
    @Expose
    private String OfferType;
    /**
     * The field name Mobileno and the key "Mobile" differ; parsing follows the annotation, not the
     * field name.
     */
    @SerializedName("Mobile")
    @Expose
    private String Mobileno;
    @SerializedName("Scheme")
    @Expose
    private String SchemeName;
    @SerializedName("Status")
    @Expose
    private String Status;

    /**
     * Fills only price and offer; the six subscriber fields stay null.
     */
    public Moffer(String price, String offer) {
        this.price = price;
        this.offer = offer;
    }
    /**
     * Fills only the subscriber fields; price and offer stay null.
     */
    public Moffer(String name, String subsBalance, String offerType, String mobileno, String schemeName, String status) {
        this.name = name;
        SubsBalance = subsBalance;
        OfferType = offerType;
        Mobileno = mobileno;
        SchemeName = schemeName;
        Status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubsBalance() {
        return SubsBalance;
    }

    public void setSubsBalance(String subsBalance) {
        SubsBalance = subsBalance;
    }

    public String getOfferType() {
        return OfferType;
    }

    public void setOfferType(String offerType) {
        OfferType = offerType;
    }

    public String getMobileno() {
        return Mobileno;
    }

    public void setMobileno(String mobileno) {
        Mobileno = mobileno;
    }

    public String getSchemeName() {
        return SchemeName;
    }

    public void setSchemeName(String schemeName) {
        SchemeName = schemeName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
