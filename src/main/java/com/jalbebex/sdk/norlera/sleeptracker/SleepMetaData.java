/*
 * Serializable summary of one sleep session: int start and end values, a duration, a float quality
 * score, notes and an isCCData flag. Duration is stored as given and is never computed from start
 * and end, so callers must keep the three values consistent.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import java.io.Serializable;

public class SleepMetaData implements Serializable {

    public static final long serialVersionUID = -7060110434600464481L;
    public int startTime = 0;
    public int endTime = 0;
    public int duration = 0;
    public float sleepQuality = 0;
    public String notes;
    public boolean isCCData;

    public SleepMetaData(int startTime, int endTime, int duration, float sleepQuality, String notes, boolean isCCData) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.notes = notes;
        this.sleepQuality = sleepQuality;
        this.isCCData = isCCData;
    }

    /**
     * The epoch-named accessors read and write startTime, and the end pair below uses endTime the
     * same way.
     */
    public int getStartEpochValue() {
        return this.startTime;
    }

    public void setStartEpochValue(int value) {
        this.startTime = value;
    }

    public int getEndEpochValue() {
        return this.endTime;
    }

    public void setEndEpochValue(int value) {
        this.endTime = value;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int value) {
        this.duration = value;
    }

    public float getSleepQuality() {
        return this.sleepQuality;
    }

    public void setSleepQuality(float value) {
        this.sleepQuality = value;
    }

    /**
     * Method and field may share the name isCCData because Java keeps fields and methods in
     * separate namespaces.
     */
    public boolean isCCData() {
        return this.isCCData;
    }

    public void setCCData(boolean CCData) {
        this.isCCData = CCData;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String value) {
        this.notes = value;
    }
}
