/*
 * Serves both as the Gson model of a registered profile and as a Room table row, so each field
 * carries a JSON key and a column name with the same text. The id column is the primary key that
 * identifies each row. Gson and Room read and write the public fields directly, and plain getters
 * and setters sit alongside them.
 */
package com.jalbebex.sdk.model.vo.response.profile;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The primary key names the column "id", which maps to mID below, so renaming that column means
 * updating this key as well.
 */
@Entity(primaryKeys = "id")
public class ProfileRegistrationResponse {

    @ColumnInfo(name = "blood_group")
    @SerializedName("blood_group")
    public String mBloodGroup;
    @ColumnInfo(name = "createdAt")
    @SerializedName("createdAt")
    public String mCreatedAt;
    @ColumnInfo(name = "dob")
    @SerializedName("dob")
    public String mDOB;
    @ColumnInfo(name = "gender")
    @SerializedName("gender")
    public String mGender;
    @ColumnInfo(name = "height")
    @SerializedName("height")
    public String mHeight;
    @NonNull
    @ColumnInfo(name = "id")
    @SerializedName("id")
    public String mID;
    @ColumnInfo(name = "name")
    @SerializedName("name")
    public String mName;
    @ColumnInfo(name = "picture_path")
    @SerializedName("picture_path")
    public String mPicturePath;
    /**
     * Room can't store a map column on its own, so this field needs a registered type converter.
     * Gson builds the map from a JSON object whose values are strings.
     */
    @ColumnInfo(name = "profile_settings")
    @SerializedName("profile_settings")
    public HashMap<String, String> mProfileSettings;
    @ColumnInfo(name = "profile_user_id")
    @SerializedName("profile_user_id")
    public String mProfileUserID;
    @ColumnInfo(name = "relation")
    @SerializedName("relation")
    public String mRelation;
    @ColumnInfo(name = "type")
    @SerializedName("type")
    public String type;
    @ColumnInfo(name = "updatedAt")
    @SerializedName("updatedAt")
    public String mUpdatedAt;
    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    public String mUserID;


    public String getBloodGroup() {
        return mBloodGroup;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public String getDOB() {
        return mDOB;
    }

    public String getGender() {
        return mGender;
    }

    public String getHeight() {
        return mHeight;
    }

    public String getID() {
        return mID;
    }

    public String getName() {
        return mName;
    }

    public String getPicturePath() {
        return mPicturePath;
    }

    public HashMap<String, String> getProfileSettings() {
        return mProfileSettings;
    }

    @NonNull
    public String getProfileUserID() {
        return mProfileUserID;
    }

    public String getRelation() {
        return mRelation;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setBloodGroup(String bloodGroup) {
        mBloodGroup = bloodGroup;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public void setDOB(String DOB) {
        mDOB = DOB;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public void setHeight(String height) {
        mHeight = height;
    }

    public void setID(String ID) {
        mID = ID;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPicturePath(String picturePath) {
        mPicturePath = picturePath;
    }

    public void setProfileSettings(HashMap<String, String> profileSettings) {
        mProfileSettings = profileSettings;
    }

    public void setProfileUserID(@NonNull String profileUserID) {
        mProfileUserID = profileUserID;
    }

    public void setRelation(String relation) {
        mRelation = relation;
    }

    public void setType(String type) {
        // Without this., the parameter named type would shadow the field, and the assignment would
        // only set the parameter to itself.
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public void setUserID(String userID) {
        mUserID = userID;
    }
}
