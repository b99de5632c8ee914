/*
 * Wraps the "data" object, which holds a token string and an array of user plans; HubbleResponse
 * supplies the other response fields. The nested holder is an inner class, unlike the static
 * nested types in the sibling response classes.
 */
package com.jalbebex.sdk.model.vo.response.subs;

import com.google.gson.annotations.SerializedName;

import com.jalbebex.sdk.model.vo.HubbleResponse;

public class UserPlanDetailsResponse extends HubbleResponse {
    @SerializedName("data")
    public SubscriptionPlanResponse mSubscriptionPlanResponse;

    public SubscriptionPlanResponse getSubscriptionPlanResponse() {
        return mSubscriptionPlanResponse;
    }

    public void setSubscriptionPlanResponse( SubscriptionPlanResponse subscriptionPlanResponse ) {
        mSubscriptionPlanResponse = subscriptionPlanResponse;
    }

    /**
     * Because this is a non-static inner class, code that creates one with new needs an enclosing
     * UserPlanDetailsResponse instance.
     */
    public class SubscriptionPlanResponse
    {
        @SerializedName("recurly_account_token")
        public String mRecurlyAccountToken;

        /**
         * The JSON key is "plans". The getter is getUserPlanInfo and the setter is
         * setPlanResponseList, but both use this one field.
         */
        @SerializedName("plans")
        public UserPlanInfo[] mPlanResponseList;

        public String getRecurlyAccountToken() {
            return mRecurlyAccountToken;
        }

        public UserPlanInfo[] getUserPlanInfo() {
            return mPlanResponseList;
        }

        public void setPlanResponseList( UserPlanInfo[] planResponseList ) {
            mPlanResponseList = planResponseList;
        }

        public void setRecurlyAccountToken( String recurlyAccountToken ) {
            mRecurlyAccountToken = recurlyAccountToken;
        }
    }


}
