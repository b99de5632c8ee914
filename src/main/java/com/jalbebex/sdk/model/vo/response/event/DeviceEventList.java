/*
 * Maps a device-events reply through Gson into nested objects. The outer status and message wrap
 * one page of results (DeviceEventResponse), which has total counts and a list of Events. Each
 * Events holds one EventDevice and a list of EventData attachments. Events is also a Room entity
 * keyed by id, so objects parsed from the network can be written to a local table, with the device
 * fields embedded as columns and the attachment list passed through Converters. Every field is
 * public and also has an accessor, so Gson, Room and callers can read or write it either way.
 */
package com.jalbebex.sdk.model.vo.response.event;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import app.api.Converters;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Model of the device events response, with its events, devices and event data.
 */
public class DeviceEventList implements Serializable {
    /**
     * Gson copies the JSON status number here; if the key is absent the field keeps its default 0,
     * which cannot be told apart from a real 0.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    /**
     * Filled from the JSON key data and stays null when the reply has no data object, so callers
     * must check it before reading events.
     */
    @SerializedName("data")
    public DeviceEventResponse deviceEventResponse;

    public DeviceEventResponse getDeviceEventResponse() {
        return deviceEventResponse;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setDeviceEventResponse(DeviceEventResponse deviceEventResponse) {
        this.deviceEventResponse = deviceEventResponse;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One page of events plus the totals for the whole result; totalPages tells whether more pages
     * exist beyond the events in this list.
     */
    public static class DeviceEventResponse implements Serializable {
        @SerializedName("total_events")
        public int totalEvents;

        @SerializedName("total_pages")
        public int totalPages;

        /**
         * Null when the events key is missing and empty when the server sends an empty array, so
         * code reading it should handle both.
         */
        @SerializedName("events")
        public List<Events> eventResponse;

        public List<Events> getEventResponse() {
            return eventResponse;
        }

        public int getTotalEvents() {
            return totalEvents;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setEventResponse(List<Events> eventResponse) {
            this.eventResponse = eventResponse;
        }

        public void setTotalEvents(int totalEvents) {
            this.totalEvents = totalEvents;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    /**
     * Room table whose primary key is the single id column, so inserting a second event with the
     * same id conflicts with the first, and the insert's conflict strategy decides which one
     * survives.
     */
    @Entity(primaryKeys = {"id"})
    public static class Events implements Serializable {
        @SerializedName("id")
        public int id;

        // The alert_name string and the numeric alert code come from separate JSON keys, and
        // nothing here keeps them consistent with each other.
        @SerializedName("alert_name")
        public String alertMessage;

        @SerializedName("alert")
        public int alertType;

        // Room has no column type for a list, so TypeConverters routes this field through
        // Converters, which must turn List<EventData> into a storable value and back.
        @SerializedName("data")
        @TypeConverters(Converters.class)
        public List<EventData> eventDataList;

        // Embedded flattens deviceID, deviceName and deviceRegID into columns of this row; a field
        // added to EventDevice with the same name as an Events field would clash unless a prefix
        // is set.
        @SerializedName("device")
        @Embedded
        public EventDevice eventDevice;

        // Read from its own JSON key and kept apart from eventDevice.deviceRegID; the two are not
        // compared or synced here.
        @SerializedName("device_registration_id")
        public String deviceRegistrationID;

        @SerializedName("time_stamp")
        public String eventTime;

        // Numeric time from epoch_value, held separately from the eventTime string; neither is
        // derived from the other.
        @SerializedName("epoch_value")
        public long mEpochValue;

        @SerializedName("value")
        public String eventValue;

        // Unlike the snake_case keys around it, this one is read from the camelCase key
        // defaultSnap.
        @SerializedName("defaultSnap")
        public boolean isDefaultSnap;

        @SerializedName("storage_mode")
        public int storageMode;

        public String getAlertMessage() {
            return alertMessage;
        }

        public int getAlertType() {
            return alertType;
        }

        public String getDeviceRegistrationID() {
            return deviceRegistrationID;
        }

        public long getEpochValue() {
            return mEpochValue;
        }

        public List<EventData> getEventDataList() {
            return eventDataList;
        }

        public EventDevice getEventDevice() {
            return eventDevice;
        }

        public String getEventTime() {
            return eventTime;
        }

        public String getEventValue() {
            return eventValue;
        }

        public int getId() {
            return id;
        }

        public int getStorageMode() {
            return storageMode;
        }

        public boolean isDefaultSnap() {
            return isDefaultSnap;
        }

        public void setAlertMessage(String alertMessage) {
            this.alertMessage = alertMessage;
        }

        public void setAlertType(int alertType) {
            this.alertType = alertType;
        }

        public void setDefaultSnap(boolean defaultSnap) {
            isDefaultSnap = defaultSnap;
        }

        public void setDeviceRegistrationID(String deviceRegistrationID) {
            this.deviceRegistrationID = deviceRegistrationID;
        }

        public void setEpochValue(long epochValue) {
            mEpochValue = epochValue;
        }

        public void setEventDataList(List<EventData> eventDataList) {
            this.eventDataList = eventDataList;
        }

        public void setEventDevice(EventDevice eventDevice) {
            this.eventDevice = eventDevice;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public void setEventValue(String eventValue) {
            this.eventValue = eventValue;
        }

        // Because equals and hashCode use only id, changing it on an object already in a hash set
        // or map makes that entry unreachable by lookup.
        public void setId(int id) {
            this.id = id;
        }

        public void setStorageMode(int storageMode) {
            this.storageMode = storageMode;
        }


        // Two events are equal whenever their ids match, whatever else differs: events with id 7
        // but different alertType count as one in a HashSet. The instanceof test also admits
        // subclasses.
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Events)) return false;
            Events events = (Events) o;
            return id == events.id;
        }

        @Override
        public int hashCode() {
            // Matches equals by hashing only id; Objects.hash boxes it into a one-element array,
            // so id 7 gives 31 + 7 = 38.
            return Objects.hash(id);
        }
    }

    /**
     * Device details of an event, mapped from the nested JSON device object and stored inside the
     * Events row through Embedded, not as a table of its own.
     */
    public static class EventDevice implements Serializable {
        @SerializedName("id")
        public long deviceID;

        @SerializedName("name")
        public String deviceName;

        @SerializedName("registration_id")
        public String deviceRegID;

        public long getDeviceID() {
            return deviceID;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceRegID() {
            return deviceRegID;
        }

        public void setDeviceID(long deviceID) {
            this.deviceID = deviceID;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceRegID(String deviceRegID) {
            this.deviceRegID = deviceRegID;
        }
    }

    /**
     * One attachment of an event; it has no Room annotations of its own and reaches the database
     * only inside the converted eventDataList.
     */
    public static class EventData implements Serializable {
        @SerializedName("id")
        public String id;

        @SerializedName("title")
        public String title;

        @SerializedName("image")
        public String image;

        @SerializedName("image_size")
        public long imageSize;

        @SerializedName("file")
        public String filePath;

        /**
         * The checksum and sizes are taken as sent, and no code here checks a downloaded file
         * against them.
         */
        @SerializedName("md5_sum")
        public String md5Sum;

        @SerializedName("file_size")
        public long fileSize;


        public String getFilePath() {
            return filePath;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public long getImageSize() {
            return imageSize;
        }

        public String getMd5Sum() {
            return md5Sum;
        }

        public String getTitle() {
            return title;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageSize(long imageSize) {
            this.imageSize = imageSize;
        }

        public void setMd5Sum(String md5Sum) {
            this.md5Sum = md5Sum;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
