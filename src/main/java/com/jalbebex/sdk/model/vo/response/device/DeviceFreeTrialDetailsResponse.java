/*
 * Gson reply of the free-trial request, with an int status and a message; an absent status reads
 * as 0.
 */
package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the free-trial request for one device.
 */
public class DeviceFreeTrialDetailsResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
