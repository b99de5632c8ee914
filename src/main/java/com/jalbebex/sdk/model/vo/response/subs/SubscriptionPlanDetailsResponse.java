/*
 * Wraps the "data" key as an array of plan details; HubbleResponse supplies the other response
 * fields.
 */
package com.jalbebex.sdk.model.vo.response.subs;

import com.google.gson.annotations.SerializedName;

import com.jalbebex.sdk.model.vo.HubbleResponse;

public class SubscriptionPlanDetailsResponse extends HubbleResponse {
    @SerializedName("data")
    public SubscriptionPlanDetails[] mSubscriptionList;

    public SubscriptionPlanDetails[] getSubscriptionList() {
        return mSubscriptionList;
    }

}
