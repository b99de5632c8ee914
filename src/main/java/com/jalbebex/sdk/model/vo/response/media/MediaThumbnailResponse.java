package com.jalbebex.sdk.model.vo.response.media;

import b.h.d.p.c;

public class MediaThumbnailResponse {

    /**
     * Key is "content" (singular) while the field and accessors use the plural.
     */
    @c("content")
    public Content[] mContents;

    public Content[] getContents() {
        return mContents;
    }

    public void setContents(Content[] contents) {
        mContents = contents;
    }

    /**
     * Non-static inner class; building one needs a MediaThumbnailResponse instance.
     */
    public class Content{
        @c("filename")
        public String mFilename;

        @c("url")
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
