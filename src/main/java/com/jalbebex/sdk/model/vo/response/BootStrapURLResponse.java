/*
 * Carries one record of an id, a name, an email, audit fields and a set of URLs. Gson fills it
 * from the @SerializedName keys, and Room stores it as a row in a table named after the class.
 * Room names the columns after the Java fields, so the stored column names differ from the JSON
 * keys. Every value is a string, including the two timestamps, and nothing is parsed or validated
 * here.
 */
package com.jalbebex.sdk.model.vo.response;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class BootStrapURLResponse {

    /**
     * mID is the primary key, and Room declares its column NOT NULL, so a record needs an id
     * before it is saved. A second record with the same id collides with the first on insert.
     */
    @NonNull
    @PrimaryKey
    @SerializedName("id")
    public String mID;

    @SerializedName("name")
    public String mName;

    @SerializedName("email")
    public String mEmail;

    /**
     * createdAt and updatedAt stay raw strings, so any ordering or comparison on them is textual
     * unless a caller parses them first.
     */
    @SerializedName("createdAt")
    public String mCreatedAt;

    /**
     * The field is spelled mUpdateAt, but Gson matches the JSON key "updatedAt". Room names its
     * column mUpdateAt.
     */
    @SerializedName("updatedAt")
    public String mUpdateAt;

    /**
     * Each URL field from here through mMqttURL is kept exactly as received. A key missing from
     * the JSON leaves its field null, both in memory and in the stored row.
     */
    @SerializedName("bootstrapUrl")
    public String mBootStrapURL;

    @SerializedName("ntpUrl")
    public String mNtpURL;

    @SerializedName("stunUrl")
    public String mStunURL;

    @SerializedName("pingUrl")
    public String mPingURL;

    @SerializedName("otaUrl")
    public String mOtaURL;

    @SerializedName("wowzaUrl")
    public String mWowzaURL;

    @SerializedName("talkbackUrl")
    public String mTalkBackURL;

    @SerializedName("apiUrl")
    public String mApiURL;

    @SerializedName("createdBy")
    public String mCreatedBy;

    @SerializedName("updatedBy")
    public String mUpdatedBy;

    @SerializedName("csUrl")
    public String mCSURL;

    @SerializedName("uploadUrl")
    public String mUploadURL;

    @SerializedName("identityUrl")
    public String mIdentityURL;

    @SerializedName("mqttUrl")
    public String mMqttURL;

    /**
     * Kept as an opaque string; no code in this class branches on it.
     */
    @SerializedName("discriminator")
    public String mDiscriminator;

    /**
     * The accessors map one to one onto the fields with no conversion. getUpdateAt and setUpdateAt
     * keep the field's spelling, not the JSON key's.
     */
    public String getApiURL() {
        return mApiURL;
    }

    public String getBootStrapURL() {
        return mBootStrapURL;
    }

    public String getCSURL() {
        return mCSURL;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public String getDiscriminator() {
        return mDiscriminator;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getID() {
        return mID;
    }

    public String getIdentityURL() {
        return mIdentityURL;
    }

    public String getMqttURL() {
        return mMqttURL;
    }

    public String getName() {
        return mName;
    }

    public String getNtpURL() {
        return mNtpURL;
    }

    public String getOtaURL() {
        return mOtaURL;
    }

    public String getPingURL() {
        return mPingURL;
    }

    public String getStunURL() {
        return mStunURL;
    }

    public String getTalkBackURL() {
        return mTalkBackURL;
    }

    public String getUpdateAt() {
        return mUpdateAt;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public String getUploadURL() {
        return mUploadURL;
    }

    public String getWowzaURL() {
        return mWowzaURL;
    }

    public void setApiURL(String pApiURL) {
        this.mApiURL = pApiURL;
    }

    public void setBootStrapURL(String pBootStrapURL) {
        this.mBootStrapURL = pBootStrapURL;
    }

    public void setCSURL(String pCSURL) {
        this.mCSURL = pCSURL;
    }

    public void setCreatedAt(String pCreatedAt) {
        this.mCreatedAt = pCreatedAt;
    }

    public void setCreatedBy(String pCreatedBy) {
        this.mCreatedBy = pCreatedBy;
    }

    public void setDiscriminator(String pDiscriminator) {
        this.mDiscriminator = pDiscriminator;
    }

    public void setEmail(String pEmail) {
        this.mEmail = pEmail;
    }

    public void setID(String pID) {
        this.mID = pID;
    }

    public void setIdentityURL(String pIdentityURL) {
        this.mIdentityURL = pIdentityURL;
    }

    public void setMqttURL(String pMqttURL) {
        this.mMqttURL = pMqttURL;
    }

    public void setName(String pName) {
        this.mName = pName;
    }

    public void setNtpURL(String pNtpURL) {
        this.mNtpURL = pNtpURL;
    }

    public void setOtaURL(String pOtaURL) {
        this.mOtaURL = pOtaURL;
    }

    public void setPingURL(String pPingURL) {
        this.mPingURL = pPingURL;
    }

    public void setStunURL(String pStunURL) {
        this.mStunURL = pStunURL;
    }

    public void setTalkBackURL(String pTalkBackURL) {
        this.mTalkBackURL = pTalkBackURL;
    }

    public void setUpdateAt(String pUpdateAt) {
        this.mUpdateAt = pUpdateAt;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        this.mUpdatedBy = pUpdatedBy;
    }

    public void setUploadURL(String pUploadURL) {
        this.mUploadURL = pUploadURL;
    }

    public void setWowzaURL(String pWowzaURL) {
        this.mWowzaURL = pWowzaURL;
    }
}
