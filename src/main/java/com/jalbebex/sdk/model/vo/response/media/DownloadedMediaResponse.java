/*
 * Holds the parsed reply that lists downloaded media: Gson fills the top-level "data" array with
 * Data entries, each carrying a url, filename, thumbnail, type and title as plain strings. Gson
 * writes the annotated fields directly, so the setters are for callers who build or change
 * instances by hand. The two toString methods nest, with the outer one printing every entry
 * through the inner one.
 */
package com.jalbebex.sdk.model.vo.response.media;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class DownloadedMediaResponse {

    @SerializedName("data")
    public Data[] mData;

    public Data[] getData() {
        return mData;
    }

    public void setData(Data[] data) {
        mData = data;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DownloadedMediaResponse{");
        // Arrays.toString prints "null" for a missing array and calls Data.toString on each
        // element, so two entries print as mData=[Data{...}, Data{...}].
        sb.append("mData=").append(Arrays.toString(mData));
        sb.append('}');
        return sb.toString();
    }

    public class Data{
        @SerializedName("url")
        public String mUrl;

        @SerializedName("filename")
        public String mFilename;

        @SerializedName("thumbnail")
        public String mThumbnail;

        @SerializedName("type")
        public String mType;

        @SerializedName("title")
        public String mTitle;

        public String getFilename() {
            return mFilename;
        }

        public String getThumbnail() {
            return mThumbnail;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getType() {
            return mType;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setFilename(String filename) {
            mFilename = filename;
        }

        public void setThumbnail(String thumbnail) {
            mThumbnail = thumbnail;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setType(String type) {
            mType = type;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Data{");
            sb.append("mUrl='").append(mUrl).append('\'');
            sb.append(", mFilename='").append(mFilename).append('\'');
            sb.append(", mThumbnail='").append(mThumbnail).append('\'');
            sb.append(", mType='").append(mType).append('\'');
            sb.append(", mTitle='").append(mTitle).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
