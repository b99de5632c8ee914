/*
 * Describes one stored image for Gson: where it was taken, its UUID, timestamps as text, links to
 * the full file and its thumbnail, and a map of extra string attributes. ImageRecord holds these
 * objects in arrays.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.UUID;

public class ImageData {

    /**
     * Coordinates are floats that default to 0 when absent, which is also a valid position, so a
     * missing location cannot be told from one at 0, 0.
     */
    @SerializedName(value = "latitude")
    public float latitude;

    @SerializedName(value = "longitude")
    public float longitude;

    /**
     * Gson parses this from the UUID's string form; a malformed value makes parsing of the whole
     * reply fail.
     */
    @SerializedName(value = "id")
    public UUID id;

    /**
     * A string here, unlike ImageRecord.updatedAt, which is a long; the two are not converted into
     * each other.
     */
    @SerializedName(value = "updatedAt")
    public String updatedAt;

    @SerializedName(value = "deleteAt")
    public String deleteAt;

    @SerializedName(value = "file")
    public String fileLink;

    @SerializedName(value = "thumbnail")
    public String thumbnailLink;

    @SerializedName(value = "attributes")
    public Map<String, String> attributeMap;

    /**
     * Sets every field except attributeMap, which stays null until setAttributeMap is called. Gson
     * does not need this constructor when parsing and fills attributes from JSON.
     */
    public ImageData(UUID id, float latitude, float longitude, String updatedAt, String deleteAt, String fileLink, String thumbnailLink) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.updatedAt = updatedAt;
        this.deleteAt = deleteAt;
        this.fileLink = fileLink;
        this.thumbnailLink = thumbnailLink;
    }

    public Map<String, String> getAttributeMap() {
        return attributeMap;
    }

    public String getDeleteAt() {
        return deleteAt;
    }

    public String getFileLink() {
        return fileLink;
    }

    public UUID getId() {
        return id;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAttributeMap(Map<String, String> attributeMap) {
        this.attributeMap = attributeMap;
    }

    public void setDeleteAt(String deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setThumbnailLink(String thumbnailLink) {
        this.thumbnailLink = thumbnailLink;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
