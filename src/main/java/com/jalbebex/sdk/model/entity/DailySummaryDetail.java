/*
 * Holds one day's activity totals for one device as a Room row, keyed by the pair of device
 * registration id and date. Two groups of setters write the same nine fields: the activity setters
 * under the fields' own names and the summary setters under other names. A later call from either
 * group overwrites an earlier one on the same field, and the getters return whichever value was
 * written last.
 */
package com.jalbebex.sdk.model.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

/**
 * The composite key allows one row per device per day; a second row with the same deviceRegID and
 * date collides with the first. Both key parts are non-null.
 */
@Entity(primaryKeys = {"deviceRegID", "date"})
public class DailySummaryDetail implements Serializable {
    @NonNull
    public String date;
    public int activeMinutes;
    public double calories;
    public int steps;
    public double distance;
    public String unit;
    // A long, so it can also carry the error code written by setErrorCode.
    public long timestamp;
    public String remark;
    @NonNull
    public String deviceRegID;

    public String getDate() {
        return date;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public String getRemark() {
        return remark;
    }

    public double getCalories() {
        return calories;
    }

    public double getDistance() {
        return distance;
    }

    public int getSteps() {
        return steps;
    }

    public int getActiveMinutes() {
        return activeMinutes;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setActiveMinutes(int activeMinutes) {
        this.activeMinutes = activeMinutes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public String getDeviceRegId() {
        return deviceRegID;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    // Sets the same key field as setDevice.
    public void setDeviceRegId(String regID) {
        this.deviceRegID = regID;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    // The summary setters write the fields the DAO binds to the table's columns: deviceRegID, date,
    // snapShotPath (unit), summaryVideoUrlPath (remark), tempMin (distance), tempMax (calories),
    // totalMotionEvent (steps), totalSoundEvent (activeMinutes) and errorCode (timestamp).
    public void setDevice(String device) {
        this.deviceRegID = device;
    }

    public void setDay(String day) {
        this.date = day;
    }

    public void setSummarySnapUrl(String snapShotPath) {
        this.unit = snapShotPath;
    }

    public void setSummaryUrl(String summaryVideoUrlPath) {
        this.remark = summaryVideoUrlPath;
    }

    // Writes distance, so after setMinTemperature(20.5) a later setDistance(3.0) makes getDistance
    // return 3.0 and the temperature is gone.
    public void setMinTemperature(double tempMin) {
        this.distance = tempMin;
    }

    public void setMaxTemperature(double tempMax) {
        this.calories = tempMax;
    }

    public void setMotionCount(int totalMotionEvent) {
        this.steps = totalMotionEvent;
    }

    public void setSoundCount(int totalSoundEvent) {
        this.activeMinutes = totalSoundEvent;
    }

    public void setErrorCode(long errorCode) {
        this.timestamp = errorCode;
    }
}
