/*
 * Wraps one MeasurementKeyValue so that it is sent as the value of a top-level data key.
 */
package com.jalbebex.sdk.model.vo.request.norlera;

import com.google.gson.annotations.SerializedName;

public class MeasurementRequest {

    @SerializedName("data")
    public MeasurementKeyValue value;
    public MeasurementRequest(MeasurementKeyValue value) {
        this.value = value;
    }
}
