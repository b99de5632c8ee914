package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of PUT /v1/devices/{registration_id}/basic.json: the device as now stored.
 */
public class UpdateInfoResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("data")
    public DeviceList.DeviceData deviceData;

    public DeviceList.DeviceData getDeviceData() {
        return deviceData;
    }
}
