/*
 * Room row for one device setting. The composite key of MAC address and setting name means no two
 * rows can share the same pair.
 */
package com.jalbebex.sdk.model.vo.response.device;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One named setting of one device (camera or sensor), keyed by the device's MAC address.
 */
@Entity(primaryKeys = {"macAddress", "settingName"})
public class DeviceSettings {

    // Defaults to an empty string because key columns must be non-null.
    @NonNull
    public String macAddress = "";

    @NonNull
    public String settingName = "";

    public String settingValue;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }

    @Override
    public String toString() {
        // For example, setting "volume" with value "5" on MAC "001122" prints as 001122:volume=5.
        return macAddress + ":" + settingName + "=" + settingValue;
    }
}
