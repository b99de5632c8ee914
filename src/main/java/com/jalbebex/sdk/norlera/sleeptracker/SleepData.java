/*
 * Serializable sleep record keyed by a profile id and an int sleep date. It carries raw sleep
 * bytes, a metadata string, and heart-rate and breath-rate arrays. Setters and getters pass the
 * arrays by reference, so callers share them with this object.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import java.io.Serializable;

public class SleepData implements Serializable {

    /**
     * Same value as SleepMetaData's serialVersionUID. Changing it makes instances serialized
     * before the change fail to deserialize.
     */
    public static final long serialVersionUID = -7060110434600464481L;
    public String mProfileId;
    public int mSleepDate;
    public byte[] mSleepData;
    public String mSleepMetaDataList;

    public int[] mHeartRate;
    public int[] mBreathRate;

    public SleepData(String profileId, int sleepDate, byte[] sleepDataList) {
        mProfileId = profileId;
        mSleepDate = sleepDate;
        mSleepData = sleepDataList;
    }

    /**
     * Leaves mSleepData null, along with the metadata string and both rate arrays.
     */
    public SleepData(String profileId, int sleepDate) {
        mProfileId = profileId;
        mSleepDate = sleepDate;
    }

    public SleepData(String profileId, int sleepDate, String sleepData) {
        mProfileId = profileId;
        mSleepDate = sleepDate;
        // String.getBytes() uses the platform default charset, and a null sleepData throws
        // NullPointerException here.
        mSleepData = sleepData.getBytes();
    }

    public void setProfileId(String mProfileId) {
        this.mProfileId = mProfileId;
    }

    public void setSleepDate(int mSleepDate) {
        this.mSleepDate = mSleepDate;
    }

    public void setSleepData(byte[] sleepData) {
        this.mSleepData = sleepData;
    }

    public void setSleepMetaDataString(String sleepData) {
        this.mSleepMetaDataList = sleepData;
    }

    public void setHeartRate(int[] heartRate) {
        this.mHeartRate = heartRate;
    }

    /**
     * Writes mBreathRate, whatever the spelling of the method name.
     */
    public void setBreatRate(int[] breatRate) {
        this.mBreathRate = breatRate;
    }

    public String getProfileId() {
        return mProfileId;
    }

    public int getSleepDate() {
        return mSleepDate;
    }

    public byte[] getSleepData() {
        return mSleepData;
    }

    public String getSleepMetaDataString() {
        return mSleepMetaDataList;
    }

    public int[] getHeartRate() {
        return mHeartRate;
    }

    public int[] getBreathRate() {
        return mBreathRate;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
