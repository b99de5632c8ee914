/*
 * Contract for per-profile sleep storage. Date-range and single-date reads return LiveData, and
 * the profile read returns a SleepDataList wrapped in j_2. Add, update and delete return
 * LiveData<Boolean>. The void methods cover sync, bulk delete, subscription registration and
 * clearing the repository instance.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.utils.TrackerUtil;

import java.util.List;

import k.a.j_2;

public interface SleepTrackerRepository {

    public LiveData<List<SleepData>> getSleepDataForProfileByDate(String profileId, boolean forceRefresh, int duration, int startEpochTime, int endEpochTime, String nextToken, TrackerUtil.ResponseType responseType);

    public LiveData<SleepData> getSleepData(String profileId, int sleepDate, TrackerUtil.ResponseType responseType);

    public j_2<SleepDataList> getSleepDataForProfile(String profileId, boolean forceRefresh, int duration, String nextToken, TrackerUtil.ResponseType responseType);

    public LiveData<Boolean> addSleepItem(SleepData SleepData);

    public LiveData<Boolean> updateSleepItem(SleepData sleepData);

    /**
     * Takes a profile id and an int epoch value, the same int type SleepData uses for its sleep
     * date.
     */
    public LiveData<Boolean> deleteSleepItem(String profileId, int epochime);


    void syncSleepDataForProfile(String profileId, boolean forceRefresh, int duration, String nextToken, TrackerUtil.ResponseType responseType);

    LiveData<Boolean> getSleepSubscription();

    void deleteAllSleepItemForProfile(String profileId);

    void registerSubscription(String profileId, String deviceKey);

    void unRegisterSubscription();

    void clearSleepRepoInstance();

}
