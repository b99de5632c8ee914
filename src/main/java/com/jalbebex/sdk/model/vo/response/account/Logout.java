/*
 * Holds the logout reply's status code and message; a status missing from the reply reads as 0.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of DELETE /v7/user_sessions/logout.
 */
public class Logout {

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
