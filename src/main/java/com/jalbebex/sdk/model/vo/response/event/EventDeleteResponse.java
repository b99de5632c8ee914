/*
 * Gson reply of an event deletion: an int status, which is 0 if absent, and the data field as a
 * plain string.
 */
package com.jalbebex.sdk.model.vo.response.event;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the event delete calls.
 */
public class EventDeleteResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("data")
    public String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
