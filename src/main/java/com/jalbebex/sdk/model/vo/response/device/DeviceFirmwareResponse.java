package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the firmware query: an "ota" section only when an upgrade is available.
 */
public class DeviceFirmwareResponse {

    @SerializedName("ota")
    public OtaData otaData;

    public OtaData getOtaData() {
        return otaData;
    }

    public static class OtaData {

        @SerializedName("version")
        public String version;

        @SerializedName("url")
        public String url;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }
}
