/*
 * Gson request body describing an image upload: the file name, a tag type, optional coordinates
 * and an optional UUID for the image. The file name is sent under the key file and the tag type
 * under tag_type.
 */
package com.jalbebex.sdk.model.vo.request.image;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class ImageUploadRequest {

    @SerializedName("file")
    public String fileName;

    @SerializedName("tag_type")
    public String tagType;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("imageId")
    public UUID imageId;


    public ImageUploadRequest(String fileName,String tagType) {
        this.fileName = fileName;
        this.tagType = tagType;
    }

    /**
     * Works like the two-argument constructor but also sets imageId, which the other constructor
     * leaves null; the second argument becomes tagType.
     */
    public ImageUploadRequest(String imagePath, String s, UUID imageId) {
        this.fileName = imagePath;
        this.tagType = s;
        this.imageId = imageId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Returns tagType despite the tracker name, and setTrackerType writes the same field.
     */
    public String getTrackerType() {
        return tagType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTrackerType(String tagType) {
        this.tagType = tagType;
    }
}
