/*
 * Gson request body asking for an upload URL for a file, tied to a device registration ID.
 */
package com.jalbebex.sdk.model.vo.request.media;

import com.google.gson.annotations.SerializedName;

public class UploadUrlRequest {
    /**
     * The file name goes under the camelCase key fileName, while the registration ID uses the
     * snake_case key registration_id.
     */
    @SerializedName("fileName")
    public String mFilename;

    @SerializedName("registration_id")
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
