/*
 * Groups a value string, an update time held as a long, and the images recorded under it; ImageTag
 * holds these records in an array.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;

public class ImageRecord {

    @SerializedName(value = "images")
    public ImageData[] imageDataList;

    /**
     * A number here, while ImageData keeps its updatedAt as a string.
     */
    @SerializedName(value = "updatedAt")
    public long updatedAt;

    @SerializedName(value = "value")
    public String value;

    /**
     * Stores the given array itself, not a copy, so later changes the caller makes to that array
     * show through getImageDataList.
     */
    public ImageRecord(String value, long updatedAt, ImageData[] imageDataList) {
        this.value = value;
        this.updatedAt = updatedAt;
        this.imageDataList = imageDataList;
    }

    public ImageData[] getImageDataList() {
        return imageDataList;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getValue() {
        return value;
    }

    public void setImageDataList(ImageData[] imageDataList) {
        this.imageDataList = imageDataList;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
