/*
 * Gson request body that holds only the device's new name, set through setName before the rename
 * call.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT /v1/devices/{registration_id}/basic.json (rename).
 */
public class UpdateDeviceInfo {

    @SerializedName("name")
    public String name;

    public void setName(String name) {
        this.name = name;
    }
}
