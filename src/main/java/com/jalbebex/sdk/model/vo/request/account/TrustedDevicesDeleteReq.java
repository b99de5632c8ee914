/*
 * Request body listing the IDs of trusted devices to delete, serialized by Gson as the
 * trustedDeviceIds array.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrustedDevicesDeleteReq {
    @SerializedName("trustedDeviceIds")
    public ArrayList<String> trustedDeviceIds;

    public ArrayList<String> getTrustedDeviceIds() {
        return trustedDeviceIds;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show in the
     * request.
     */
    public void setTrustedDeviceIds(ArrayList<String> trustedDeviceIds) {
        this.trustedDeviceIds = trustedDeviceIds;
    }
}
