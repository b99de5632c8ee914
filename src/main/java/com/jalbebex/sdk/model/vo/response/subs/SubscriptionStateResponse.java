/*
 * Wraps the "data" object that describes one subscription's state: its period end, state, plan,
 * identifier and price. Every one of these values is a string, and nothing here parses or checks
 * them. HubbleResponse supplies the other response fields. The accessors only get and set the same
 * fields.
 */
package com.jalbebex.sdk.model.vo.response.subs;

import com.google.gson.annotations.SerializedName;

import com.jalbebex.sdk.model.vo.HubbleResponse;

public class SubscriptionStateResponse extends HubbleResponse
{
    @SerializedName("data")
    public SubscriptionStateDetails mSubscriptionPlanDetails;

    public SubscriptionStateDetails getSubscriptionPlanDetails() {
        return mSubscriptionPlanDetails;
    }

    public void setSubscriptionPlanDetails( SubscriptionStateDetails subscriptionPlanDetails ) {
        mSubscriptionPlanDetails = subscriptionPlanDetails;
    }

    /**
     * A static nested class, so Gson or other code can create it without an enclosing
     * SubscriptionStateResponse.
     */
    public static class SubscriptionStateDetails
    {
        /**
         * The period end is kept as the raw string from the JSON; callers must parse it
         * themselves.
         */
        @SerializedName("current_period_ends_at")
        public String mPeriodEndTime;

        @SerializedName("subscription_state")
        public String mSubscriptionState;

        @SerializedName("subscription_plan")
        public String mSubscriptionPlan;

        @SerializedName("subscription_uuid")
        public String mSubscriptionUuid;

        /**
         * The price is a String here, whereas SubscriptionPlanDetails holds cents as an int.
         * Convert it before doing arithmetic, and expect null when the key is absent.
         */
        @SerializedName("subscription_price_cents")
        public String mSubscriptionPriceCents;

        public String getPeriodEndTime() {
            return mPeriodEndTime;
        }

        public String getSubscriptionPlan() {
            return mSubscriptionPlan;
        }

        public String getSubscriptionPriceCents() {
            return mSubscriptionPriceCents;
        }

        public String getSubscriptionState() {
            return mSubscriptionState;
        }

        public String getSubscriptionUuid() {
            return mSubscriptionUuid;
        }

        public void setPeriodEndTime( String periodEndTime ) {
            mPeriodEndTime = periodEndTime;
        }

        public void setSubscriptionPlan( String subscriptionPlan ) {
            mSubscriptionPlan = subscriptionPlan;
        }

        public void setSubscriptionPriceCents( String subscriptionPriceCents ) {
            mSubscriptionPriceCents = subscriptionPriceCents;
        }

        public void setSubscriptionState( String subscriptionState ) {
            mSubscriptionState = subscriptionState;
        }

        public void setSubscriptionUuid( String subscriptionUuid ) {
            mSubscriptionUuid = subscriptionUuid;
        }
    }
}
