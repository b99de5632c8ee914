/*
 * Describes one preloaded media item as three strings, name, title and type, which Gson reads from
 * the matching JSON keys. Getters and setters expose the fields, and toString renders them as
 * text.
 */
package com.jalbebex.sdk.model.vo.response.media;

import com.google.gson.annotations.SerializedName;

public class PreloadedMediaResponse {

    @SerializedName("name")
    public String mName;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("type")
    public String mType;

    public String getName() {
        return mName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PreloadedMediaResponse{");
        // Fields print in name, type, title order rather than declaration order, and a missing
        // value shows as the text null, for example mName='null'.
        sb.append("mName='").append(mName).append('\'');
        sb.append(", mType='").append(mType).append('\'');
        sb.append(", mTitle='").append(mTitle).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
