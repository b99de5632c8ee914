/*
 * Gson request body identifying one media file to delete by its name and content type. The
 * constructor sets both values, and the setters can replace them.
 */
package com.jalbebex.sdk.model.vo.request.media;

import com.google.gson.annotations.SerializedName;

public class MediaDeleteRequest {

    @SerializedName("file")
    public String mFileName;

    /**
     * This key is camelCase contentType, unlike content_type in DownloadThumbnailRequest.
     */
    @SerializedName("contentType")
    public String mContentType;

    public MediaDeleteRequest(String fileName, String contentType) {
        mFileName = fileName;
        mContentType = contentType;

    }

    public String getContentType() {
        return mContentType;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }
}
