/*
 * Gson model of a schedule setting: an enabled flag, schedule text, time zone and duration, whose
 * JSON keys equal the field names.
 */
package app.storage.model;

import com.google.gson.annotations.SerializedName;

public class ScheduleConfig {
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("schedule")
    public String schedule;
    @SerializedName("timeZone")
    public String timeZone;
    /**
     * Boxed Long, so JSON without a duration leaves it null. The primitive enabled field defaults
     * to false instead.
     */
    @SerializedName("duration")
    public Long duration;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }
}
