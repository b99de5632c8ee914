package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the camera's GET_BATTERY_VALUE reply: level and charge status of each paired sensor.
 */
public class BatteryValue {

    @SerializedName("battery_info")
    public List<BatteryInfo> batteryInfo = new ArrayList<>();

    public List<BatteryInfo> getBatteryInfo() {
        return batteryInfo;
    }

    public static class BatteryInfo {

        @SerializedName("mac_address")
        public String macAddress;

        @SerializedName("level")
        public int level;

        /** -1 when the sensor did not report. */
        @SerializedName("status")
        public int status;

        public String getMacAddress() {
            return macAddress;
        }

        public int getLevel() {
            return level;
        }

        public int getStatus() {
            return status;
        }
    }
}
