/*
 * Holds a Gson-parsed reply made of two string lists, a numeric code, a language string and a
 * Langs object, and passes it as a Parcel. The Parcel form covers dirs, code, lang and text, in
 * that order.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageBean implements Parcelable {

    /**
     * dirs and text start as null and stay null unless Gson or a Parcel fills them.
     */
    @SerializedName("dirs")
    @Expose
    private List<String> dirs = null;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("text")
    @Expose
    private List<String> text = null;
    @SerializedName("langs")
    @Expose
    private Langs langs;

    protected LanguageBean(Parcel in) {
        // createStringArrayList returns null when writeStringList was given null, so a missing
        // list stays missing rather than becoming empty.
        dirs = in.createStringArrayList();
        if (in.readByte() == 0) {
            code = null;
        } else {
            code = in.readInt();
        }
        lang = in.readString();
        text = in.createStringArrayList();
    }

    public static final Creator<LanguageBean> CREATOR = new Creator<LanguageBean>() {
        @Override
        public LanguageBean createFromParcel(Parcel in) {
            return new LanguageBean(in);
        }

        @Override
        public LanguageBean[] newArray(int size) {
            return new LanguageBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(dirs);
        // Uses the same null flag as the other beans: 0 alone for a null code, and 1 followed by
        // the int otherwise.
        if (code == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(code);
        }
        dest.writeString(lang);
        dest.writeStringList(text);
    }

    public Integer getCode() {
        return code;
    }

    public String getLang() {
        return lang;
    }

    public List<String> getText() {
        return text;
    }

    public List<String> getDirs() {
        return dirs;
    }

    public Langs getLangs() {
        return langs;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
