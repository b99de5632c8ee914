/*
 * Holds weight, length and volume as strings, serialized under the capitalized keys Weight, Length
 * and Volume.
 */
package com.jalbebex.sdk.model.vo.request.norlera;

import com.google.gson.annotations.SerializedName;

public class MeasurementKeyValue {
    @SerializedName("Weight")
    public String mWeight;

    @SerializedName("Length")
    public String mLength;

    @SerializedName("Volume")
    public String mVolume;

    /**
     * The arguments come in weight, volume, length order, which is not the order the fields are
     * declared in.
     */
    public MeasurementKeyValue(String weight, String vol, String len) {
        this.mWeight = weight;
        this.mVolume = vol;
        this.mLength = len;
    }

}
