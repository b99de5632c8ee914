/*
 * Holds the fields of a login request body: device and app registration details, a primary contact
 * number with a one-time code, device MAC addresses, a contact type, a session id, a unique login
 * id and an MQTT details flag. Under Gson's default settings only fields with non-null values
 * appear in the JSON, except the primitive certType and includeMqttSetupDetails, which are always
 * written.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

public class Login {
  @SerializedName("certType")
  public int certType;

  @SerializedName("deviceCode")
  public String deviceCode;

  @SerializedName("registrationId")
  public String registrationId;

  @SerializedName("appName")
  public String appName;

  @SerializedName("notificationType")
  public String notificationType;

  /**
   * Kept as text, so leading zeros or a plus sign in the number survive as given.
   */
  @SerializedName("primaryContactNumber")
  public String mPrimaryContactNumber;

  @SerializedName("otp")
  public String mOtp;

  /**
   * Sent as a JSON array under "deviceMacAddress"; the getter and setter share the array itself,
   * so changing its elements later changes the request.
   */
  @SerializedName("deviceMacAddress")
  public String[] mDeviceMacAddressList;

  @SerializedName("contactType")
  public String mContactType;

  @SerializedName("sessionId")
  public String sessionId;

  /**
   * Set through setUniqueLoginId, which stores its loginType parameter here unchanged.
   */
  @SerializedName("uniqueLoginId")
  public String mUniqueLoginId;

  /**
   * Defaults to false when never set, and is still written to the JSON in that case.
   */
  @SerializedName("includeMqttSetupDetails")
  public boolean includeMqttSetupDetails;

  public int getCertType() {
    return certType;
  }

  public String getDeviceCode() {
    return deviceCode;
  }

  public String getRegistrationId() {
    return registrationId;
  }

  public String getAppName() {
    return appName;
  }

  public String getNotificationType() {
    return notificationType;
  }

  public String getPrimaryContactNumber() {
    return mPrimaryContactNumber;
  }

  public String getOtp() {
    return mOtp;
  }

  public String[] getDeviceMacAddressList() {
    return mDeviceMacAddressList;
  }

  public String getContactType() {
    return mContactType;
  }

  public boolean isIncludeMqttSetupDetails() {
    return includeMqttSetupDetails;
  }

  public String getSessionId() {
    return sessionId;
  }

  public String getUniqueLoginId() {
    return mUniqueLoginId;
  }

  public void setCertType(int certType) {
    this.certType = certType;
  }

  public void setDeviceCode(String deviceCode) {
    this.deviceCode = deviceCode;
  }

  public void setIncludeMqttSetupDetails(boolean includeMqttSetupDetails) {
    this.includeMqttSetupDetails = includeMqttSetupDetails;
  }

  public void setRegistrationId(String registrationId) {
    this.registrationId = registrationId;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setNotificationType(String notificationType) {
    this.notificationType = notificationType;
  }

  public void setPrimaryContactNumber(String primaryContactNumber) {
    this.mPrimaryContactNumber = primaryContactNumber;
  }

  public void setOtp(String otp) {
    this.mOtp = otp;
  }

  public void setDeviceMacAddressList(String[] deviceMacAddressList) {
    this.mDeviceMacAddressList = deviceMacAddressList;
  }

  public void setContactType(String contactType) {
    this.mContactType = contactType;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setUniqueLoginId(String loginType) {
    this.mUniqueLoginId = loginType;
  }
}
