/*
 * Wraps the reply's data array of sessions; the array stays null when the reply has no data field.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET v7/user_sessions/trusted_device.
 */
public class TrustedDevicesList {

    @SerializedName("data")
    public TrustedDevicesInfo[] trustedDevicesList;

    public TrustedDevicesInfo[] getTrustedDevicesList() {
        return trustedDevicesList;
    }
}
