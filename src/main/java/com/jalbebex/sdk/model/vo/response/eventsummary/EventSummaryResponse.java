/*
 * Maps an event summary reply through Gson: status and message sit beside three DeviceSummary
 * objects, one each for the month, day and week windows. Each DeviceSummary names a user and a
 * device and holds an array of DeviceSummaryDetail entries, one per day. Each of those entries
 * lists DailySummaryDetail records with statistics, links and an error code. All three windows
 * share the same nested types, so code that walks one window works on the others.
 */
package com.jalbebex.sdk.model.vo.response.eventsummary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Event summary response with daily, weekly and monthly device summaries.
 */
public class EventSummaryResponse implements Serializable {

    @SerializedName(value = "message")
    public String mMessage;


    @SerializedName(value = "status")
    public int mStatus;


    /**
     * Each window is read from its own key (dataMonth, dataDaily, dataWeek); a window the server
     * omits stays null while the others can still be set.
     */
    @SerializedName(value = "dataMonth")
    public DeviceSummary mDeviceSummaryMonthly;

    @SerializedName(value = "dataDaily")
    public DeviceSummary mDeviceSummaryDaily;

    @SerializedName(value = "dataWeek")
    public DeviceSummary mDeviceSummaryWeekly;

    public String getMessage() {
        return mMessage;
    }

    public int getStatus() {
        return mStatus;
    }


    public DeviceSummary getDeviceSummaryDaily() {
        return mDeviceSummaryDaily;
    }

    public DeviceSummary getDeviceSummaryMonthly() {
        return mDeviceSummaryMonthly;
    }

    public DeviceSummary getDeviceSummaryWeekly() {
        return mDeviceSummaryWeekly;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }


    //region ------------------DeviceSummary----------------


    public static class DeviceSummary implements Serializable {
        /**
         * These keys are capitalized (User, Device, Summary), unlike the rest of the reply, and
         * Gson matches names exactly, so lowercase keys would leave these fields null.
         */
        @SerializedName(value = "User")
        public String mUser;

        @SerializedName(value = "Device")
        public String mDevice;

        /**
         * Despite its name, this returns the Summary array of whichever window this object belongs
         * to, including the weekly and monthly ones.
         */
        public DeviceSummaryDetail[] getDeviceSummaryDailyDetail() {
            return mDeviceSummaryDailyDetail;
        }

        /**
         * This is an array rather than a List, so a missing key yields null and callers copy it
         * into a collection themselves if they need one.
         */
        @SerializedName(value = "Summary")
        public DeviceSummaryDetail[] mDeviceSummaryDailyDetail;


        public String getDevice() {
            return mDevice;
        }

        public String getUser() {
            return mUser;
        }


    }

    public static class DeviceSummaryDetail implements Serializable {
        /**
         * Label of the day this entry covers, read from key day and kept as the raw string.
         */
        @SerializedName(value = "day")
        public String mDay;

        @SerializedName(value = "values")
        public List<DailySummaryDetail> mDailySummaryDetail;

        public String getDay() {
            return mDay;
        }

        public List<DailySummaryDetail> getDailySummaryDetail() {
            return mDailySummaryDetail;
        }

        public void setDailySummaryDetail(List<DailySummaryDetail> dailySummaryDetail) {
            mDailySummaryDetail = dailySummaryDetail;
        }

        public void setDay(String day) {
            mDay = day;
        }
    }

    //endregion

    //region ----------------DailySummaryDetail---------------------
    public static class DailySummaryDetail implements Serializable {
        @SerializedName(value = "userId")
        public String mUserId;

        @SerializedName(value = "deviceId")
        public String mDeviceId;

        @SerializedName(value = "profileId")
        public String mProfileId;

        /**
         * Raw data string, which is not parsed here.
         */
        @SerializedName(value = "data")
        public String mData;


        @SerializedName(value = "summaryClass")
        public String mSummaryClass;

        public String getSummaryUrl() {
            return mSummaryUrl;
        }

        public String getMomentsUrl() {
            return mMomentsUrl;
        }

        /**
         * errorCode is the only numeric field with a setter, so callers can mark a record after
         * parsing; it is 0 when the key is absent.
         */
        public long getErrorCode() {
            return mErrorCode;
        }

        @SerializedName(value = "summaryUrl")
        public String mSummaryUrl;

        @SerializedName(value = "momentsUrl")
        public String mMomentsUrl;

        @SerializedName(value = "summarySnapUrl")
        public String mSummarySnapUrl;

        /**
         * The statistics are doubles that default to 0.0 when absent, so a missing mean looks like
         * a real zero mean.
         */
        @SerializedName(value = "mean")
        public double mMean;

        @SerializedName(value = "median")
        public double mMedian;


        @SerializedName(value = "mode")
        public double mMode;


        @SerializedName(value = "errorCode")
        public long mErrorCode;


        public void setErrorCode(long errorCode) {
            mErrorCode = errorCode;
        }

        @SerializedName(value = "parentId")
        public String mParentId;


        /**
         * The alert code and total count are ints with the same 0 default when missing.
         */
        @SerializedName(value = "alert")
        public int mAlertType;


        @SerializedName(value = "total")
        public int mTotal;


        @SerializedName(value = "unit")
        public String mUnit;


        @SerializedName(value = "standardDeviation")
        public double mStandardDeviation;

        @SerializedName(value = "min")
        public double mMin;


        @SerializedName(value = "max")
        public double mMax;


        public String getSummarySnapUrl() {
            return mSummarySnapUrl;
        }

        public String getSummaryClass() {
            return mSummaryClass;
        }

        public double getMax() {
            return mMax;
        }

        public double getMean() {
            return mMean;
        }

        public double getMedian() {
            return mMedian;
        }

        public double getMin() {
            return mMin;
        }

        public double getMode() {
            return mMode;
        }

        public double getStandardDeviation() {
            return mStandardDeviation;
        }

        public int getAlertType() {
            return mAlertType;
        }

        public int getTotal() {
            return mTotal;
        }

        public String getData() {
            return mData;
        }

        public String getDeviceId() {
            return mDeviceId;
        }

        public String getParentId() {
            return mParentId;
        }

        public String getProfileId() {
            return mProfileId;
        }

        public String getUserId() {
            return mUserId;
        }

        public String getUnit() {
            return mUnit;
        }

        /**
         * Read from key dayOfYear, not from day as in DeviceSummaryDetail, even though both fields
         * are named mDay and both are strings.
         */
        @SerializedName(value = "dayOfYear")
        public String mDay;

        public String getDay() {
            return mDay;
        }

        @SerializedName(value = "window")
        public String mWindow;

        public String getWindow() {
            return mWindow;
        }

        /**
         * The key is all lowercase, lastupdatedat; a camelCase key from the server would not match
         * and the field would stay 0.
         */
        @SerializedName(value = "lastupdatedat")
        public long mLastUpdatedAt;

        public long getLastUpdatedAt() {
            return mLastUpdatedAt;
        }
    }
    //endregion

}
