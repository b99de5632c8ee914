/*
 * Holds a sign-up reply with a status, a message, an embedded data block and a top-level
 * uniqueRegistrationId, and stores it as one Room row keyed by status.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The sign up response.
 */
@Entity
public class RegisterResponse {

    @PrimaryKey(autoGenerate = true)
    @SerializedName("status")
    public Integer status;
    @SerializedName("message")
    public String message;
    /**
     * Embedded without a prefix, so Data's uniqueRegistrationId becomes a column of this table
     * next to mUniRegId.
     */
    @SerializedName("data")
    @Embedded
    public Data data;
    /**
     * Read from the top-level "uniqueRegistrationId", a different JSON key from Data's
     * "unique_registration_id". The two fields are filled independently.
     */
    @SerializedName("uniqueRegistrationId")
    public String mUniRegId;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public @NonNull
    String getUniRegId() {
        return mUniRegId;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUniRegId(@NonNull String uniRegId) {
        mUniRegId = uniRegId;
    }

    public static class Data {

        @SerializedName("unique_registration_id")
        public String uniqueRegistrationId;

        public @NonNull
        String getUniqueRegistrationId() {
            return uniqueRegistrationId;
        }

        public void setUniqueRegistrationId(@NonNull String uniqueRegistrationId) {
            this.uniqueRegistrationId = uniqueRegistrationId;
        }

    }

}
