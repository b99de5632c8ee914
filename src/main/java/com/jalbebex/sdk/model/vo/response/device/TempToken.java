package com.jalbebex.sdk.model.vo.response.device;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the device pre-registration: a short-lived token the camera registers itself with.
 */
@Entity
public class TempToken {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @SerializedName("temp_auth_token")
    public String tempAuthToken;

    public String getTempAuthToken() {
        return tempAuthToken;
    }
}
