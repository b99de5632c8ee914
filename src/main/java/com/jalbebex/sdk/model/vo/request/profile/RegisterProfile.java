/*
 * Gson request body describing a profile to register: name, birth date, height, gender, blood
 * group, relation, type and an optional map of settings. All values are strings, and the settings
 * map is sent as a nested JSON object under profile_settings. The class also implements
 * Serializable, so an instance can be passed through Java serialization.
 */
package com.jalbebex.sdk.model.vo.request.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class RegisterProfile implements Serializable {

    @SerializedName("name")
    public String mName;

    @SerializedName("dob")
    public String mDOB;

    @SerializedName("height")
    public String mHeight;

    @SerializedName("gender")
    public String mGender;

    @SerializedName("blood_group")
    public String mBloodGroup;

    @SerializedName("relation")
    public String mRelation;

    @SerializedName("type")
    public String mType;

    /**
     * The seven-argument constructor does not set this field, so it stays null until
     * setProfileSettings is called. HashMap is Serializable, so this field does not stop the
     * object from being serialized.
     */
    @SerializedName("profile_settings")
    public HashMap<String, String> mProfileSettings;

    public RegisterProfile(String name, String dob, String height, String gender,String bloodGrp,
                           String relation, String type) {
        mName = name;
        mDOB = dob;
        mHeight = height;
        mGender = gender;
        mBloodGroup = bloodGrp;
        mRelation = relation;
        mType = type;

    }
    
    public String getBloodGroup() {
        return mBloodGroup;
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

    public String getName() {
        return mName;
    }

    public HashMap<String, String> getProfileSettings() {
        return mProfileSettings;
    }

    public String getRelation() {
        return mRelation;
    }

    public String getType() {
        return mType;
    }

    public void setBloodGroup(String bloodGroup) {
        mBloodGroup = bloodGroup;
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

    public void setName(String name) {
        mName = name;
    }

    /**
     * Stores the given map itself, not a copy.
     */
    public void setProfileSettings(HashMap<String, String> profileSettings) {
        mProfileSettings = profileSettings;
    }

    public void setRelation(String relation) {
        mRelation = relation;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * No-argument constructor that leaves every field null, so the object can be built up through
     * the setters.
     */
    public RegisterProfile() {
    }

}
