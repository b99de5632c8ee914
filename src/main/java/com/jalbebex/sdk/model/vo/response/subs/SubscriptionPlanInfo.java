/*
 * Stores one subscription plan as a flat Room row keyed by column "id". The converting constructor
 * builds it from a SubscriptionPlanDetails. It copies the scalar fields, turns each recognised
 * entitlement into a boolean flag or a number, and writes the entitlement and parameter arrays out
 * as JSON strings, since the row has no nested objects. Code that needs the raw arrays again must
 * parse those strings back with Gson into the SubscriptionPlanDetails nested types. The
 * no-argument constructor only sets defaults, and the getters and setters read and write the
 * fields without any checks or conversion.
 */
package com.jalbebex.sdk.model.vo.response.subs;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;


import com.google.gson.Gson;

import java.io.Serializable;

@Entity(primaryKeys = "id")
public class SubscriptionPlanInfo implements Serializable {

    /**
     * The constructor compares these capability names with each entitlement's capability, ignoring
     * case.
     */
    public static final String MAX_DEVICES = "MAX_DEVICES";
    public static final String CLOUD_STORAGE = "CLOUD_STORAGE";
    public static final String VIDEO_ANALYTICS = "VIDEO_ANALYTICS";
    public static final String CLOUD_STORAGE_SNAP = "CLOUD_STORAGE_SNAP";
    public static final String CLOUD_STORAGE_CLIP = "CLOUD_STORAGE_CLIP";
    public static final String SMART_ZONE = "SMART_ZONE";
    public static final String SUPPORT_DND = "SUPPORT_DND";
    public static final String REMOTE_STREAMING = "REMOTE_STREAMING";
    public static final String MOTION_DETECTION_NOTIFICATION = "MOTION_DETECTION_NOTIFICATION";
    /**
     * Unit names for the CLOUD_STORAGE limit; any other unit is taken as a count of days.
     */
    public static final String MONTH = "MONTH";
    public static final String WEEK = "WEEK";

    @NonNull
    @ColumnInfo(name = "id")
    public String mId;

    @ColumnInfo(name = "plan_id")
    public String mPlanId;

    @ColumnInfo(name = "price_cents")
    public int mSubPlanPriceCents;

    @ColumnInfo(name = "currency_unit")
    public String mSubPlanPriceUnit;

    @ColumnInfo(name = "renewal_period_month")
    public int mSubRenewalPeriodMonth;

    @ColumnInfo(name = "plan_type")
    public String mSubPlanType;

    @ColumnInfo(name = "inclusive")
    public boolean mInclusive;

    @ColumnInfo(name = "plan_label")
    public String mPlanLabel;

    @ColumnInfo(name = "legacy_plan_name")
    public String mLegacyPlanName;

    /**
     * Stays 0 when there is no MAX_DEVICES entitlement or when that entitlement is hidden.
     */
    @ColumnInfo(name = "max_devices")
    public int mMaxDevices = 0;

    /**
     * A number of days after the constructor's unit conversion. It is 0 when there is no
     * CLOUD_STORAGE entitlement.
     */
    @ColumnInfo(name = "cloud_storage")
    public int mCloudStorage = 0;

    @ColumnInfo(name = "video_analytics")
    public boolean mIsVideoAnalytics = false;

    /**
     * Set from the SMART_ZONE entitlement and stored in the "smart_zone" column.
     */
    @ColumnInfo(name = "smart_zone")
    public boolean mIsEvriVo = false;

    @ColumnInfo(name = "storage_snap")
    public boolean mIsStorageSnap = false;

    @ColumnInfo(name = "storage_clip")
    public boolean mIsStorageClip = false;

    @ColumnInfo(name = "support_dnd")
    public boolean mIsSupportDND = false;

    @ColumnInfo(name = "streaming")
    public boolean mIsStreamingSupport = false;

    /**
     * This has no initializer, so each constructor sets it to false explicitly.
     */
    @ColumnInfo(name = "motion_detection")
    public boolean mIsMotionDetection;

    /**
     * JSON text of the entitlements array. It stays null when the source array is null or empty.
     */
    @ColumnInfo(name = "plan_entitlements")
    public String mPlanEntitlement;

    @ColumnInfo(name = "plan_parameters")
    public String mPlanParameter;

    /**
     * Leaves mId null and every flag and count at its default, so setId must be called before this
     * object is stored.
     */
    public SubscriptionPlanInfo() {
        mIsMotionDetection = false;
    }

    /**
     * A null planDetails gives the same all-default object as the no-argument constructor, with
     * mId still null.
     */
    public SubscriptionPlanInfo(SubscriptionPlanDetails planDetails) {
        mIsMotionDetection = false;
        // One Gson instance serves both the entitlement and the parameter arrays.
        Gson gson = new Gson();
        if (planDetails != null) {
            mId = planDetails.getSubID();
            mPlanId = planDetails.getSubPlanID();
            mSubPlanPriceCents = planDetails.getSubPlanPriceCents();
            mSubPlanPriceUnit = planDetails.getSubPlanPriceUnit();
            mSubRenewalPeriodMonth = planDetails.getSubRenewalPeriodMonth();
            mSubPlanType = planDetails.getSubPlanType();
            mInclusive = planDetails.isInclusive();
            mPlanLabel   = planDetails.getPlanLabel();
            mLegacyPlanName = planDetails.getLegacyPlanName();

            SubscriptionPlanDetails.SubPlanEntitlements[] subPlanEntitlements = planDetails.getSubPlanEntitlements();
            // The entitlements are checked in array order, so a later entry with the same
            // capability overwrites an earlier one. Every entitlement must have a non-null
            // capability, because equalsIgnoreCase is called on it.
            if(subPlanEntitlements != null && subPlanEntitlements.length > 0){
                for( SubscriptionPlanDetails.SubPlanEntitlements planEntitlement : subPlanEntitlements){
                    if(planEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase( VIDEO_ANALYTICS ) ){
                        mIsVideoAnalytics = planEntitlement.isSubPlanEntitlementShowCapability();
                    }
                    else if(planEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase( CLOUD_STORAGE ) ){
                        // The cast drops any fraction, so a limit of 2.5 becomes 2.
                        int cloudHistory = (int) planEntitlement.getSubPlanEntitlementLimitation();
                        // The unit must be non-null here, because it is compared with
                        // equalsIgnoreCase.
                        String cloudStorageLimitUnit = planEntitlement.getSubPlanEntitlementUnit();

                        // Storage limit is kept in days
                        if( cloudStorageLimitUnit.equalsIgnoreCase(WEEK) ) {
                            mCloudStorage = cloudHistory * 7;
                        }
                        else if( cloudStorageLimitUnit.equalsIgnoreCase(MONTH) ) {
                            // A month is counted as 30 days, so a limit of 3 MONTH gives 90.
                            // Likewise 2 WEEK gives 14.
                            mCloudStorage = cloudHistory * 30;
                        }
                        else {
                            // Any other unit, or an unrecognised one, keeps the number as a count
                            // of days.
                            mCloudStorage = cloudHistory;
                        }
                    }
                    else if(planEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase( MAX_DEVICES ) ){
                        // The limit is used only when the capability is shown; a hidden
                        // MAX_DEVICES entitlement stores 0.
                        if(planEntitlement.isSubPlanEntitlementShowCapability()) {
                            mMaxDevices = (int) planEntitlement.getSubPlanEntitlementLimitation();
                        }
                        else {
                            mMaxDevices = 0;
                        }
                    }
                    else if(planEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase( SMART_ZONE ) ){
                        mIsEvriVo = planEntitlement.isSubPlanEntitlementShowCapability();
                    }
                    else if(planEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase( CLOUD_STORAGE_CLIP ) ){
                        mIsStorageClip = planEntitlement.isSubPlanEntitlementShowCapability();
                    }
                    else if(planEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase( CLOUD_STORAGE_SNAP ) ){
                        mIsStorageSnap = planEntitlement.isSubPlanEntitlementShowCapability();
                    }
                    else if(planEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase( SUPPORT_DND ) ){
                        mIsSupportDND = planEntitlement.isSubPlanEntitlementShowCapability();
                    }
                    else if(planEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase( REMOTE_STREAMING ) ){
                        mIsStreamingSupport = planEntitlement.isSubPlanEntitlementShowCapability();
                    }
                    else if(planEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase( MOTION_DETECTION_NOTIFICATION ) ){
                        mIsMotionDetection = planEntitlement.isSubPlanEntitlementShowCapability();
                    }
                }
                // Writing with the array class gives a JSON array that uses the @SerializedName
                // keys, so it can be read back as SubPlanEntitlements[].
                mPlanEntitlement = gson.toJson( subPlanEntitlements, SubscriptionPlanDetails.SubPlanEntitlements[].class );
            }

            SubscriptionPlanDetails.SubPlanParameter[] subPlanParas = planDetails.getSubPlanParas();
            if(subPlanParas != null && subPlanParas.length > 0){
                // Written only for a non-empty array; otherwise mPlanParameter stays null.
                mPlanParameter = gson.toJson( subPlanParas, SubscriptionPlanDetails.SubPlanParameter[].class );
            }
        }

    }


    public int getCloudStorage() {
        return mCloudStorage;
    }

    @NonNull
    public String getId() {
        return mId;
    }

    public String getLegacyPlanName() {
        return mLegacyPlanName;
    }

    public int getMaxDevices() {
        return mMaxDevices;
    }

    public String getPlanEntitlement() {
        return mPlanEntitlement;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public String getPlanLabel() {
        return mPlanLabel;
    }

    public String getPlanParameter() {
        return mPlanParameter;
    }

    public int getSubPlanPriceCents() {
        return mSubPlanPriceCents;
    }

    public String getSubPlanPriceUnit() {
        return mSubPlanPriceUnit;
    }

    public String getSubPlanType() {
        return mSubPlanType;
    }

    public int getSubRenewalPeriodMonth() {
        return mSubRenewalPeriodMonth;
    }

    public boolean isInclusive() {
        return mInclusive;
    }

    public boolean isIsMotionDetection() {
        return mIsMotionDetection;
    }

    public boolean isIsEvriVo() {
        return mIsEvriVo;
    }

    public boolean isIsStreamingSupport() {
        return mIsStreamingSupport;
    }

    public boolean isIsSupportDND() {
        return mIsSupportDND;
    }

    public boolean isIsVideoAnalytics() {
        return mIsVideoAnalytics;
    }

    public boolean isStorageClip() {
        return mIsStorageClip;
    }

    public boolean isStorageSnap() {
        return mIsStorageSnap;
    }

    /**
     * Stores the value as given, with no unit conversion. Pass days to match what the constructor
     * computes.
     */
    public void setCloudStorage(int cloudStorage) {
        mCloudStorage = cloudStorage;
    }

    public void setId(@NonNull String id) {
        mId = id;
    }

    public void setInclusive(boolean inclusive) {
        mInclusive = inclusive;
    }

    public void setIsMotionDetection(boolean isMotionDetection) {
        mIsMotionDetection = isMotionDetection;
    }

    public void setIsEvriVo(boolean isEvriVo) {
        mIsEvriVo = isEvriVo;
    }

    public void setIsStorageClip(boolean isStorageClip) {
        mIsStorageClip = isStorageClip;
    }

    public void setIsStorageSnap(boolean isStorageSnap) {
        mIsStorageSnap = isStorageSnap;
    }

    public void setIsStreamingSupport(boolean isStreamingSupport) {
        mIsStreamingSupport = isStreamingSupport;
    }

    public void setIsSupportDND(boolean isSupportDND) {
        mIsSupportDND = isSupportDND;
    }

    public void setIsVideoAnalytics(boolean isVideoAnalytics) {
        mIsVideoAnalytics = isVideoAnalytics;
    }

    public void setLegacyPlanName(String legacyPlanName) {
        mLegacyPlanName = legacyPlanName;
    }

    public void setMaxDevices(int maxDevices) {
        mMaxDevices = maxDevices;
    }

    public void setPlanEntitlement(String planEntitlement) {
        mPlanEntitlement = planEntitlement;
    }

    public void setPlanId(String planId) {
        mPlanId = planId;
    }

    public void setPlanLabel(String planLabel) {
        mPlanLabel = planLabel;
    }

    public void setPlanParameter(String planParameter) {
        mPlanParameter = planParameter;
    }

    public void setSubPlanPriceCents(int subPlanPriceCents) {
        mSubPlanPriceCents = subPlanPriceCents;
    }

    public void setSubPlanPriceUnit(String subPlanPriceUnit) {
        mSubPlanPriceUnit = subPlanPriceUnit;
    }

    public void setSubPlanType(String subPlanType) {
        mSubPlanType = subPlanType;
    }

    public void setSubRenewalPeriodMonth(int subRenewalPeriodMonth) {
        mSubRenewalPeriodMonth = subRenewalPeriodMonth;
    }
}
