package com.jalbebex.sdk.model.vo.request.norlera;

import b.h.d.p.c;

/**
 * Nests the measurement values under the key "data".
 */
public class MeasurementRequest {

    @c("data")
    public MeasurementKeyValue value;
    public MeasurementRequest(MeasurementKeyValue value) {
        this.value = value;
    }
}
