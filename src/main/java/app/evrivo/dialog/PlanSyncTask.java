/*
 * Runnable that DeviceListObserver posts to the disk IO executor. It looks up a device's
 * subscription plan by plan id and stores two feature flags, "video_analytics" and "smart_zone",
 * under the device's registration id. When no plan is found nothing is written, so earlier flag
 * values remain.
 */
package app.evrivo.dialog;

import app.subscription.dao.SubscriptionPlanDao;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

public class PlanSyncTask implements Runnable {

    public final DeviceList.DeviceData deviceData;
    public final DeviceListObserver owner;


    public PlanSyncTask(DeviceListObserver freeTrialDialogFragment, DeviceList.DeviceData deviceData) {
        this.owner = freeTrialDialogFragment;
        this.deviceData = deviceData;
    }

    @Override
    public void run() {
        // deviceRepository is declared as ZoneDao and cast here, so the injected object must also
        // be a SubscriptionPlanDao.
        SubscriptionPlanInfo info = ((SubscriptionPlanDao) owner.dialog.deviceRepository).findByPlanId(deviceData.getPlanId());
        boolean isIvmActive = false;
        if (info != null) {
            isIvmActive = info.isIsVideoAnalytics();
            owner.dialog.featureFlags.saveBoolean(deviceData.getRegistrationId(), "video_analytics", isIvmActive);
            owner.dialog.featureFlags.saveBoolean(deviceData.getRegistrationId(), "smart_zone", info.isIsEvriVo());
        }
    }

}
