/*
 * A plain Gson model of a user session, holding identity fields, auth and refresh tokens with
 * their expiry strings, notification fields, and login and timestamp data. It is not a Room
 * entity. Every field has a getter and setter with no checks or conversions, so values come back
 * exactly as parsed or set.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Stores user session info
 */

public class SessionInfo {

    @SerializedName("id")
    @NonNull
    public String id;

    @SerializedName("appUniqueId")
    public String appUniqueId;


    @SerializedName("userId")
    public String userId;

    @SerializedName("clientId")
    public String clientId;


    @SerializedName("userAgent")
    public String userAgent;

    @SerializedName("notificationType")
    public String notificationType;

    /**
     * Both expiry times stay strings as received, so comparing either one with the current time
     * requires parsing it first.
     */
    @SerializedName("authTokenExpiresAt")
    public String authTokenExpiresAt;

    @SerializedName("refreshTokenExpiresAt")
    public String refreshTokenExpiresAt;

    @SerializedName("scopes")
    public String scopes;

    @SerializedName("authToken")
    public String authToken;

    @SerializedName("refreshToken")
    public String refreshToken;


    /**
     * A primitive int, so a missing "certType" parses as 0.
     */
    @SerializedName("certType")
    public int certType;


    @SerializedName("deviceCode")
    public String deviceCode;

    @SerializedName("registrationId")
    public String registrationId;

    @SerializedName("softwareVersion")
    public String softwareVersion;

    /**
     * baiduChannelId, baiduUserId and snsEndpoint are independent strings, and each is null when
     * the reply omits it.
     */
    @SerializedName("baiduChannelId")
    public String baiduChannelId;

    @SerializedName("baiduUserId")
    public String baiduUserId;

    @SerializedName("snsEndpoint")
    public String snsEndpoint;


    /**
     * A boxed Boolean, so null means the reply omitted the key, which is distinct from false.
     */
    @SerializedName("notificationEnabled")
    public Boolean notificationEnabled;

    @SerializedName("applicationId")
    public String applicationId;

    /**
     * lastLoggedinIP and lastLoggedinDate are kept as strings, while updatedAt and createdAt are
     * longs.
     */
    @SerializedName("lastLoggedinIP")
    public String lastLoggedinIP;


    @SerializedName("lastLoggedinDate")
    public String lastLoggedinDate;


    /**
     * A primitive long, so 0 stands for a missing "updatedAt".
     */
    @SerializedName("updatedAt")
    public long updatedAt;


    @SerializedName("appName")
    public String appName;


    /**
     * Like updatedAt, this is 0 when "createdAt" was absent.
     */
    @SerializedName("createdAt")
    public long createdAt;


    public String getAppName() {
        return appName;
    }

    public String getAppUniqueId() {
        return appUniqueId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAuthTokenExpiresAt() {
        return authTokenExpiresAt;
    }

    public String getBaiduChannelId() {
        return baiduChannelId;
    }

    public String getBaiduUserId() {
        return baiduUserId;
    }

    /**
     * Returns 0 both for a reported 0 and for a missing key.
     */
    public int getCertType() {
        return certType;
    }

    public String getClientId() {
        return clientId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getId() {
        return id;
    }

    public String getLastLoggedinDate() {
        return lastLoggedinDate;
    }

    public String getLastLoggedinIP() {
        return lastLoggedinIP;
    }

    /**
     * Returns the boxed value; unboxing it into a boolean throws NullPointerException when the key
     * was absent.
     */
    public Boolean getNotificationEnabled() {
        return notificationEnabled;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefreshTokenExpiresAt() {
        return refreshTokenExpiresAt;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getScopes() {
        return scopes;
    }

    public String getSnsEndpoint() {
        return snsEndpoint;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppUniqueId(String appUniqueId) {
        this.appUniqueId = appUniqueId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setAuthTokenExpiresAt(String authTokenExpiresAt) {
        this.authTokenExpiresAt = authTokenExpiresAt;
    }

    public void setBaiduChannelId(String baiduChannelId) {
        this.baiduChannelId = baiduChannelId;
    }

    public void setBaiduUserId(String baiduUserId) {
        this.baiduUserId = baiduUserId;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastLoggedinDate(String lastLoggedinDate) {
        this.lastLoggedinDate = lastLoggedinDate;
    }

    public void setLastLoggedinIP(String lastLoggedinIP) {
        this.lastLoggedinIP = lastLoggedinIP;
    }

    /**
     * Accepts null, which getNotificationEnabled then returns unchanged.
     */
    public void setNotificationEnabled(Boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefreshTokenExpiresAt(String refreshTokenExpiresAt) {
        this.refreshTokenExpiresAt = refreshTokenExpiresAt;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setScopes(String scopes) {
        this.scopes = scopes;
    }

    public void setSnsEndpoint(String snsEndpoint) {
        this.snsEndpoint = snsEndpoint;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
