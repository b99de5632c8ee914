package app.subscription.dao;

public class SubscriptionPlanDaoImpl {
}
