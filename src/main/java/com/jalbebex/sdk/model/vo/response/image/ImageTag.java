/*
 * Wraps the records array read from key records, and ImageServerResponse holds one per tag key in
 * its map; the array is null when records is absent.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;

public class ImageTag  {

    @SerializedName(value = "records")
    public ImageRecord[] imageRecords;

    public ImageTag(ImageRecord[] imageRecords) {
        this.imageRecords = imageRecords;
    }

    public ImageRecord[] getImageRecords() {
        return imageRecords;
    }


    public void setImageRecords(ImageRecord[] imageRecords) {
        this.imageRecords = imageRecords;
    }
}
