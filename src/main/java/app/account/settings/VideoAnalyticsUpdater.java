/*
 * Task that copies feature flags from a device's subscription plan into featureRepo: it looks up
 * the plan by the device's plan ID and, if the plan is found, stores "video_analytics" and
 * "smart_zone" under the device's registration ID.
 */
package app.account.settings;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

public class VideoAnalyticsUpdater implements Runnable {
    public final RegistrationPlanObserver owner;
    public final DeviceList.DeviceData device;

    public VideoAnalyticsUpdater(
            final RegistrationPlanObserver owner,
            final DeviceList.DeviceData device) {
        this.owner = owner;
        this.device = device;
    }

    @Override public void run() {
        SubscriptionPlanInfo subscriptionPlanInfo =
                owner.fragment.subscriptionRepo.findByPlanId(device.getPlanId());
        // With no plan found nothing is written, so previously stored values stay as they were.
        if (subscriptionPlanInfo != null) {
            owner.fragment.featureRepo.saveBoolean(device.getRegistrationId(),
                    "video_analytics", subscriptionPlanInfo.isIsVideoAnalytics());
            owner.fragment.featureRepo.saveBoolean(device.getRegistrationId(),
                    "smart_zone", subscriptionPlanInfo.isIsEvriVo());
        }
    }
}
