/*
 * Models one page of a media listing: Gson maps "contents" to an array of Content entries and
 * "total_pages" to the page count. Each Content describes a file with its name, URL, length, MD5
 * checksum, size, thumbnail, thumbnail URL and title. Nothing is computed here, and the getters
 * and setters read and write the same public fields that Gson writes directly.
 */
package com.jalbebex.sdk.model.vo.response.media;

import com.google.gson.annotations.SerializedName;

public class MediaResponse {

    public class Content {
        @SerializedName("file")
        public String       mFile;
        @SerializedName("file_url")
        public String       mFileUrl;
        @SerializedName("length")
        public String       mLength;
        @SerializedName("md5_checksum")
        public String       mMD5Checksum;
        /**
         * This is a primitive double, so a reply without "size" yields 0.0 rather than null, and
         * an absent size can't be told apart from a zero one.
         */
        @SerializedName("size")
        public double       mSize;
        @SerializedName("thumbnail")
        public String       mThumbnail;
        @SerializedName("thumbnail_url")
        public String       mThumbnailUrl;
        @SerializedName("title")
        public String       mTitle;

        public String getFile() {
            return mFile;
        }

        public String getFileUrl() {
            return mFileUrl;
        }

        public String getLength() {
            return mLength;
        }

        public String getMD5Checksum() {
            return mMD5Checksum;
        }

        public double getSize() {
            return mSize;
        }

        public String getThumbnail() {
            return mThumbnail;
        }

        public String getThumbnailUrl() {
            return mThumbnailUrl;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setFile(String file) {
            mFile = file;
        }

        public void setFileUrl(String fileUrl) {
            mFileUrl = fileUrl;
        }

        public void setLength(String length) {
            mLength = length;
        }

        public void setMD5Checksum(String MD5Checksum) {
            mMD5Checksum = MD5Checksum;
        }

        public void setSize(double size) {
            mSize = size;
        }

        public void setThumbnail(String thumbnail) {
            mThumbnail = thumbnail;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            mThumbnailUrl = thumbnailUrl;
        }

        public void setTitle(String title) {
            mTitle = title;
        }
    }


    @SerializedName("contents")
    public Content[] mContents;
    @SerializedName("total_pages")
    public int mTotalPages;

    public Content[] getContents() {
        return mContents;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public void setContents(Content[] contents) {
        mContents = contents;
    }

    public void setTotalPages(int totalPages) {
        mTotalPages = totalPages;
    }
}
