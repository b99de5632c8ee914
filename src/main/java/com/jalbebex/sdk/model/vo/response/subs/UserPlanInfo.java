/*
 * Holds one subscription plan record for a user, parsed from a JSON response by Gson and stored as
 * a row by Room. Each JSON key matches its column name, so a parsed object can be inserted as is.
 * Getters and setters only read and write the fields, with no checks or conversion.
 */
package com.jalbebex.sdk.model.vo.response.subs;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class UserPlanInfo {

    /**
     * No JSON key maps here, so a parsed object keeps 0. With autoGenerate, Room treats 0 as unset
     * and assigns a new row id on insert. Set a real id only when updating or replacing an
     * existing row.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public long mId;
    @SerializedName("label")
    @ColumnInfo(name = "label")
    public String mPlanLabel;
    @SerializedName("state")
    @ColumnInfo(name = "state")
    public String mPlanState;
    @SerializedName("user_id")
    @ColumnInfo(name = "user_id")
    public long mUserId;
    /**
     * Kept as the raw text from the response; nothing here parses or compares it as a date.
     */
    @SerializedName("expires_at")
    @ColumnInfo(name = "expires_at")
    public String mExpireAt;
    /**
     * Room makes this a NOT NULL column, so inserting an object whose value is null, for example
     * from a response lacking this key, fails.
     */
    @SerializedName("subscription_uuid")
    @ColumnInfo(name = "subscription_uuid")
    @NonNull
    public String mSubscriptionUUID;
    @SerializedName("plan_id")
    @ColumnInfo(name = "plan_id")
    public String mPlanId;
    /**
     * A response without this key leaves the Java default 0.
     */
    @SerializedName("renewal_period_month")
    @ColumnInfo(name = "renewal_period_month")
    public long mRenewalPeriod;
    @SerializedName("subscription_source")
    @ColumnInfo(name = "subscription_source")
    public String mSubscriptionSource;

    public String getExpireAt() {
        return mExpireAt;
    }

    public long getId() {
        return mId;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public String getPlanLabel() {
        return mPlanLabel;
    }

    public String getPlanState() {
        return mPlanState;
    }

    public long getRenewalPeriod() {
        return mRenewalPeriod;
    }

    public String getSubscriptionSource() {
        return mSubscriptionSource;
    }

    public String getSubscriptionUUID() {
        return mSubscriptionUUID;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setExpireAt(String mExpireAt) {
        this.mExpireAt = mExpireAt;
    }

    public void setId(long mId) {
        this.mId = mId;
    }

    public void setPlanId(String mPlanId) {
        this.mPlanId = mPlanId;
    }

    public void setPlanLabel(String mPlanLabel) {
        this.mPlanLabel = mPlanLabel;
    }

    public void setPlanState(String mPlanState) {
        this.mPlanState = mPlanState;
    }

    public void setRenewalPeriod(long mRenewalPeriod) {
        this.mRenewalPeriod = mRenewalPeriod;
    }

    public void setSubscriptionSource(String mSubscriptionSource) {
        this.mSubscriptionSource = mSubscriptionSource;
    }

    public void setSubscriptionUUID(String mSubscriptionUUID) {
        this.mSubscriptionUUID = mSubscriptionUUID;
    }

    public void setUserId(long mUserId) {
        this.mUserId = mUserId;
    }
}
