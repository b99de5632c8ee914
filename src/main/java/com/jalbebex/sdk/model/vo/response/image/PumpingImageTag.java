/*
 * Holds a tag's id, value and ImageData array, plus tagName, which Gson reads from a
 * tracker-specific JSON key instead of one named tagName.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;

public class PumpingImageTag {
    @SerializedName(value = "tagId")
    public String tagId;

    @SerializedName(value = "value")
    public String value;

    @SerializedName(value = "imageDataList")
    public ImageData[] imageDataList;

    @SerializedName(value = "hubble_baby_pumping_tracker")
    public String tagName;

}
