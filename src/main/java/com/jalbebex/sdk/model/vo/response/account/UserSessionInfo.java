/*
 * Room entity filled by Gson from the sign-in reply. The nested session object is embedded, so its
 * fields become columns of this same row.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user and the session the server opened for this app. One row, sid 0.
 */
@Entity
public class UserSessionInfo {

    /**
     * Gson never fills this field, so a parsed reply keeps sid 0 unless the caller sets it.
     */
    @PrimaryKey
    public int sid;

    @SerializedName("email")
    public String email;

    @SerializedName("name")
    public String name;

    @SerializedName("uniqueRegistrationId")
    public String uniqueRegistrationId;

    @SerializedName("userSession")
    @Embedded
    public SessionInfo userSessionInfo;

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getUniqueRegistrationId() {
        return uniqueRegistrationId;
    }

    public SessionInfo getUserSessionInfo() {
        return userSessionInfo;
    }
}
