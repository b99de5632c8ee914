package com.jalbebex.sdk.model.vo.request.norlera;

import b.h.d.p.c;

/**
 * Measurement values are held as strings under capitalised keys.
 */
public class MeasurementKeyValue {
    @c("Weight")
    public String mWeight;

    @c("Length")
    public String mLength;

    @c("Volume")
    public String mVolume;

    /**
     * The argument order is weight, volume, length, which differs from the field order. Callers
     * must pass volume second.
     */
    public MeasurementKeyValue(String weight, String vol, String len) {
        this.mWeight = weight;
        this.mVolume = vol;
        this.mLength = len;
    }

}
