/*
 * Top level of the image server reply: a user id, an available-space count and a map from tag key
 * to ImageTag. Data flows from this map to each ImageTag, then its ImageRecord array, then each
 * record's ImageData array.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ImageServerResponse {

    @SerializedName(value = "userId")
    public String userId;

    @SerializedName(value = "availableSpace")
    public int availableSpace;

    @SerializedName(value = "tags")
    public Map<String, ImageTag> tag;


    public ImageServerResponse(String userId, int availableSpace, Map<String, ImageTag> tag) {
        this.userId = userId;
        this.availableSpace = availableSpace;
        this.tag = tag;
    }

    public int getAvailableSpace() {
        return availableSpace;
    }

    public Map<String, ImageTag> getTag() {
        return tag;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvailableSpace(int availableSpace) {
        this.availableSpace = availableSpace;
    }

    /**
     * Named setTags although the getter is getTag; both work on the same map, which is stored by
     * reference.
     */
    public void setTags(Map<String, ImageTag> tag) {
        this.tag = tag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
