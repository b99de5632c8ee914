/*
 * Gson request body of filters for an event query: paging, alerts and event code, a start-time
 * window, a profile, and two flags for child events and event payload data. The fields are public
 * and can also be reached through getters and setters, none of which check their input.
 */
package com.jalbebex.sdk.model.vo.request.event;

import com.google.gson.annotations.SerializedName;

public class DeviceEvent {

    /**
     * page and size start at -1. As primitives they are still sent as -1 when never set, so the
     * receiver gets -1 rather than a missing value.
     */
    @SerializedName("page")
    public int page = -1;
    @SerializedName("size")
    public int size = -1;
    @SerializedName("alerts")
    public String alerts;
    @SerializedName("event_code")
    public String eventCode;
    /**
     * The times are plain strings passed through unchanged, so their format is whatever the caller
     * supplies.
     */
    @SerializedName("before_start_time")
    public String beforeTime;
    @SerializedName("after_start_time")
    public String afterTime;
    @SerializedName("profile_id")
    public String profileID;
    /**
     * Both flags start false and, being primitive, are sent as false unless set.
     */
    @SerializedName("include_child_events")
    public boolean includeChildEvents = false;
    @SerializedName("is_event_data_required")
    public boolean isEventDataRequired = false;

    public String getAfterTime() {
        return afterTime;
    }

    public String getAlerts() {
        return alerts;
    }

    public String getBeforeTime() {
        return beforeTime;
    }

    public String getEventCode() {
        return eventCode;
    }

    public int getPage() {
        return page;
    }

    public String getProfileID() {
        return profileID;
    }

    public int getSize() {
        return size;
    }

    public boolean isEventDataRequired() {
        return isEventDataRequired;
    }

    public boolean isIncludeChildEvents() {
        return includeChildEvents;
    }

    public void setAfterTime(String afterTime) {
        this.afterTime = afterTime;
    }

    public void setAlerts(String alerts) {
        this.alerts = alerts;
    }

    public void setBeforeTime(String beforeTime) {
        this.beforeTime = beforeTime;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventDataRequired(boolean eventDataRequired) {
        isEventDataRequired = eventDataRequired;
    }

    public void setIncludeChildEvents(boolean includeChildEvents) {
        this.includeChildEvents = includeChildEvents;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProfileID(String profileID) {
        this.profileID = profileID;

    }

    public void setSize(int size) {
        this.size = size;
    }

}
