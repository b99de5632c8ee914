/*
 * Holds one video entry as five strings and lets it be passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order: title, thumbnailUrl,
 * url, duration, date. That order differs from the order the fields are declared in.
 */
package com.jalbebex.android.app.parser;

import android.os.Parcel;
import android.os.Parcelable;

public class Video implements Parcelable {
    /**
     * The platform calls this to rebuild Video instances and arrays. createFromParcel hands the
     * Parcel to the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
    public String thumbnailUrl;
    public String url;
    public String date;
    public String title;
    public String duration;

    public Video() {

    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(thumbnailUrl);
        dest.writeString(url);
        dest.writeString(duration);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public Video(Parcel in) {
        title = in.readString();
        thumbnailUrl = in.readString();
        url = in.readString();
        duration = in.readString();
        date = in.readString();
    }
}
