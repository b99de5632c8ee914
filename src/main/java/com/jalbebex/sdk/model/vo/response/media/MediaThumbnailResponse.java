/*
 * Carries a list of thumbnails parsed by Gson, where each Content pairs a filename with a URL.
 */
package com.jalbebex.sdk.model.vo.response.media;

import com.google.gson.annotations.SerializedName;

public class MediaThumbnailResponse {

    /**
     * The JSON key is the singular "content", unlike the "contents" key that MediaResponse reads,
     * and changing it would leave this array null.
     */
    @SerializedName("content")
    public Content[] mContents;

    public Content[] getContents() {
        return mContents;
    }

    public void setContents(Content[] contents) {
        mContents = contents;
    }

    public class Content{
        @SerializedName("filename")
        public String mFilename;

        @SerializedName("url")
        public String mUrl;

        public String getFilename() {
            return mFilename;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setFilename(String filename) {
            mFilename = filename;
        }

        public void setUrl(String url) {
            mUrl = url;
        }
    }
}
