package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /v1/devices/{registration_id}/check_status.json while a camera registers itself.
 */
public class DeviceStatusResponse {

    @SerializedName("data")
    public DeviceStatus deviceStatus;

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public static class DeviceStatus {

        /** 3 once registered, 6 on failure (see errorCode); lower values while it is ongoing. */
        @SerializedName("status")
        public int status;

        @SerializedName("error_code")
        public String errorCode;

        public int getStatus() {
            return status;
        }

        public String getErrorCode() {
            return errorCode;
        }
    }
}
