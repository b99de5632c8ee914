/*
 * Describes a child profile that is both a Room table row and a Gson JSON body, each field's JSON
 * key set by @SerializedName. The embedded ProfileSettings has its two fields stored as columns of
 * this same table, while in JSON they nest under "profile_settings". Two constructors build
 * instances by hand, and Serializable lets whole profiles, settings included, pass through Java
 * serialization.
 */
package com.jalbebex.sdk.model.entity;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

@Entity
public class BabyProfile implements Serializable {
    @SerializedName("dob")
    public String dob;

    @SerializedName("name")
    public String name;

    @SerializedName("gender")
    public String gender;

    /**
     * The UUID primary key cannot be null, so a profile built with the shorter constructor needs
     * setId before Room stores it.
     */
    @SerializedName("id")
    @PrimaryKey
    @NonNull
    public UUID id;

    @SerializedName("user_id")
    public UUID userId;

    @SerializedName("picture_path")
    public String picturePath;

    @SerializedName("updatedAt")
    public String updatedAt;

    @SerializedName("type")
    public String type;

    @SerializedName("profile_settings")
    @Embedded
    public ProfileSettings profileSettings;
    @SerializedName(value = "countryCode")
    public String countryCode;

    @Ignore
    public BabyProfile(UUID id, String userId, String name, String dob, String gender, String picturePath, String updatedAt,
                       ProfileSettings profileSettings, String countryCode) {
        this.id = id;
        // UUID.fromString throws IllegalArgumentException for text that is not a UUID and
        // NullPointerException for null, so the caller must pass a valid id string; this
        // constructor does not set type, so it stays null.
        this.userId = UUID.fromString(userId);
        this.name = name;
        this.dob = dob;
        this.gender = gender;
        this.picturePath = picturePath;
        this.updatedAt = updatedAt;
        this.profileSettings = profileSettings;
        this.countryCode = countryCode;
    }

    /**
     * Leaves id, userId, picturePath and updatedAt null; the two ids can be filled in later
     * through setId and setUserId.
     */
    @Ignore
    public BabyProfile(String dob,
                       String gender, String name, String countryCode, String type, ProfileSettings profileSettings) {
        this.name = name;
        this.dob = dob;
        this.gender = gender;
        this.countryCode = countryCode;
        this.type = type;
        this.profileSettings = profileSettings;
    }

    public UUID getId() {
        return id;
    }

    public void setUserId(UUID userID) {
        userId = userID;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public ProfileSettings getProfileSettings() {
        return profileSettings;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public UUID getUserId() {
        return userId;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public static class ProfileSettings implements Serializable {
        /**
         * Held as a String, so getIsBabyProfile returns text and callers compare it as text rather
         * than as a boolean.
         */
        @SerializedName("IS_BABY_PROFILE")
        public String isBabyProfile;
        @SerializedName("country")
        public String country;

        public ProfileSettings(String country, String isBabyProfile) {
            this.country = country;
            this.isBabyProfile = isBabyProfile;
        }

        public String getCountry() {
            return country;
        }

        public String getIsBabyProfile() {
            return isBabyProfile;
        }
    }
}
