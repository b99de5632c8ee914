package com.jalbebex.sdk.model.vo.response.media;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the audio upload-URL request: where the file is to be put.
 */
public class UploadUrlResponse {

    @SerializedName("data")
    public UploadUrl data;

    public UploadUrl getData() {
        return data;
    }

    public static class UploadUrl {

        @SerializedName("url")
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
