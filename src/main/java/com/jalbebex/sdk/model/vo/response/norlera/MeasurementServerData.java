package com.jalbebex.sdk.model.vo.response.norlera;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the user-preferences calls: the stored key/value pairs.
 */
public class MeasurementServerData {

    @SerializedName("data")
    public MeasurementValue[] measurementValues;

    public MeasurementValue[] getMeasurementValues() {
        return measurementValues;
    }
}
