/*
 * Reads a device registration reply whose "data" object carries an auth token, id, plan id,
 * registration id and signature; each getter returns that field, or a fallback when "data" is
 * absent.
 */
package com.jalbebex.sdk.model.vo.bleDeviceResponse;

import com.google.gson.annotations.SerializedName;

import com.jalbebex.sdk.model.vo.HubbleResponse;

public class BleRegisterDetails extends HubbleResponse {
  @SerializedName("data")
  public DeviceRegistrationResponse mAuthenticationResponse;

  public String getAuthToken() {
    // Null here, as in the other String getters, means either no "data" object or no value for
    // that key.
    String token = null;
    if (mAuthenticationResponse != null) token = mAuthenticationResponse.mAuthToken;
    return token;
  }

  public int getID() {
    // -1 marks a missing "data" object; if "data" is present but has no "id", the int field keeps
    // Java's default and 0 is returned instead.
    int id = -1;

    if (mAuthenticationResponse != null) id = mAuthenticationResponse.mID;
    return id;
  }

  public String getPlanID() {
    String planID = null;
    if (mAuthenticationResponse != null) planID = mAuthenticationResponse.mPlanID;
    return planID;
  }

  public String getRegistrationID() {
    String registrationID = null;
    if (mAuthenticationResponse != null) registrationID = mAuthenticationResponse.mRegistrationID;
    return registrationID;
  }

  public String getSignature() {
    String signature = null;
    if (mAuthenticationResponse != null) signature = mAuthenticationResponse.mSignature;
    return signature;
  }

  public class DeviceRegistrationResponse {

    @SerializedName("auth_token")
    public String mAuthToken;

    @SerializedName("id")
    public int mID;

    @SerializedName("plan_id")
    public String mPlanID;

    @SerializedName("registration_id")
    public String mRegistrationID;

    @SerializedName("signature")
    public String mSignature;
  }
}
