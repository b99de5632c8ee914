package com.jalbebex.sdk.model.vo.response.subs;

import b.h.d.p.c;

import com.jalbebex.sdk.model.vo.HubbleResponse;

/**
 * The getter returns the array itself, which may be null.
 */
public class SubscriptionPlanDetailsResponse extends HubbleResponse {
    @c("data")
    public SubscriptionPlanDetails[] mSubscriptionList;

    public SubscriptionPlanDetails[] getSubscriptionList() {
        return mSubscriptionList;
    }

}
