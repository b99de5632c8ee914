package com.jalbebex.sdk.model.vo.request.media;

import b.h.d.p.c;

/**
 * The keys mix styles: "fileName" is camelCase and "registration_id" is snake_case.
 */
public class UploadUrlRequest {
    @c("fileName")
    public String mFilename;

    @c("registration_id")
    public String mRegistrationId;

    public UploadUrlRequest(String filename, String registrationId) {
        mFilename = filename;
        mRegistrationId = registrationId;
    }

    public String getFilename() {
        return mFilename;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public void setFilename(String filename) {
        mFilename = filename;
    }

    public void setRegistrationId(String registrationId) {
        mRegistrationId = registrationId;
    }

}
