package com.jalbebex.sdk.norlera.growth;

import java.io.Serializable;

/**
 * One growth measurement of a baby profile, taken at an epoch second. Callers read the epoch under
 * several names (timestamp, date, epochId, growthId, startTime) and the profile id also as deviceId;
 * all are set once here, so they always agree.
 */
public class GrowthData implements Serializable {

    public static final long serialVersionUID = 1L;

    public final String profileId;
    public final String deviceId;
    public final int epochValue;
    public final int timestamp;
    public final int date;
    public final int epochId;
    public final int growthId;
    public final int startTime;
    public final double height;
    public final double weight;
    public final double headSize;
    public final double head;
    public final String notes;
    public final String note;

    public GrowthData(String profileId, int epochValue, double height, double weight, double headSize,
                      String notes) {
        this.profileId = profileId;
        this.deviceId = profileId;
        this.epochValue = epochValue;
        this.timestamp = epochValue;
        this.date = epochValue;
        this.epochId = epochValue;
        this.growthId = epochValue;
        this.startTime = epochValue;
        this.height = height;
        this.weight = weight;
        this.headSize = headSize;
        this.head = headSize;
        this.notes = notes;
        this.note = notes;
    }
}
