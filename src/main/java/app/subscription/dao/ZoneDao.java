/*
 * Lookup contract for subscription plans: each method returns a single SubscriptionPlanInfo,
 * chosen by plan id, by plan type or by a ranking among paid plans.
 */
package app.subscription.dao;

import androidx.room.Dao;

import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

/**
 * Subscription plans. SubscriptionPlanDao implements it.
 */
@Dao
public interface ZoneDao {

    SubscriptionPlanInfo findByPlanId(String planId);

    SubscriptionPlanInfo findLargestStoragePaidPlan();

    SubscriptionPlanInfo findMaxDevicesPaidPlan();

    SubscriptionPlanInfo findFirstByPlanType(String planType);

    SubscriptionPlanInfo findCheapestMonthlyPaidPlan();
}
