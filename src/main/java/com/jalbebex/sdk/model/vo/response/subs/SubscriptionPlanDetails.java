/*
 * Carries one subscription plan exactly as it arrives in JSON. That includes nested arrays of
 * name/value parameters and of capability entitlements. Nothing is computed here.
 * SubscriptionPlanInfo's converting constructor reads this object through its getters, turns the
 * entitlements into flags and day or device counts, and writes both arrays back out as JSON text.
 * The class is not a Room entity, so the @NonNull on mId is only a marker. Several fields, such as
 * the price, plan id and parameters, have no setter and are filled only by Gson or by direct field
 * access.
 */
package com.jalbebex.sdk.model.vo.response.subs;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SubscriptionPlanDetails {

    /**
     * There are two identifiers: "plan_id" is returned by getSubPlanID and "id" by getSubID.
     * SubscriptionPlanInfo uses "id" as its primary key.
     */
    @SerializedName("plan_id")
    public String mPlanId;

    @SerializedName("id")
    @NonNull
    public String mId;

    /**
     * The price is a whole number of cents, so 499 means 4.99 in the currency named by
     * mSubPlanPriceUnit.
     */
    @SerializedName("price_cents")
    public int mSubPlanPriceCents;

    @SerializedName("currency_unit")
    public String mSubPlanPriceUnit;

    @SerializedName("renewal_period_month")
    public int mSubRenewalPeriodMonth;

    @SerializedName("plan_type")
    public String mSubPlanType;

    /**
     * Both arrays stay null when their keys are absent. SubscriptionPlanInfo checks for null and
     * for empty arrays before using them.
     */
    @SerializedName("plan_parameters")
    public SubPlanParameter[] mSubPlanParas;

    @SerializedName("plan_entitlements")
    public SubPlanEntitlements[] mSubPlanEntitlements;

    @SerializedName("inclusive")
    public boolean mInclusive;

    @SerializedName("label")
    public String mPlanLabel;

    @SerializedName("legacy_plan_name")
    public String mLegacyPlanName;

    /**
     * The timestamps are kept as the raw strings from the JSON, and nothing here parses them.
     */
    @SerializedName("created_at")
    public String mSubCreatedAt;

    @SerializedName("updated_at")
    public String mSubUpdatedAt;



    public String getLegacyPlanName() {
        return mLegacyPlanName;
    }

    public String getPlanLabel() {
        return mPlanLabel;
    }

    public String getSubCreatedAt() {
        return mSubCreatedAt;
    }

    /**
     * Returns the "id" value, which becomes SubscriptionPlanInfo's primary key. It is not
     * "plan_id".
     */
    public String getSubID() {
        return mId;
    }

    public SubPlanEntitlements[] getSubPlanEntitlements() {
        return mSubPlanEntitlements;
    }

    public String getSubPlanID() {
        return mPlanId;
    }

    public SubPlanParameter[] getSubPlanParas() {
        return mSubPlanParas;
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

    public String getSubUpdatedAt() {
        return mSubUpdatedAt;
    }

    public boolean isInclusive() {
        return mInclusive;
    }

    public void setLegacyPlanName(String legacyPlanName) {
        mLegacyPlanName = legacyPlanName;
    }

    public void setPlanLabel(String planLabel) {
        mPlanLabel = planLabel;
    }

    public void setSubPlanEntitlements(SubPlanEntitlements[] subPlanEntitlements) {
        mSubPlanEntitlements = subPlanEntitlements;
    }

    public void setSubPlanType(String subPlanType) {
        mSubPlanType = subPlanType;
    }

    /**
     * A plain name/value string pair with no setters. It is filled only by Gson, and
     * SubscriptionPlanInfo stores the whole array as JSON text without looking inside it.
     */
    public static class SubPlanParameter {
        @SerializedName("parameter")
        public String mSubPlanParamName;

        @SerializedName("value")
        public String mSubPlanParamValue;

        public String getSubPlanParamName() {
            return mSubPlanParamName;
        }

        public String getSubPlanParamValue() {
            return mSubPlanParamValue;
        }
    }

    /**
     * One capability grant with a numeric limit and a unit. SubscriptionPlanInfo compares
     * capability against its own constants ignoring case, and ignores any entitlement whose
     * capability matches none of them.
     */
    public static class SubPlanEntitlements {
        @SerializedName("id")
        public String mSubPlanEntitlementID;

        @SerializedName("subscriptionPlanId")
        public String mSubPlanEntitlementPlanId;

        @SerializedName("capability")
        public String mSubPlanEntitlementCapability;

        /**
         * This is a float, but SubscriptionPlanInfo casts it to int, which drops the fraction: 2.9
         * becomes 2.
         */
        @SerializedName("limitation")
        public float mSubPlanEntitlementLimitation;

        /**
         * For CLOUD_STORAGE, SubscriptionPlanInfo reads WEEK or MONTH here and scales the limit to
         * days. Any other unit leaves the number unchanged.
         */
        @SerializedName("unit")
        public String mSubPlanEntitlementUnit;

        /**
         * SubscriptionPlanInfo uses this as the on/off value for most capabilities. For
         * MAX_DEVICES it decides whether the limit is used or 0 is stored instead.
         */
        @SerializedName("isShowCapability")
        public boolean mSubPlanEntitlementShowCapability;

        public String getSubPlanEntitlementCapability() {
            return mSubPlanEntitlementCapability;
        }

        public String getSubPlanEntitlementID() {
            return mSubPlanEntitlementID;
        }

        public float getSubPlanEntitlementLimitation() {
            return mSubPlanEntitlementLimitation;
        }

        public String getSubPlanEntitlementPlanId() {
            return mSubPlanEntitlementPlanId;
        }

        public String getSubPlanEntitlementUnit() {
            return mSubPlanEntitlementUnit;
        }

        public boolean isSubPlanEntitlementShowCapability() {
            return mSubPlanEntitlementShowCapability;
        }

        public void setSubPlanEntitlementCapability(String subPlanEntitlementCapability) {
            mSubPlanEntitlementCapability = subPlanEntitlementCapability;
        }

        public void setSubPlanEntitlementID(String subPlanEntitlementID) {
            mSubPlanEntitlementID = subPlanEntitlementID;
        }

        public void setSubPlanEntitlementLimitation(float subPlanEntitlementLimitation) {
            mSubPlanEntitlementLimitation = subPlanEntitlementLimitation;
        }

        public void setSubPlanEntitlementPlanId(String subPlanEntitlementPlanId) {
            mSubPlanEntitlementPlanId = subPlanEntitlementPlanId;
        }

        public void setSubPlanEntitlementShowCapability(boolean subPlanEntitlementShowCapability) {
            mSubPlanEntitlementShowCapability = subPlanEntitlementShowCapability;
        }

        public void setSubPlanEntitlementUnit(String subPlanEntitlementUnit) {
            mSubPlanEntitlementUnit = subPlanEntitlementUnit;
        }
    }

}
