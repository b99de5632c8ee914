package com.jalbebex.sdk.model.vo.response.account;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One session (phone or browser) signed in to the account.
 */
@Entity
public class TrustedDevicesInfo {

    @SerializedName("id")
    @PrimaryKey
    @NonNull
    public String trustedDeviceId = "";

    @SerializedName("updatedAt")
    public long updatedAt;

    @SerializedName("deviceName")
    public String deviceName;

    @SerializedName("updatedDate")
    public String updatedDate;

    @SerializedName("isMobile")
    public boolean isMobile;

    @SerializedName("snsEndpoint")
    public String mSnsEndPoint;

    @SerializedName("location")
    public String mLocation;

    @SerializedName("appName")
    public String appName;

    public String getTrustedDeviceId() {
        return trustedDeviceId;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getLocation() {
        return mLocation;
    }

    public boolean isMobile() {
        return isMobile;
    }

    public String getSnsEndPoint() {
        return mSnsEndPoint;
    }

    /** The device name, or the app name when the session names no device. */
    public String getDisplayDeviceName() {
        return deviceName != null ? deviceName : appName;
    }

    /** The name to show, or the given brand name when the session names neither device nor app. */
    public String getDisplayDeviceName(String brandName) {
        String name = getDisplayDeviceName();
        return name != null ? name : brandName;
    }
}
