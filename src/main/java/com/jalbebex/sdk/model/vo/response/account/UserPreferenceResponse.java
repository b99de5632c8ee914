/*
 * Gson reply that is also stored as a Room row. Each flag is a boxed Boolean, so null marks a flag
 * the reply left out, which is distinct from false.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /v8/users/user_preferences: which contacts of the account are verified.
 */
@Entity
public class UserPreferenceResponse {

    @SerializedName("status")
    @PrimaryKey(autoGenerate = true)
    public Integer mStatus;

    @SerializedName("isOtaEnabled")
    public Boolean isOtaEnabled;

    @SerializedName("isPrimaryNumberVerified")
    public Boolean isPrimaryNumberVerified;

    @SerializedName("isSecondaryNumberVerified")
    public Boolean isSecondaryNumberVerified;

    @SerializedName("isEmailVerified")
    public Boolean isEmailVerified;

    public Integer getStatus() {
        return mStatus;
    }

    public Boolean getOtaEnabled() {
        return isOtaEnabled;
    }

    public Boolean getPrimaryNumberVerified() {
        return isPrimaryNumberVerified;
    }

    public Boolean getSecondaryNumberVerified() {
        return isSecondaryNumberVerified;
    }

    public Boolean getEmailVerified() {
        return isEmailVerified;
    }
}
