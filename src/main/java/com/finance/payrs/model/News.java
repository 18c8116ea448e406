/*
 * Request and reply piece for news: the constructor sets only wlId, and news is filled by Gson or
 * by unparcelling. As a Parcelable it writes and reads the two strings in the order wlId, then
 * news.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the news call (whose white label) and the "News" part of its reply.
 */
public class News implements Parcelable {

    @SerializedName("wlId")
    @Expose
    private String wlId;
    /**
     * Null on an object built by the constructor until a reply is parsed.
     */
    @SerializedName("news")
    @Expose
    private String news;

    public News(String wlId) {
        this.wlId = wlId;
    }

    /**
     * Reads wlId before news to match writeToParcel; changing the order on one side swaps the two
     * values.
     */
    protected News(Parcel in) {
        wlId = in.readString();
        news = in.readString();
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public String getWlId() {
        return wlId;
    }

    public String getNews() {
        return news;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wlId);
        dest.writeString(news);
    }
}
