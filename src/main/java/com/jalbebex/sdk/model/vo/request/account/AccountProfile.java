/*
 * Builds the JSON body for an account profile: the constructor fills six text fields, and
 * profile_settings stays null until setProfileSettings supplies a map.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class AccountProfile {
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


  /**
   * With Gson's default settings a null map is left out of the output, so the key appears only
   * after setProfileSettings; the setter and getter pass the map itself, so later edits to it
   * change the request.
   */
  @SerializedName("profile_settings")
  public HashMap<String, String> mProfileSettings;




  /**
   * All values are kept as given, including nulls and unchecked text such as height or dob
   * formats.
   */
  public AccountProfile(
      String name, String dob, String height, String gender, String bloodGroup, String relation) {

    this.mName = name;
    this.mDOB = dob;
    this.mHeight = height;
    this.mGender = gender;
    this.mBloodGroup = bloodGroup;
    this.mRelation = relation;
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

  public void setBloodGroup(String bloodGroup) {
    this.mBloodGroup = bloodGroup;
  }

  public void setDOB(String DOB) {
    this.mDOB = DOB;
  }

  public void setGender(String gender) {
    this.mGender = gender;
  }

  public void setHeight(String height) {
    this.mHeight = height;
  }

  public void setName(String name) {
    this.mName = name;
  }

  public void setProfileSettings(HashMap<String, String> profileSettings) {
    this.mProfileSettings = profileSettings;
  }

  public void setRelation(String relation) {
    this.mRelation = relation;
  }
}
