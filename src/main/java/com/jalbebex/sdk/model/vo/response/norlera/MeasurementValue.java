package com.jalbebex.sdk.model.vo.response.norlera;

import com.google.gson.annotations.SerializedName;

/**
 * One stored user preference, such as the unit for weight.
 */
public class MeasurementValue {

    @SerializedName("key")
    public String mKey;

    @SerializedName("value")
    public String mValue;
}
