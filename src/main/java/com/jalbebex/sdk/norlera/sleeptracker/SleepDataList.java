/*
 * Serializable holder of SleepData entries and a nextToken string. The accessors are named
 * getSleepTrackerDataList and setSleepTrackerDataList but read and write mSleepDataList, and both
 * fields start null.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import java.io.Serializable;
import java.util.List;

public class SleepDataList implements Serializable {

    public List<SleepData> mSleepDataList;
    public String nextToken;

    public String getNextToken() {
        return this.nextToken;
    }

    public List<SleepData> getSleepTrackerDataList() {
        return mSleepDataList;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }

    public void setSleepTrackerDataList(List<SleepData> sleepDataList) {
        this.mSleepDataList = sleepDataList;
    }

}
