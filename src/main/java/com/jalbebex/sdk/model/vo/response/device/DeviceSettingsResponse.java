package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One device's entry in the reply of GET /v6/devices/device_settings: its settings by name.
 */
public class DeviceSettingsResponse {

    @SerializedName("mac_address")
    public String macAddress;

    @SerializedName("device_settings")
    public Map<String, String> deviceSettings;

    public String getMacAddress() {
        return macAddress;
    }

    public Map<String, String> getDeviceSettings() {
        return deviceSettings;
    }
}
