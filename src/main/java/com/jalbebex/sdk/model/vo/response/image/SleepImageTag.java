/*
 * Holds, for Gson, a tag's id, value and ImageData array, with tagName read from a
 * tracker-specific key rather than tagName.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;

public class SleepImageTag {
    @SerializedName(value = "tagId")
    public String tagId;

    @SerializedName(value = "value")
    public String value;

    @SerializedName(value = "imageDataList")
    public ImageData[] imageDataList;

    @SerializedName(value = "hubble_baby_sleep_tracker")
    public String tagName;

}
