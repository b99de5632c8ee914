/*
 * Gson request body naming the files whose thumbnails should be downloaded, along with a file type
 * and a content type, all sent under snake_case keys.
 */
package com.jalbebex.sdk.model.vo.request.media;

import com.google.gson.annotations.SerializedName;

public class DownloadThumbnailRequest {

    @SerializedName("file_type")
    public String mFileType;

    @SerializedName("content_type")
    public String mContentType;

    @SerializedName("files")
    public String[] mFiles;

    public String getContentType() {
        return mContentType;
    }

    public String getFileType() {
        return mFileType;
    }

    public String[] getFiles() {
        return mFiles;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public void setFileType(String fileType) {
        mFileType = fileType;
    }

    /**
     * Holds the caller's array itself, so changes made to it before serialization show in the
     * request.
     */
    public void setFiles(String[] files) {
        mFiles = files;
    }
}
