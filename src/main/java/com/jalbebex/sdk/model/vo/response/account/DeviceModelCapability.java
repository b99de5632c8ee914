/*
 * Holds a device's model and feature data keyed by its registration id, and serves both as a Gson
 * target and as a Room table. The outer entity holds the registrationId key and embeds DeviceModel
 * without a prefix, so every DeviceModel field becomes a column of the same table beside
 * mRegistrationId. A parsed reply becomes one row, and a second row with the same registration id
 * collides with the first on the primary key.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(primaryKeys = "mRegistrationId")
public class DeviceModelCapability implements Serializable {

    /**
     * Room requires the primary key column to be non-null. A reply without "registrationId" leaves
     * this null, and such an object cannot be inserted.
     */
    @NonNull
    @SerializedName("registrationId")
    public String mRegistrationId;

    /**
     * With no prefix, the columns take the plain field names, such as id, name and modelNo. A
     * DeviceModel field named mRegistrationId would therefore clash with the key column.
     */
    @SerializedName("deviceModel")
    @Embedded
    public DeviceModel mDeviceModel;

    public DeviceModel getDeviceModel() {
        return mDeviceModel;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public void setDeviceModel(DeviceModel deviceModel) {
        mDeviceModel = deviceModel;
    }

    public void setRegistrationId(String registrationId) {
        mRegistrationId = registrationId;
    }


    /**
     * Holds the model's descriptive strings, a group of integer feature values and a few flags. It
     * has no key of its own and is stored inside DeviceModelCapability's row.
     */
    public static class DeviceModel{
        
        /**
         * The model's own id is a separate column from the registration id that keys the row.
         */
        @SerializedName("id")
        public String id;
        
        @SerializedName("category")
        public String category;
        
        @SerializedName("name")
        public String name;
        
        @SerializedName("modelNo")
        public String modelNo;
        
        @SerializedName("description")
        public String description;
        
        @SerializedName("deviceTypeId")
        public String deviceTypeId;
        
        /**
         * The feature values are ints, and Gson leaves each at 0 when its key is missing. A stored
         * 0 therefore cannot be told apart from an absent value.
         */
        @SerializedName("faceDetection")
        public int faceDetection;
        
        @SerializedName("faceRecognition")
        public int faceRecognition;
        
        @SerializedName("motionDetection")
        public int motionDetection;
        
        @SerializedName("motionDetectionEnter")
        public int motionDetectionEnter;
        
        @SerializedName("motionDetectionExit")
        public int motionDetectionExit;
        
        @SerializedName("personDetection")
        public int personDetection;

        @SerializedName("clipExtension")
        public String clipExtension;

        @SerializedName("oldId")
        public String oldId;

        /**
         * Parsed as a primitive boolean, so an absent key reads as false.
         */
        @SerializedName("evriVoSupported")
        public boolean evriVoSupported;

        /**
         * Kept as the raw string from the reply; nothing here parses it into a time.
         */
        @SerializedName("deletedAt")
        public String deletedAt;

        @SerializedName("mqttTopicKey")
        public String mqttTopicKey;

        @SerializedName("planId")
        public String planId;

        @SerializedName("udidScheme")
        public String udidScheme;

        @SerializedName("tenantId")
        public String tenantId;

        public String getCategory() {
            return category;
        }

        public String getClipExtension() {
            return clipExtension;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public String getDescription() {
            return description;
        }

        public String getDeviceTypeId() {
            return deviceTypeId;
        }

        /**
         * Returns 0 both for a reported 0 and for a reply that omitted "faceDetection"; the other
         * int getters behave the same way.
         */
        public int getFaceDetection() {
            return faceDetection;
        }

        public int getFaceRecognition() {
            return faceRecognition;
        }

        public String getId() {
            return id;
        }

        public String getModelNo() {
            return modelNo;
        }

        public int getMotionDetection() {
            return motionDetection;
        }

        public int getMotionDetectionEnter() {
            return motionDetectionEnter;
        }

        public int getMotionDetectionExit() {
            return motionDetectionExit;
        }

        public String getMqttTopicKey() {
            return mqttTopicKey;
        }

        public String getName() {
            return name;
        }

        public String getOldId() {
            return oldId;
        }

        public int getPersonDetection() {
            return personDetection;
        }

        public String getPlanId() {
            return planId;
        }

        /**
         * Uses a get prefix rather than is for this boolean, which pairs it with
         * setEvriVoSupported.
         */
        public boolean getEvriVoSupported() {
            return evriVoSupported;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUdidScheme() {
            return udidScheme;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setClipExtension(String clipExtension) {
            this.clipExtension = clipExtension;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDeviceTypeId(String deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setFaceDetection(int faceDetection) {
            this.faceDetection = faceDetection;
        }

        public void setFaceRecognition(int faceRecognition) {
            this.faceRecognition = faceRecognition;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModelNo(String modelNo) {
            this.modelNo = modelNo;
        }

        public void setMotionDetection(int motionDetection) {
            this.motionDetection = motionDetection;
        }

        public void setMotionDetectionEnter(int motionDetectionEnter) {
            this.motionDetectionEnter = motionDetectionEnter;
        }

        public void setMotionDetectionExit(int motionDetectionExit) {
            this.motionDetectionExit = motionDetectionExit;
        }

        /**
         * The parameter is named topic, but it sets the value stored under "mqttTopicKey".
         */
        public void setMqttTopicKey(String topic) {
            this.mqttTopicKey = topic;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOldId(String oldId) {
            this.oldId = oldId;
        }

        public void setPersonDetection(int personDetection) {
            this.personDetection = personDetection;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setEvriVoSupported(boolean evriVoSupported) {
            this.evriVoSupported = evriVoSupported;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUdidScheme(String udidScheme) {
            this.udidScheme = udidScheme;
        }
    }
}
