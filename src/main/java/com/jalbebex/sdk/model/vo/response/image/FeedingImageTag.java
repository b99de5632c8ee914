/*
 * Holds, as read by Gson, one tag's id, its value string and the ImageData array listed under that
 * tag.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;

public class FeedingImageTag {
    @SerializedName(value = "tagId")
    public String tagId;

    @SerializedName(value = "value")
    public String value;

    @SerializedName(value = "imageDataList")
    public ImageData[] imageDataList;
}
