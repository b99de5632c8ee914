/*
 * Reply of the forgot-password call, parsed by Gson and also stored as a Room entity.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class ForgotPasswordResponse {

    @SerializedName("status")
    @PrimaryKey(autoGenerate = true)
    public Integer status;

    @SerializedName("data")
    public String data;

    @SerializedName("message")
    public String message;

    public Integer getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
