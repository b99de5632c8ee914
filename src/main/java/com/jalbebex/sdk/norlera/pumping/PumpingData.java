package com.jalbebex.sdk.norlera.pumping;

import java.io.Serializable;

/**
 * One pumping session of a baby profile: start (epoch seconds), duration in seconds and the
 * amounts from each side. The start is also read as epochValue/time/startTime, the amounts as left/rightAmount and the duration as totalTime.
 */
public class PumpingData implements Serializable {

    public static final long serialVersionUID = 1L;

    public final int timestamp;
    public final int epochValue;
    public final int time;
    public final int startTime;
    public final String userId;
    public final int duration;
    public final int totalTime;
    public final double leftQuantity;
    public final double rightQuantity;
    public final double leftAmount;
    public final double rightAmount;
    public String notes;

    public PumpingData(int timestamp, String userId, int duration, float leftQuantity, float rightQuantity) {
        this.timestamp = timestamp;
        this.epochValue = timestamp;
        this.time = timestamp;
        this.startTime = timestamp;
        this.userId = userId;
        this.duration = duration;
        this.totalTime = duration;
        this.leftQuantity = leftQuantity;
        this.rightQuantity = rightQuantity;
        this.leftAmount = leftQuantity;
        this.rightAmount = rightQuantity;
    }
}
