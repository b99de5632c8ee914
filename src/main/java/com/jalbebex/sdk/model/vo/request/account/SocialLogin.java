/*
 * Gson request body for signing in with a token from an external identity provider, with each
 * field written under the JSON key in its @SerializedName annotation. The constructor fills the
 * three identifying values, and the setters add device and notification details before the object
 * is serialized.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

public class SocialLogin {

    @SerializedName("appName")
    public String appName;

    @SerializedName("socialLoginType")
    public String socialLoginType;

    @SerializedName("idToken")
    public String idToken;

    /**
     * This is a primitive int, so it is sent as 0 unless a value is set; it cannot be left absent
     * the way the String fields can.
     */
    @SerializedName("certType")
    public int certType;

    @SerializedName("deviceCode")
    public String deviceCode;

    @SerializedName("registrationId")
    public String registrationId;

    @SerializedName("notificationType")
    public String notificationType;

    /**
     * Sets only the app name, login type and token; certType stays 0 and the device, registration
     * and notification fields stay null until their setters are called.
     */
    public SocialLogin(String appName, String socialLoginType, String idToken) {
        this.appName = appName;
        this.socialLoginType = socialLoginType;
        this.idToken = idToken;
    }

    public String getAppName() {
        return appName;
    }

    public int getCertType() {
        return certType;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getSocialLoginType() {
        return socialLoginType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setSocialLoginType(String socialLoginType) {
        this.socialLoginType = socialLoginType;
    }
}
