package com.jalbebex.android.app.ui.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recording schedule of the "mvrSchedule" setting: start time as HHmm, duration in minutes,
 * a seven-character day mask ('#' for an unselected day) and the enabled flag as the camera
 * sends it.
 */
public class MvrSchedule implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("start_time")
    public String start_time;
    @SerializedName("duration")
    public int duration;
    @SerializedName("days")
    public String days;
    @SerializedName("enabled")
    public String enabled;

    public String getId() {
        return id;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getDuration() {
        return duration;
    }

    public String getDays() {
        return days;
    }

    public String isEnabled() {
        return enabled;
    }
}
