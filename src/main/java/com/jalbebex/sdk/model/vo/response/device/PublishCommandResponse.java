/*
 * Gson reply of the send-command call, with status, message and a data string; each stays at 0 or
 * null when the reply omits it.
 */
package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST /v1/devices/{registration_id}/send_command.json.
 */
public class PublishCommandResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public String data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
