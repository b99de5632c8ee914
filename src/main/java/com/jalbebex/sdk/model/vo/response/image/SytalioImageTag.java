/*
 * Holds, for Gson, a tag's id, value and ImageData array, with tagName taken from a
 * tracker-specific key rather than tagName.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;

public class SytalioImageTag {
    @SerializedName(value = "tagId")
    public String tagId;

    @SerializedName(value = "value")
    public String value;

    @SerializedName(value = "hubble_baby_diaper_tracker")
    public String tagName;

    @SerializedName(value = "imageDataList")
    public ImageData[] imageDataList;

}
