/*
 * Room row that maps a device, by registration id, to its plan. Gson and Room use the same
 * snake_case names, so a parsed reply is stored as it is.
 */
package com.jalbebex.sdk.model.vo.response.device;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The plan a device is subscribed to.
 */
@Entity
public class DeviceSubscriptions {

    @SerializedName("device_name")
    @ColumnInfo(name = "device_name")
    @NonNull
    public String deviceName = "";

    /**
     * Primary key, so there is at most one plan row per registration id.
     */
    @SerializedName("registration_id")
    @ColumnInfo(name = "registration_id")
    @PrimaryKey
    @NonNull
    public String registrationId = "";

    @SerializedName("plan_id")
    @ColumnInfo(name = "plan_id")
    @NonNull
    public String planId = "";
}
