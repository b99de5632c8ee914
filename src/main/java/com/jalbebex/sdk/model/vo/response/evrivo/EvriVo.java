/*
 * Holds one zone record, keyed by its "id", as Gson reads it from JSON and as Room stores it as
 * one table row. Gson fills the public fields by their serialized names. Room maps each field to a
 * column named after the field, flattens the nested Coordinates rectangle into the same row, and
 * uses ListConverter for the two integer lists. The getters and setters only read and write those
 * same fields, so code can use the fields directly or go through the accessors.
 */
package com.jalbebex.sdk.model.vo.response.evrivo;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import app.api.ListConverter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Entity(primaryKeys = "mZoneId")
public class EvriVo implements Serializable {

    /**
     * If the JSON has no "coordinate" object, this stays null.
     */
    @SerializedName("coordinate")
    @Embedded
    public Coordinates mCoordinate;

    /**
     * Room can't store a list directly, so ListConverter maps it to and from a single
     * column. mNotificationChannel uses the same converter.
     */
    @SerializedName("detectors")
    @TypeConverters({ ListConverter.class })
    public List<Integer> mDetectors;

    @SerializedName("name")
    public String mName;

    @SerializedName("notificationChannels")
    @TypeConverters({ ListConverter.class })
    public List<Integer> mNotificationChannel;

    @SerializedName("plan")
    public String mPlan;

    @SerializedName("registrationId")
    public String mRegistrationId;

    /**
     * The JSON key "originalResolution" differs from the field and accessor names. Keep the
     * annotation if either name is changed.
     */
    @SerializedName("originalResolution")
    public String mResolution;

    /**
     * Both status and type are primitive ints, so a key missing from the JSON leaves 0 rather than
     * null.
     */
    @SerializedName("status")
    public int mStatus;

    @SerializedName("type")
    public int mType;

    @SerializedName("userId")
    public String mUserId;

    /**
     * The JSON key "id" fills the table's primary key, not a field named id. A response without
     * "id" leaves this null, and the object cannot then be stored.
     */
    @SerializedName("id")
    @NonNull
    public String mZoneId;


    public Coordinates getCoordinate() {
        return mCoordinate;
    }

    public List<Integer> getDetectors() {
        return mDetectors;
    }

    public String getName() {
        return mName;
    }

    public List<Integer> getNotificationChannel() {
        return mNotificationChannel;
    }

    public String getPlan() {
        return mPlan;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public String getResolution() {
        return mResolution;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getType() {
        return mType;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getZoneId() {
        return mZoneId;
    }

    public void setCoordinate(Coordinates coordinate) {
        mCoordinate = coordinate;
    }

    public void setDetectors(List<Integer> detectors) {
        mDetectors = detectors;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNotificationChannel(List<Integer> notificationChannel) {
        mNotificationChannel = notificationChannel;
    }

    public void setPlan(String plan) {
        mPlan = plan;
    }

    public void setRegistrationId(String registrationId) {
        mRegistrationId = registrationId;
    }

    public void setResolution(String resolution) {
        mResolution = resolution;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setZoneId(String zoneId) {
        mZoneId = zoneId;
    }

    /**
     * This is not an entity of its own. Its four ints are stored as columns of the EvriVo row
     * that holds it.
     */
    public static class Coordinates {

        /**
         * Prints all four values, for example Coordinates{xcord=10, ycord=20, width=100,
         * height=50}. This makes logged rectangles readable.
         */
        @Override
        public String toString() {
            return "Coordinates{" +
                    "xcord=" + xcord +
                    ", ycord=" + ycord +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }

        /**
         * Gson matches keys by exact case. The JSON uses "xCord" and "yCord" while the fields are
         * lowercase, so these two annotations are what bind them.
         */
        @SerializedName("xCord")
        public int xcord;

        @SerializedName("yCord")
        public int ycord;

        @SerializedName("width")
        public int width;

        @SerializedName("height")
        public int height;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int getXcord() {
            return xcord;
        }

        public int getYcord() {
            return ycord;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setXcord(int xcord) {
            this.xcord = xcord;
        }

        public void setYcord(int ycord) {
            this.ycord = ycord;
        }
    }

}
